package com.facebook;

/**
 * Plain stand-in for the Facebook SDK's profile of the signed-in user. The e-mail, which the real
 * SDK reads through a Graph request, is kept here too.
 */
public class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String email;
    private final String firstName;
    private final String lastName;

    /**
     * The Facebook SDK's constructor takes no e-mail; it takes a middle name, a full name and a
     * link instead.
     */
    public Profile(String id, String email, String firstName, String lastName) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * The profile of the last login, null once logged out
     */
    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
