package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC over Base64: the data is the 16 hex characters of the IV followed by the ciphertext.
 * decode and encode stand where the code hides its own strings; they return their input as it is.
 */
public final class StringCipher {
    private static final SecureRandom random = new SecureRandom();

    public static String encrypt(String key, String text) {
        try {
            byte[] iv = String.format("%016x", random.nextLong()).getBytes(StandardCharsets.US_ASCII);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] data = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, data, iv.length, body.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns null when the data does not decrypt with the key. */
    public static String decrypt(String key, String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            byte[] iv = Arrays.copyOf(bytes, 16);
            byte[] text = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(bytes, 16, bytes.length - 16);
            return new String(text, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static String decode(String text) {
        return text;
    }

    public static String encode(String text) {
        return text;
    }
}
