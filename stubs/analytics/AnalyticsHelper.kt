// Stand-in for the analytics helper (Firebase Analytics), which cannot be had here: it sends nothing.
package analytics

import android.content.Context

class AnalyticsHelper(val context: Context)
