// Stand-in for Firebase Authentication's FirebaseUser: the one local user.
package com.google.firebase.auth;

public class FirebaseUser {
    /**
     * Same uid always; Firebase's differs per user.
     */
    public String getUid() {
        return "local-user";
    }
}
