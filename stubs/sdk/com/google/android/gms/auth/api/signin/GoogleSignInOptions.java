package com.google.android.gms.auth.api.signin;

/**
 * Plain stand-in for the Google Sign-In options. The stand-in client asks no server, so the
 * requested token and e-mail change nothing.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * These options stay empty, unlike Google's, which keep the requests.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
