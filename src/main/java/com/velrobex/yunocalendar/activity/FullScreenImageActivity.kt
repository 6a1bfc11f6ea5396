/*
 * Shows one image in a full-screen ImageView, taken from the launching intent's extras.
 */
package com.velrobex.yunocalendar.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

/** Shows one image over the whole screen: a drawable ("imageResId") or an image link ("imageUrl"). */
class FullScreenImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        val resId = intent.getIntExtra("imageResId", 0)
        // 0 is the default for a missing extra and is never a valid resource id.
        if (resId != 0) image.setImageResource(resId)
        // Runs after the resource, so a link replaces the drawable when both are given.
        intent.getStringExtra("imageUrl")?.let { image.setImageURI(Uri.parse(it)) }
    }

    companion object {
        /**
         * JvmStatic lets Java call this as a static method; it sets only the link extra.
         */
        @JvmStatic
        fun startWithImageUrl(context: Context, imageUrl: String) =
            context.startActivity(Intent(context, FullScreenImageActivity::class.java).putExtra("imageUrl", imageUrl))
    }
}
