// Stand-in for Firebase Authentication, which cannot be had here: one process-wide instance with no
// signed-in user.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()

        /**
         * This never fails, while Firebase throws when no default app has been initialised.
         */
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
