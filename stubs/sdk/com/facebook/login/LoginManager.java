package com.facebook.login;

import com.facebook.FacebookCallback;
import com.facebook.Profile;

/**
 * Plain stand-in for the Facebook SDK's LoginManager. No Facebook service is asked: the account
 * comes from the system property "stub.facebook.account" ("id,email,first name,last name").
 */
public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Stands in for the login dialog and answers at once. With no account set the login is
     * cancelled.
     */
    public void logIn(FacebookCallback<Profile> callback) {
        String account = System.getProperty("stub.facebook.account");
        if (account == null || account.isEmpty()) {
            callback.onCancel();
            return;
        }
        String[] parts = account.split(",");
        Profile.setCurrentProfile(new Profile(parts[0], parts[1], parts[2], parts[3]));
        callback.onSuccess(Profile.getCurrentProfile());
    }

    public void logOut() {
        // The SDK's logOut also clears the current access token; here only the profile is cleared.
        Profile.setCurrentProfile(null);
    }
}
