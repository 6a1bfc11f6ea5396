/*
 * Wires sign-in at startup: an AuthController built around the Hilt-provided AuthDataRepository is
 * published on AuthStore, then given a Google Sign-In client and the FirebaseAuth instance.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import auth.AuthDataRepository
import auth.AuthStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.velrobex.yunocalendar.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import signin.AuthController
import startup.InitializerDependencies

class AuthInitializer : Initializer<Unit> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AuthInitializerEntryPoint {
        fun getAuthDataRepository(): AuthDataRepository
    }

    override fun create(context: Context) {
        val entryPoint =
            EntryPointAccessors.fromApplication(context, AuthInitializerEntryPoint::class.java)
        val authRepository = entryPoint.getAuthDataRepository()

        val authController = AuthController(authRepository)
        // The controller is published before the two clients below are assigned, so anything
        // reading AuthStore.authController can count on both clients being set only after create
        // returns.
        AuthStore.authController = authController

        // requestIdToken with the default web client id asks Google Sign-In for an ID token
        // addressed to that client, and requestEmail and requestProfile add the account's email
        // and basic profile to the signed-in result.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        authController.googleSignInClient = GoogleSignIn.getClient(context, signInOptions)
        authController.firebaseAuth = FirebaseAuth.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = InitializerDependencies.dependencies
}
