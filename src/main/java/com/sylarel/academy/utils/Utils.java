/*
 * Static helpers: a password-strength test, salted PBKDF2 hashing with its matching check, and
 * size-limited decoding of a picture for previews; hashPassword and checkPassword must stay in
 * step on salt length, hash settings and hex format.
 */
package com.sylarel.academy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Small shared checks.
 */
public class Utils {

    /**
     * A strong password has at least 8 characters, with an upper-case letter, a lower-case letter,
     * a digit and a character that is none of these.
     */
    public static boolean isStrongPassword(String password) {
        // matches() needs the whole string to fit; each lookahead demands one class somewhere, and
        // '.' excludes line terminators. Example: "Secret#123" passes, while "secret#123" fails
        // for lack of a capital.
        return password.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}");
    }

    /**
     * What the app keeps to check a password later, in place of the password: "salt:hash" in hex,
     * PBKDF2 with a random salt.
     */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // 16 salt bytes give 32 hex characters, then the colon, then 64 characters for the 32-byte
        // hash.
        return hex(salt) + ":" + hex(pbkdf2(password, salt));
    }

    /** Whether the password is the one that hashPassword made the stored value from. */
    public static boolean checkPassword(String password, String stored) {
        int colon = stored.indexOf(':');
        if (colon < 0) {
            return false;
        }
        // The salt length comes from where the colon sits: 32 hex characters before it give 16
        // bytes.
        byte[] salt = new byte[colon / 2];
        for (int i = 0; i < salt.length; i++) {
            salt[i] = (byte) Integer.parseInt(stored.substring(2 * i, 2 * i + 2), 16);
        }
        return stored.substring(colon + 1).equals(hex(pbkdf2(password, salt)));
    }

    /**
     * A picked picture for a preview: the size is read first, then it is decoded at most about
     * 1024 pixels a side, so a full-size camera photo cannot exhaust memory.
     */
    public static Bitmap decodePreview(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division, at least 1: a 3000x2000 photo gives 2 and decodes at 1500x1000, while
        // anything under 2048 on its longer side stays full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            // 10000 iterations and a 256-bit key, so 32 bytes come back.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a negative byte as its unsigned value, so -1 becomes ff and each byte is
            // exactly two characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
