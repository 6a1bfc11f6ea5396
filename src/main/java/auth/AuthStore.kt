/*
 * Process-wide mutable holder; null until start-up code assigns it.
 */
package auth

import signin.AuthController

/** Holds the app's one auth controller, set up at start. */
object AuthStore {
    @JvmStatic
    var authController: AuthController? = null
}
