/*
 * Supplies the shared start policy: the upstream stops five seconds after the last collector
 * leaves.
 */
package sharing

import kotlinx.coroutines.flow.SharingStarted

/** How the screens' state flows share: while the screen collects, and a little after (a rotation). */
object SharingDefaults {
    val started: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}

val DefaultSharingStarted: SharingStarted get() = SharingDefaults.started
