// Stand-in: the ads library's ad holder (mobile ads SDK, not had here): it keeps the ads repository and the
// consent it is given, and loads no ad.
package app.calendar.ads

import android.app.Activity

class AdHolder(val adsRepository: Any, val preload: Boolean = false) {
    var consent: Boolean? = null
        private set

    fun applyConsent(consent: Boolean, activity: Activity, underAge: Boolean, testMode: Boolean) {
        this.consent = consent
    }
}
