/*
 * Small Android helpers: pixel dimensions, a connectivity check, HTML entity decoding, Glide image
 * loading, and bold or normal text styling.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** A dimension in whole pixels. */
fun Context.getDimension(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        // A missing service and a missing active network both count as not connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

object TextHelper {
    /** Text with HTML entities such as "&#9660" turned into their characters. */
    fun decodeHtml(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
}

object ImageViewUtils {
    @JvmStatic
    fun loadImage(imageView: ImageView, @DrawableRes resId: Int) {
        // Glide.with(imageView) ties the request to the view's lifecycle, and centerCrop fills the
        // view and crops the overflow.
        Glide.with(imageView).load(resId).centerCrop().into(imageView)
    }
}

object TextViewUtils {
    @JvmStatic
    fun applyStyle(textView: TextView, bold: Boolean) {
        // The view's current typeface is the base, so its family is kept and only the style
        // changes.
        textView.setTypeface(textView.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}
