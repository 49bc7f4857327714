/*
 * Scales this view's text by the multiplier of the app's text-size preference, always working from
 * the size it first had so repeated changes never compound. At construction it gets its
 * preferences through the component of the root activity, skipping this in the layout editor.
 * While attached it listens for preference changes and posts a resize, and each measure pass also
 * reapplies the size so layout uses the scaled value.
 */
package com.torsarex.ui.view.article

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import com.torsarex.app.AppPreferences
import com.torsarex.dagger.DaggerService
import com.torsarex.di.RootComponent
import com.torsarex.util.TypographicTextView
import com.torsarex.util.findRootActivity

import javax.inject.Inject

class PreferenceSizedTextView(context: Context, attrs: AttributeSet): TypographicTextView(context, attrs) {

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Holds the unscaled size in pixels, with zero meaning not yet captured; with a base of 40px,
     * a multiplier of 1.25 gives 50px and a later 1.0 gives back 40px rather than 50px.
     */
    private var originalTextSize = 0f

    /**
     * Listener to adjust text size when app text size pref changes
     */
    private val sizeListener = object : AppPreferences.TextSizeListener {
        override fun onTextSize(size: AppPreferences.TextSize) {
            // Posting defers the resize to the view's message queue, and invalidate forces a
            // redraw with the new size.
            post {
                updateTextSize()
                invalidate()
            }
        }
    }

    init {
        if (!isInEditMode) {
            val activity = context.findRootActivity()
            if (activity != null) {
                (DaggerService.getDaggerComponent<RootComponent>(activity)).inject(this)
            }
        }
    }

    internal fun updateTextSize() {
        if (originalTextSize == 0f) {
            originalTextSize = textSize
        }
        val textSize = originalTextSize

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * prefs.textSize.multiplier)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so only attached
        // views receive size changes.
        prefs.registerTextSizeListener(sizeListener)
    }

    override fun onDetachedFromWindow() {
        prefs.unregisterTextSizeListener(sizeListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reapplied before super.onMeasure so the measured dimensions use the scaled size.
        updateTextSize()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
