// Stand-in for Firebase (com.google.firebase:firebase-common-ktx): the Firebase entry object that
// the ktx extension properties hang on.
package com.google.firebase.ktx

object Firebase
