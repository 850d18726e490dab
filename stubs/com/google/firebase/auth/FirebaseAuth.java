// Stand-in for Firebase Authentication: com.google.firebase.auth.FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Anonymous sign-in kept on this machine: the first sign-in makes a new user with a random id, who
 * stays the current user for the life of the process; a later sign-in returns that user.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The user is current before the task completes, as the listeners read it back from here. */
    public synchronized Task<FirebaseUser> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        }
        // Gives a task that is already complete with the user; Firebase returns a Task<AuthResult>
        // that completes after a server call.
        return Tasks.forResult(currentUser);
    }
}
