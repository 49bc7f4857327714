/*
 * Draws a mask color over the whole view with a transparent window of windowSize cut out at its
 * center. onDraw fills the canvas, then draws the window rectangle with a DST_OUT paint, which
 * clears the color just drawn there. Setting windowSize or the color invalidates the view so the
 * next draw uses the new value.
 */
package com.evtetec.fennodex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evtetec.fennodex.AttributeIds

class MaskingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var maskColor: Int = Color.BLACK

    var windowSize: SizeF = SizeF(0f, 0f)
        set(value) {
            field = value
            invalidate()
        }

    // Cuts the window area out of the mask color
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.maskingViewAttrs)
            // Index 0 reads the first attribute of AttributeIds.maskingViewAttrs, and black stays
            // when it is unset.
            maskColor = styledAttributes.getColor(0, maskColor)
            styledAttributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(maskColor)

        // For a 1080-wide view and a 600-wide window, left is 240 and right is 840, and a zero
        // size draws an empty rectangle.
        val left: Float = (width - windowSize.width) / 2f
        val right: Float = left + windowSize.width
        val top: Float = (height - windowSize.height) / 2f
        val bottom: Float = top + windowSize.height
        canvas.drawRect(left, top, right, bottom, maskPaint)
    }

    fun setMakingColor(color: Int) {
        maskColor = color
        invalidate()
    }

    fun setMakingColorResource(@ColorRes colorId: Int) {
        setMakingColor(ContextCompat.getColor(context, colorId))
    }

}
