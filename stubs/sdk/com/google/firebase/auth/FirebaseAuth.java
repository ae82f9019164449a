package com.google.firebase.auth;

/**
 * Plain stand-in for Firebase Authentication. The app signs in to Firebase nowhere, so there is
 * never a Firebase user to sign out.
 */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * This does nothing, unlike Firebase's, which clears the current user.
     */
    public void signOut() {
    }
}
