// Stand-in for the ads library's consent helper (UMP consent SDK), which cannot be had here: it keeps
// the consent state that the app sets up.
package adhelper

import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean

class AdsConsentHelper {
    val isInitialised = AtomicBoolean(false)
    var consentInformation: ConsentInformation? = null
    var isConsentRequested = false
    var isConsentGathered = false
}
