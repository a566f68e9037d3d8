// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx is not served here): the
// receiver of the Firebase ktx extension properties.
package com.google.firebase.ktx

object Firebase
