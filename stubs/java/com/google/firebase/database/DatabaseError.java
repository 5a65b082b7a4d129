// Stand-in for the Firebase Realtime Database library (com.google.firebase:firebase-database): the in-memory tree never cancels a listener, so no error is ever made.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
