// Stand-in for Google Sign-In (play-services-auth), which cannot be had here: options are collected
// as given and the client holds them; no account ever signs in.
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)
}

class GoogleSignInClient(val context: Context, val options: GoogleSignInOptions)

class GoogleSignInOptions private constructor(
    val idTokenClientId: String?,
    val requestsEmail: Boolean,
    val requestsProfile: Boolean,
) {
    class Builder(from: GoogleSignInOptions) {
        private var idTokenClientId = from.idTokenClientId
        private var requestsEmail = from.requestsEmail
        private var requestsProfile = from.requestsProfile

        fun requestIdToken(serverClientId: String) = apply { idTokenClientId = serverClientId }
        fun requestEmail() = apply { requestsEmail = true }
        fun requestProfile() = apply { requestsProfile = true }
        fun build() = GoogleSignInOptions(idTokenClientId, requestsEmail, requestsProfile)
    }

    companion object {
        /**
         * This default asks for nothing, while Google Sign-In's DEFAULT_SIGN_IN already requests
         * the user ID and basic profile.
         */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, false)
    }
}
