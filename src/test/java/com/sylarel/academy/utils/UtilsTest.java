package com.sylarel.academy.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password rule that Reset Password checks a new password against. */
public class UtilsTest {

    @Test
    public void strongPasswordNeedsEightCharactersOfFourKinds() {
        assertTrue(Utils.isStrongPassword("Secret#1"));
        assertFalse(Utils.isStrongPassword("Secr#1a"));
        assertFalse(Utils.isStrongPassword("secret#12"));
        assertFalse(Utils.isStrongPassword("SECRET#12"));
        assertFalse(Utils.isStrongPassword("Secret#ab"));
        assertFalse(Utils.isStrongPassword("Secret123"));
    }
}
