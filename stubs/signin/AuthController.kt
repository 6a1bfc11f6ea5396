// Stand-in for the sign-in library's auth controller (Google Sign-In with Firebase Authentication),
// which cannot be had here: it keeps the clients that the app gives it and signs no one in.
package signin

import auth.AuthDataRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth

class AuthController(val repository: AuthDataRepository) {
    var googleSignInClient: GoogleSignInClient? = null
    var firebaseAuth: FirebaseAuth? = null
}
