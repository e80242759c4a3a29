package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// The app's shared preferences with every value kept encrypted by CipherUtil; keys are stored as given.
public class EncryptedPreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    public EncryptedPreferences(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            all.put(key, entry.getValue() instanceof Set ? getStringSet(key, null) : getString(key, null));
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        String value = prefs.getString(key, null);
        return value == null ? defValue : CipherUtil.decryptText(value);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> values = prefs.getStringSet(key, null);
        if (values == null) {
            return defValues;
        }
        Set<String> plain = new HashSet<>();
        for (String value : values) {
            plain.add(CipherUtil.decryptText(value));
        }
        return plain;
    }

    @Override
    public int getInt(String key, int defValue) {
        return contains(key) ? Integer.parseInt(getString(key, null)) : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        return contains(key) ? Long.parseLong(getString(key, null)) : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        return contains(key) ? Float.parseFloat(getString(key, null)) : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return contains(key) ? Boolean.parseBoolean(getString(key, null)) : defValue;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return new Editor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public class Editor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor = prefs.edit();

        @Override
        public Editor putString(String key, String value) {
            editor.putString(key, CipherUtil.encryptText(value));
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            Set<String> encrypted = new HashSet<>();
            for (String value : values) {
                encrypted.add(CipherUtil.encryptText(value));
            }
            editor.putStringSet(key, encrypted);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
