/*
 * Shows an icon chosen by a URI: the scheme selects an icon-font glyph, a drawable looked up by
 * name, a numeric resource id, or an http(s) image loaded by the base view. The URI and tint come
 * from constructor arguments, from the iconFontText and iconColor attributes, or from loadIcon.
 * Each path stores them with setIconValues and then runs applyIconUri, which dispatches through
 * applyUri. If the URI is absent or a load leaves no drawable, the view falls back to the base
 * class's defaultView, and the overridden setImageResource catches ids that resolve to nothing.
 */
package com.melrolio.ui.widgets.iconfont

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.evtetec.drawable.IconFontDrawable
import com.melrolio.ui.widgets.IconFontResources
import com.melrolio.ui.widgets.ResourceIds
import com.melrolio.ui.widgets.ViewConstants
import com.melrolio.ui.widgets.combiner.CombinerParameters

class EspnIconView : EspnImageView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, imageUri: Uri, defaultResId: Int = ViewConstants.invalidId, iconColor: Int = ViewConstants.invalidId, combinerParameters: CombinerParameters? = null) : super(context, null, 0) {
        // Not the base's uri constructor: it would queue a remote load of the icon uri.
        defaultResourceId = defaultResId
        // A null argument keeps the combiner parameters the base already holds.
        combinerParameters?.let { optionalCombinerParameters = combinerParameters }
        setIconValues(imageUri, iconColor)
        applyIconUri()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
        // Only an icon set through iconFontText triggers a load here; without one the view stays
        // as the base constructor left it, with no fallback applied.
        if (iconUri != null) {
            applyIconUri()
        }
    }

    private var iconUri: Uri? = null
    /**
     * Stays gray until the iconColor attribute or a color argument other than invalidId replaces
     * it; it is read when a font glyph is drawn.
     */
    private var iconColor: Int = Color.GRAY

    // The URI scheme selects the source: icon font glyph, drawable name, resource id or remote image.
    private fun applyUri(iconUri: Uri?) {
        if (iconUri != null) {
            // A URI with no scheme is ignored outright, so the current image stays and no fallback
            // runs.
            val schema = iconUri.scheme ?: return
            // A missing host becomes empty, which leads to defaultView instead of a load.
            val iconData = iconUri.host ?: ""
            if (areBothNonEmpty(iconData, schema)) {
                // Because the image is cleared first, a scheme that matches none of the branches
                // below leaves the view empty without calling defaultView.
                clearImage()

                when (schema) {
                    ImageResourceSchema.ICON_FONT.type -> loadIconFont(iconData)
                    ImageResourceSchema.LOCAL_RESOURCE.type -> loadLocalResource(iconData)
                    // Only the remote branch passes the whole URI, so its path and query are kept;
                    // the other branches use just the host.
                    ImageResourceSchema.HTTP.type, ImageResourceSchema.HTTPS.type -> loadRemote(iconUri)
                    ImageResourceSchema.RESOURCE_ID.type -> loadResourceId(iconData)
                }
            } else {
                defaultView()
            }
        }
    }

    fun getIconUri() = iconUri
    private fun setIconValues(iconUri: Uri, iconColor: Int) {
        this.iconUri = iconUri
        // An invalidId color keeps the tint set before, so loadIcon without a color reuses the
        // last one.
        if (iconColor != ViewConstants.invalidId) this.iconColor = iconColor
    }

    fun loadIcon(imageUri: Uri, iconColor: Int = ViewConstants.invalidId, combinerParameters: CombinerParameters? = null) {
        combinerParameters?.let { optionalCombinerParameters = combinerParameters }
        setIconValues(imageUri, iconColor)
        applyIconUri()
    }

    // Prefixes the schema unless the text already carries it.
    private fun buildIconUri(iconText: String, defaultToSchema: ImageResourceSchema): Uri {
        // The check is a substring match anywhere in the text, so if the type name appears inside
        // the text the prefix is also skipped.
        val formattedUri = if (!iconText.contains(defaultToSchema.type)) {
            "${defaultToSchema.type}://$iconText"
        } else {
            iconText
        }
        return Uri.parse(formattedUri)
    }

    private fun readAttributes(attrs: AttributeSet?) {

        context.obtainStyledAttributes(attrs, ResourceIds.EspnIconView).apply {
            getString(ResourceIds.EspnIconView_iconFontText)?.let {
                // Blank text leaves iconUri null, so the constructor skips loading.
                if (it.isNotBlank()) {
                    iconUri = buildIconUri(it, ImageResourceSchema.ICON_FONT)
                }
            }

            iconColor = getColor(ResourceIds.EspnIconView_iconColor, Color.GRAY)
            recycle()
        }
    }

    private fun loadIconFont(iconText: String) {
        ResourcesCompat.getFont(context, IconFontResources.icon_font_espn, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
            }

            override fun onFontRetrieved(typeface: Typeface) {
                // The host text is parsed as HTML so that character entities in it become the
                // actual glyph character.
                val icon = HtmlCompat.fromHtml(iconText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                // iconColor is read at this point, so a color changed while the font is loading is
                // the one used.
                val iconDrawable = IconFontDrawable(icon, typeface, iconColor)
                setImageDrawable(iconDrawable)
            }
        }, null)
    }

    private fun areBothNonEmpty(iconData: String, schema: String) =
            iconData.isNotEmpty() && schema.isNotEmpty()

    private fun loadRemote(iconUri: Uri) {
        // Goes through updateImage, so the request waits for the first layout while the view's
        // size is still unknown.
        updateImage(iconUri)
    }

    private fun loadLocalResource(iconData: String) {
        val resources = context.resources
        // getIdentifier returns 0 for an unknown name, and the setImageResource override turns
        // that into defaultView.
        setImageResource(resources.getIdentifier(iconData, "drawable", context.packageName))
    }

    private fun loadResourceId(iconData: String) {
        // A host that is not a plain integer becomes 0 and falls back the same way.
        setImageResource(iconData.toIntOrNull() ?: 0)
    }

    private fun applyIconUri() {
        // A null iconUri goes straight to defaultView.
        this@EspnIconView.iconUri?.let {
            applyUri(it)
        } ?: defaultView()
    }

    /**
     * Any id that yields no drawable, such as 0, falls back to defaultView; clearImage's 0 goes to
     * the base and does not reach it.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (drawable == null) {
            defaultView()
        }
    }
}
