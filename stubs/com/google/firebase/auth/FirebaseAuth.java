// Stand-in for Firebase Authentication, a sign-in service: one local user, always signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final FirebaseUser user = new FirebaseUser();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Never null here; Firebase gives null when signed out.
     */
    public FirebaseUser getCurrentUser() {
        return user;
    }
}
