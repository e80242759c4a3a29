package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import app.sylnet.dev.ikingpro.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An {@link AppInitializer} discovers and initializes implementations of the {@link
 * Initializer}.
 *
 */
public final class AppInitializer {
  public static volatile AppInitializer instance;

  public static final Object lock = new Object();
  public final Context context;
  public final Set<Class<? extends Initializer<?>>> discoveredComponents;
  public final Map<Class<?>, Object> initializedComponents;


  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public AppInitializer(Context context) {
    // Attempting to acquire the application context.
    this.context = context.getApplicationContext();
    this.discoveredComponents = new HashSet<>();
    this.initializedComponents = new HashMap<>();
  }

  public void discoverComponents(Bundle metadata) {
    String value = context.getString(R.string.androidx_startup);

    if (metadata != null) {
      try {
        Set<Class<?>> components = new HashSet<>();
        for (String key : metadata.keySet()) {
          if (value.equals(metadata.getString(key, null))) {
            @SuppressWarnings("unchecked")
            Class<? extends Initializer<?>> clazz =
                (Class<? extends Initializer<?>>) Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              discoveredComponents.add(clazz);
            }
          }
        }
        for (Class<? extends Initializer<?>> clazz : discoveredComponents) {
          initializeComponent(clazz, components);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final <T> T initializeComponent(
      Class<? extends Initializer<?>> component,
      Set<Class<?>> initializing
  ) {
    boolean eligible = Trace.isEnabled();
    try {
      if (eligible) {
        Trace.beginSection(component.getSimpleName());
      }

      if (initializing.contains(component)) {
        String message = String.format(
            "Cannot initialize %s. Cycle detected.", component.getName()
        );
        throw new IllegalStateException(message);
      }

      Object result;
      if (!initializedComponents.containsKey(component)) {
        initializing.add(component);
        try {
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;
          List<? extends Class<?>> dependencies = initializer.dependencies();

          if (!dependencies.isEmpty()) {
            for (Class<?> clazz : dependencies) {
              if (!initializedComponents.containsKey(clazz)) {
                Class<? extends Initializer<?>> clazz_ =
                    (Class<? extends Initializer<?>>) clazz;
                initializeComponent(clazz_, initializing);
              }
            }
          }

          result = initializer.create(context);
          initializing.remove(component);
          initializedComponents.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = initializedComponents.get(component);
      }

      T typedResult = (T) result;
      return typedResult;
    } finally {
      Trace.endSection();
    }
  }

}
