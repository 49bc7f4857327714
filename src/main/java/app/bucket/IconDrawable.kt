package app.bucket

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

/**
 * Draws the first character of icon, scaled to the height of its bounds.
 */
class IconDrawable(
    private val icon: String,
    fontTypeface: Typeface,
    iconColor: Int,
) : Drawable() {

    private val paint = TextPaint()
    private var tintList: ColorStateList? = null

    init {
        paint.typeface = fontTypeface
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.isUnderlineText = false
        paint.color = iconColor
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        paint.textSize = bounds.height().toFloat()
        val textBounds = Rect()
        // Only the first character is measured, so an empty icon throws here.
        paint.getTextBounds(icon, 0, 1, textBounds)
        // This centers the glyph vertically. With a height of 48 and text bounds from -40 to 4,
        // the baseline is 44 + 2 - 4 = 42 below the top, so the glyph spans 2 to 46 below it.
        val positionY = bounds.top + textBounds.height() + (bounds.height() - textBounds.height()) / 2f - textBounds.bottom
        canvas.drawText(icon, bounds.exactCenterX(), positionY, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * The color is set directly; a later state change with a tint list may replace it.
     */
    override fun setTint(tintColor: Int) {
        paint.color = tintColor
    }

    override fun setTintList(colorStateList: ColorStateList?) {
        tintList = colorStateList
        applyState(state)
        invalidateSelf()
    }

    /**
     * Always stateful, so onStateChange runs and the tint list can follow the state.
     */
    override fun isStateful() = true

    override fun onStateChange(state: IntArray): Boolean {
        return applyState(state)
    }

    // The current color is the fallback when the tint list has no color for the state, so nothing changes.
    private fun applyState(state: IntArray): Boolean {
        val tintColor = tintList?.getColorForState(state, paint.color)
        // This returns true only when the color actually changes, which asks for a redraw.
        val invalid = tintColor == null || tintColor == paint.color
        val useColor = if (invalid) null else tintColor
        if (useColor != null) {
            paint.color = useColor
            return true
        }
        return false
    }
}
