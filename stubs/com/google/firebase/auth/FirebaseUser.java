// Stand-in for Firebase Authentication: com.google.firebase.auth.FirebaseUser.
package com.google.firebase.auth;

/**
 * A signed-in user, known by its id.
 */
public final class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
