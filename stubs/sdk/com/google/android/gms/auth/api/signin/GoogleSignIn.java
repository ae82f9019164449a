package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Plain stand-in for Google Sign-In: keeps the signed-in account in memory.
 */
public final class GoogleSignIn {

    /**
     * The account of the last sign-in, null once signed out
     */
    static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /**
     * Both arguments are ignored here, whereas Google's client is built from them.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
