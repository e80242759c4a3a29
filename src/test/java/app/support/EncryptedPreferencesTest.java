/*
 * Checks CipherUtil's text encryption, and checks that ConfigLoader's shared settings are
 * encrypted on disk in the default preferences file yet read back as plain values.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    @Test
    public void cipherRoundTripsWithAFreshIv() {
        String secret = "pässwörd {\"a\":1}";
        String sealed = CipherUtil.encryptText(secret);
        // Two encryptions of the same text differ, which points to a new IV per call. Decryption
        // still returns the original text, non-ASCII and JSON characters included.
        assertNotEquals(sealed, CipherUtil.encryptText(secret));
        assertEquals(secret, CipherUtil.decryptText(sealed));
        // Empty input is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CipherUtil.decryptText(""));
    }

    @Test
    public void settingsAreStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader config = new ConfigLoader(context);
        // A new loader starts with a count of 0.
        assertEquals(0, config.getCount());
        config.saveServerPosition(3);
        assertEquals(3, config.getServerPosition());
        ConfigLoader.settings.edit().putBoolean("on", true).commit();
        assertTrue(ConfigLoader.settings.getBoolean("on", false));
        // Reads the raw file behind the settings (package name plus _preferences). The stored
        // string decrypts to "true" but is not "true" itself.
        String stored = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("on", null);
        assertEquals("true", CipherUtil.decryptText(stored));
        assertNotEquals("true", stored);
    }
}
