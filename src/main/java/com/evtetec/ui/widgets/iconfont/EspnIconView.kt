/*
 * Displays an icon that is named by a URI given in the layout attributes. The icon string is
 * turned into a URI during construction. The URI's scheme then picks a loader: an icon-font glyph,
 * a drawable found by name, a numeric resource id, or an http(s) image that is fetched through the
 * parent view's deferred loading. Any case that ends with no drawable falls back to the parent's
 * default view.
 */
package com.evtetec.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import app.bucket.IconDrawable
import resources.Fonts
import resources.Styleables

/**
 * An icon view capable of reading and displaying icons from the icon font library.
 */
class EspnIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EspnImageView(context, attrs, defStyle) {

    var iconUri: Uri? = null
        private set

    private var iconColor: Int = 0

    init {
        readAttributes(attrs)

        if (iconUri != null) {
            applyIconUri()
        }
    }

    /**
     * Runs from init before the icon is applied. This order matters because the font loader draws
     * with iconColor, which defaults to gray when the attribute is absent.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, Styleables.EspnIconView)
            .let {
                iconUri = it.getString(Styleables.EspnIconView_icon)
                    .takeIf { image -> !image.isNullOrBlank() }
                    ?.let { uri -> resolveUri(uri, ImageResourceSchema.ICON_FONT) }
                iconColor = it.getColor(Styleables.EspnIconView_iconColor, Color.GRAY)
                it.recycle()
            }
    }

    private fun resolveUri(image: String, schema: ImageResourceSchema): Uri =
        when {
            image.startsWith(schema.type) -> image.toUri()
            else -> "${schema.type}://${image}".toUri()
        }

    /**
     * A URI without a scheme does nothing. A URI with a blank host shows the default view instead.
     * An unknown scheme with a valid host clears the view and loads nothing.
     */
    private fun loadFromUri(uri: Uri?) {
        uri?.scheme
            ?.let { scheme ->
                val host = uri.host ?: ""

                if (isValid(host, scheme)) {
                    // The previous image is removed before each load, so a slow load never shows a
                    // stale icon.
                    clear()

                    when (scheme) {
                        ImageResourceSchema.ICON_FONT.type -> loadIconFont(host)
                        ImageResourceSchema.LOCAL_RESOURCE.type -> loadLocalResource(host)
                        ImageResourceSchema.RESOURCE_ID.type -> loadResourceId(host)
                        ImageResourceSchema.HTTP.type,
                        ImageResourceSchema.HTTPS.type -> loadHttp(uri)
                    }
                } else {
                    defaultView()
                }
            }
    }

    private fun loadIconFont(name: String) {
        ResourcesCompat.getFont(
            context,
            Fonts.iconFont,
            object : ResourcesCompat.FontCallback() {

                override fun onFontRetrieved(typeface: Typeface) {
                    // HTML entities in the host are decoded before drawing, so "&amp;" becomes
                    // "&".
                    HtmlCompat.fromHtml(name, 0)
                        .toString()
                        .also {
                            setImageDrawable(IconDrawable(it, typeface, iconColor))
                        }
                }

                // If the font cannot be retrieved, the view stays cleared and the fallback is not
                // shown.
                override fun onFontRetrievalFailed(reason: Int) {}
            },
            null
        )
    }

    @SuppressLint("DiscouragedApi")
    private fun loadLocalResource(name: String) {
        // getIdentifier returns 0 for an unknown name. That value reaches the override below and
        // shows the default view.
        setImageResource(context.resources.getIdentifier(name, "drawable", context.packageName))
    }

    private fun loadHttp(uri: Uri) = updateImage(uri)

    /**
     * A host that is not a number becomes 0, which leads to the default view.
     */
    private fun loadResourceId(name: String) = setImageResource(name.toIntOrNull() ?: 0)

    private fun applyIconUri() = iconUri?.let(::loadFromUri) ?: defaultView()

    private fun isValid(host: String, scheme: String) = host.isNotEmpty() && scheme.isNotEmpty()

    /**
     * Every resource set through this view, including 0, shows the fallback when no drawable
     * results.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (drawable == null) {
            defaultView()
        }
    }
}
