package com.sylarel.academy.utils;

/**
 * Small shared checks.
 */
public class Utils {

    /**
     * A strong password has at least 8 characters, with an upper-case letter, a lower-case letter,
     * a digit and a character that is none of these.
     */
    public static boolean isStrongPassword(String password) {
        return password.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}");
    }
}
