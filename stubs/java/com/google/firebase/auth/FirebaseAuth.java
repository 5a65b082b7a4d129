// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): no accounts service; a non-empty e-mail and password sign in a user whose uid is made from the e-mail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Podaj e-mail i hasło"));
        }
        FirebaseUser user = new FirebaseUser(email.replaceAll("[^A-Za-z0-9]", "_"), email);
        currentUser = user;
        return Tasks.<AuthResult>forResult(() -> user);
    }
}
