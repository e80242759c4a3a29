package app.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import text.StringDecoder;

// The app's cipher: AES with a random IV kept in front of the cipher text, as Base64 text.
public class CipherUtil {
    public static Callback callback;

    public interface Callback {
    }

    public static String encryptText(String text) {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = run(Cipher.ENCRYPT_MODE, iv, text.getBytes(StandardCharsets.UTF_8), 0);
        byte[] data = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, data, iv.length, body.length);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // Text that is not one of ours (not Base64, shorter than an IV, bad padding) throws IllegalArgumentException
    public static String decryptText(String text) {
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        return new String(run(Cipher.DECRYPT_MODE, data, data, 16), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] iv, byte[] data, int offset) {
        try {
            byte[] pass = StringDecoder.decode("", "").getBytes(StandardCharsets.UTF_8);
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(pass), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(iv, 0, 16));
            return cipher.doFinal(data, offset, data.length - offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
