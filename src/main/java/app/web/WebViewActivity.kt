/*
 * Shows a bare WebView as the whole screen, titles the window from the "title" extra, and loads
 * the intent's link when one is set.
 */
package app.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** Shows the web page of its intent's link. */
class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("title")?.let { title = it }
        intent.dataString?.let { webView.loadUrl(it) }
    }
}
