// Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx): the receiver of the services' extensions.
package com.google.firebase.ktx

object Firebase
