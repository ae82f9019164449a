/*
 * Read-only user record in which every field, the ids and the login type included, is kept as
 * text.
 */
package com.sylarel.academy.model.category;

/**
 * The signed-in user. login_type is "1" for e-mail, "2" for Google and "3" for Facebook.
 */
public class UserData {
    private String user_id;

    private String first_name;

    private String last_name;

    private String email;

    private String user_image;

    private String login_type;

    private String login_id;

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_image() {
        return user_image;
    }

    /**
     * This is a String, so callers must compare it with "1", "2" or "3" as text, not as numbers.
     */
    public String getLogin_type() {
        return login_type;
    }

    public String getLogin_id() {
        return login_id;
    }
}
