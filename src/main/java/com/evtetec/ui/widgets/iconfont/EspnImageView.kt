/*
 * Loads images into a view with a fallback resource and a corner radius, both read from
 * attributes. The view's size and the optional combiner parameters are combined with the URI to
 * build the URL that the Glide helper loads. updateImage delays that load until the first layout,
 * so the size is known.
 */
package com.evtetec.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.extensions.showOrGone
import com.evtetec.ui.widgets.glide.loadImage
import combiner.CombinerParameters
import combiner.OptionalCombinerParameters
import combiner.applyCombiner
import resources.Ids
import resources.Styleables

open class EspnImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    // Set once the view has been laid out and has a size for the combiner url.
    private var laidOut = false

    private var fallbackResId = Ids.noImage

    private var cornerRadius = 0f

    /**
     * Subclasses can change these parameters before a load. Each load reads them when it builds
     * its URL.
     */
    protected var optionalCombinerParameters = OptionalCombinerParameters()

    init {
        context
            .obtainStyledAttributes(attrs, Styleables.EspnImageView)
            .run {
                fallbackResId = getResourceId(Styleables.EspnImageView_fallbackImage, fallbackResId)
                cornerRadius = getDimension(Styleables.EspnImageView_cornerRadius, 0f)
                recycle()
            }
    }

    /**
     * If no fallback is configured, showOrGone is called with false instead.
     */
    @SuppressLint("ResourceType")
    protected fun defaultView() = when {
        fallbackResId != Ids.noImage -> setImageResource(fallbackResId)
        else -> showOrGone(false)
    }

    fun loadImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {

        // Width and height are read at call time. Before layout they can be 0, which is why
        // updateImage defers the load.
        val imageUrl = applyCombiner(iconUri,
            CombinerParameters(
                width,
                height,
                optionalCombinerParameters
            )
        ).toString()

        // The helper rounds cornerRadius and applies rounded corners only when the result is
        // positive. For example, 7.6f gives 8 and 0.4f gives none.
        loadImage(
            imageUrl = imageUrl,
            blurRadius = cornerRadius,
            view = this,
            onFailure = { onFailure() }
        )
    }

    fun clear() {
        // The base implementation is used so an override's fallback handling is not triggered.
        super.setImageResource(0)
        setImageDrawable(null)
    }

    fun updateImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {
        // laidOut becomes true only inside the layout listener. So the first call always waits for
        // a layout change, even if the view already has a size.
        if (laidOut) {
            loadImage(iconUri, onFailure)
        } else {
            // Each call made before layout adds its own listener, and each of those listeners
            // loads once.
            addOnLayoutChangeListener(createLayoutListener(iconUri, onFailure))
        }
    }

    private fun createLayoutListener(
        iconUri: Uri,
        onFailure: () -> Unit
    ): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                laidOut = true
                // The listener removes itself, so later layout changes do not reload the image.
                removeOnLayoutChangeListener(this)
                loadImage(iconUri, onFailure)
            }
        }
    }
}
