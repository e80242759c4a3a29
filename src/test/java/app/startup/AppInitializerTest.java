/*
 * Checks that AppInitializer, given manifest-style metadata, runs each marked initializer once and
 * after its dependencies, and that it refuses a cycle. Three Initializer classes record their runs
 * in one shared list. Top depends on Base, and Loop depends on itself.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import org.robolectric.RuntimeEnvironment;

import app.sylnet.dev.ikingpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static, so every initializer instance appends to the same list. It outlives each test, so
     * the first test clears it before use.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        public String create(Context context) {
            created.add("base");
            return "base";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Top implements Initializer<String> {
        public String create(Context context) {
            created.add("top");
            return "top";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    public static class Loop implements Initializer<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    /**
     * Maps each class name to the androidx_startup string, then adds a String entry with another
     * value. The first test's count of 2 discovered components shows that entry is skipped.
     */
    static Bundle metadata(Context context, Class<?>... classes) {
        Bundle metadata = new Bundle();
        for (Class<?> c : classes) {
            metadata.putString(c.getName(), context.getString(R.string.androidx_startup));
        }
        metadata.putString(String.class.getName(), "other");
        return metadata;
    }

    @Test
    public void namedInitializersRunOnceDependenciesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        created.clear();
        AppInitializer initializer = new AppInitializer(context);
        // Top is listed first, yet Base runs first because Top names it as a dependency. Base's
        // own entry does not run it again, so the list holds just two items.
        initializer.discoverComponents(metadata(context, Top.class, Base.class));
        assertEquals(List.of("base", "top"), created);
        assertEquals("top", initializer.initializedComponents.get(Top.class));
        assertEquals("base", initializer.initializedComponents.get(Base.class));
        assertEquals(2, initializer.discoveredComponents.size());
    }

    @Test
    public void cycleIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer initializer = new AppInitializer(context);
        // Loop names itself as its dependency, so discovery is refused with StartupException.
        assertThrows(StartupException.class, () -> initializer.discoverComponents(metadata(context, Loop.class)));
    }
}
