package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * A custom implementation of the [BulletSpan] class that provides additional flexibility
 * for drawing bullet points with custom styles, widths, and bullet rendering logic.
 *
 * This class allows you to customize the bullet appearance, gap width, and bullet color.
 * It also provides a mechanism to override the bullet drawing logic with a custom drawer.
 *
 * @property bulletColor The color of the bullet. Set to `-1` to use the default text color.
 * @property gapWidth The width of the gap between the bullet and the text.
 * @property drawBullet A [Function8] lambda to handle custom bullet drawing. Defaults to [CircleBulletDrawer].
 */
public class CustomBulletSpan(
    private val bulletColor: Int = -1,
    private val gapWidth: Int = 10,
    private val drawBullet: Function8<Int, Int, Int, Int, Int, Boolean, Paint, Canvas, Unit> = CircleBulletDrawer,
) : BulletSpan() {

    /**
     * Draws the bullet for the current line of text.
     *
     * This method overrides the base [drawLeadingMargin] function to allow
     * customization of the bullet style and position.
     *
     * @param canvas The canvas to draw the bullet on.
     * @param paint The paint to style the bullet.
     * @param leadMargin The left margin for the bullet.
     * @param isAtBaseline The direction of the paragraph: +1 for LTR, -1 for RTL.
     * @param lineTop The top y-coordinate of the line being drawn.
     * @param lineBaseline The baseline y-coordinate of the line being drawn.
     * @param lineBottom The bottom y-coordinate of the line being drawn.
     * @param text The full text being drawn.
     * @param lineStart The start of the current line in the text.
     * @param lineEnd The end of the current line in the text.
     * @param isFirstLine Whether this is the first line of the paragraph.
     * @param layout The layout containing the text.
     */
    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        leadMargin: Int,
        isAtBaseline: Int,
        lineTop: Int,
        lineBaseline: Int,
        lineBottom: Int,
        text: CharSequence,
        lineStart: Int,
        lineEnd: Int,
        isFirstLine: Boolean,
        layout: Layout?,
    ) {
        // Draw only on the line where this span starts
        if ((text as Spanned).getSpanStart(this) == lineStart) {
            // The paint is shared with text drawing, so its style and color are saved here and
            // restored after the bullet is drawn.
            val style = paint.style

            // Apply the custom bullet color if specified
            val oldColor = if (bulletColor != -1) {
                // also returns the color from before the assignment, so oldColor keeps the paint's
                // own color. Because -1 means "no override", opaque white (0xFFFFFFFF, which is
                // -1) cannot be chosen as a bullet color.
                paint.color.also { paint.color = bulletColor }
            } else 0

            // FILL makes drawn shapes solid, whatever style the text paint had.
            paint.style = Paint.Style.FILL
            // isAtBaseline carries the paragraph direction (+1 or -1) and is passed to the drawer
            // as dir.
            drawBullet.invoke(
                lineTop, lineBottom, leadMargin, isAtBaseline, lineBaseline, isFirstLine, paint, canvas
            )

            // Restore the original color if it was changed
            if (bulletColor != -1) {
                // This runs only when the color was changed above, so the 0 placeholder is never
                // written to the paint.
                paint.color = oldColor
            }

            // Without this restore, the text that follows would be drawn with FILL style.
            paint.style = style
        }
    }

    /**
     * Overrides the default gap width between the bullet and the text.
     *
     * @return The gap width specified in the constructor.
     */
    override fun getGapWidth(): Int = gapWidth

    /**
     * Overrides the leading margin to be the gap width.
     *
     * @param first Whether this is the first line of the paragraph.
     * @return The leading margin for the bullet.
     */
    override fun getLeadingMargin(first: Boolean): Int = gapWidth
}
