/*
 * Loads remote images sized to the view, and on failure shows a default resource or hides the
 * view. updateImage is the entry point: before the first layout it registers a one-shot layout
 * listener, and after that layoutReady stays true so later calls load at once. loadImage builds a
 * combiner URL from the current width, height and combiner parameters and hands it, with the
 * corner radius, to the imported loadImage helper.
 */
package com.melrolio.ui.widgets.iconfont

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.melrolio.ui.widgets.ResourceIds
import com.melrolio.ui.widgets.ViewConstants
import com.melrolio.ui.widgets.combiner.CombinerParameters
import com.melrolio.ui.widgets.combiner.CombinerSize
import com.melrolio.ui.widgets.combiner.CombinerUrlBuilder
import com.melrolio.ui.widgets.glide.loadImage
import com.evtetec.extensions.ViewExtensions

open class EspnImageView : AppCompatImageView {
    /**
     * Set by the first layout callback and never reset.
     */
    private var layoutReady = false
    /**
     * invalidId means there is no fallback drawable; defaultView then passes false to
     * ViewExtensions.setVisible.
     */
    protected var defaultResourceId = ViewConstants.invalidId
    protected var optionalCombinerParameters = CombinerParameters()
    private var roundCornerRadius = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, imageUri: Uri, defaultResId: Int, combinerParameters: CombinerParameters? = null) : super(context, null, 0) {
        defaultResourceId = defaultResId
        optionalCombinerParameters = combinerParameters ?: optionalCombinerParameters
        // Before layout this only registers a listener, so the load runs after the first layout
        // pass.
        updateImage(imageUri)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, ResourceIds.EspnImageView).apply {
            defaultResourceId = getResourceId(ResourceIds.EspnImageView_defaultResourceId, ViewConstants.invalidId)
            roundCornerRadius = getDimension(ResourceIds.EspnImageView_roundCornerRadius, 0f)
            recycle()
        }
    }

    fun loadImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {
        val combinerUrl = CombinerUrlBuilder.buildUrl(iconUri, CombinerSize(this.width, this.height, optionalCombinerParameters)).toString()
        loadImage(combinerUrl, roundCornerRadius, this, onFailure = { onFailure() })
    }

    fun updateImage(iconUri: Uri, onFailure: () -> Unit = { defaultView() }) {
        if (layoutReady) {
            loadImage(iconUri, onFailure)
        } else {
            // Each call made before the first layout adds its own listener, and each of them loads
            // its own URI when layout happens.
            addOnLayoutChangeListener(createLayoutListener(iconUri, onFailure))
        }
    }

    // Defers loading until the view has been laid out, so its size is known for the request.
    private fun createLayoutListener(uri: Uri, onFailure: () -> Unit): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                layoutReady = true
                // The listener removes itself so that it fires only once.
                this@EspnImageView.removeOnLayoutChangeListener(this)
                loadImage(uri, onFailure)
            }
        }
    }

    @SuppressLint("ResourceType")
    protected fun defaultView() {
        defaultResourceId.let { resourceId ->
            if (resourceId != ViewConstants.invalidId)
                // Dispatches to any subclass override of setImageResource.
                setImageResource(resourceId)
            else
                ViewExtensions.setVisible(this, false)
        }
    }

    fun clearImage() {
        // Calls the base implementation directly, so a subclass override does not treat the empty
        // image as a failure.
        super.setImageResource(0)
        setImageDrawable(null)
    }
}
