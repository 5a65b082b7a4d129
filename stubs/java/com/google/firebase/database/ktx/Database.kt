// Stand-in for Firebase Realtime Database KTX (com.google.firebase:firebase-database-ktx).
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()

inline fun <reified T : Any> DataSnapshot.getValue(): T? = getValue(T::class.java)
