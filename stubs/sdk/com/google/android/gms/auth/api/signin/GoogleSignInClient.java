package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for the Google Sign-In client. No Google service is asked: the account comes from
 * the system property "stub.google.account" ("id,email,given name,family name").
 */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /**
     * Stands in for the account picker. With no account set the sign-in is cancelled, and the task
     * is not successful.
     */
    public Task<GoogleSignInAccount> signIn() {
        String account = System.getProperty("stub.google.account");
        if (account == null || account.isEmpty()) {
            return new Task<>(false, null);
        }
        String[] parts = account.split(",");
        GoogleSignIn.lastSignedInAccount = new GoogleSignInAccount(parts[0], parts[1], parts[2], parts[3]);
        return new Task<>(true, GoogleSignIn.lastSignedInAccount);
    }

    /**
     * Google's signOut finishes later through its task; here the account is already cleared and
     * the task already successful when it returns.
     */
    public Task<Void> signOut() {
        GoogleSignIn.lastSignedInAccount = null;
        return new Task<>(true, null);
    }
}
