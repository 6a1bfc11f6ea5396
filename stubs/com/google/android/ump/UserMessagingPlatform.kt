// Stand-in for Google's User Messaging Platform (UMP consent SDK), which cannot be had here: it hands
// out a consent state that starts with nothing requested and no consent form.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation(context.applicationContext)
}

/** The app's consent state as the consent SDK keeps it. */
class ConsentInformation(val context: Context)
