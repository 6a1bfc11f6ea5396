/*
 * Contract of a Context accessor plus a sign-out, which must run in a coroutine.
 */
package base

import android.content.Context

/** The app's data layer as its view models see it. */
interface DataSource {
    val context: Context

    /** Ends the signed-in session and forgets the account's data. */
    suspend fun signOut()
}
