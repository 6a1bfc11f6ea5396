/*
 * Parses the link into the intent's data and adds the title as the "title" extra that
 * WebViewActivity reads.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a link inside the app ([WebViewActivity]), with an optional title. */
class WebLinkOpener(private val activity: Activity, private val title: String?) {
    fun open(link: String) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).setData(Uri.parse(link)).putExtra("title", title))
    }
}
