package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Default circular bullet drawer for bullet point styling.
 *
 * This object implements the [Function8] lambda interface to draw a circular bullet
 * at the start of each bullet point line.
 */
internal object CircleBulletDrawer : Function8<Int, Int, Int, Int, Int, Boolean, Paint, Canvas, Unit> {

    /**
     * Invokes the circle bullet drawing logic.
     *
     * This function is called when the lambda is treated as a function of [Function8],
     * and it delegates the actual rendering to [drawBullet].
     *
     * @param top The top y-coordinate of the line containing the bullet.
     * @param bottom The bottom y-coordinate of the line.
     * @param margin The x-coordinate where the bullet should start, accounting for left-to-right (LTR) layout.
     * @param dir The direction of the text: +1 for left-to-right, -1 for right-to-left.
     * @param baseline The baseline y-coordinate of the line.
     * @param isFirstLine Whether this is the first line of the bullet point.
     * @param paint The paint used for drawing.
     * @param canvas The canvas to draw on.
     */
    override fun invoke(
        top: Int,
        bottom: Int,
        margin: Int,
        dir: Int,
        baseline: Int,
        isFirstLine: Boolean,
        paint: Paint,
        canvas: Canvas
    ) = drawBullet(top, bottom, margin, dir, baseline, isFirstLine, paint, canvas)

    /**
     * Draws a circular bullet using the specified parameters.
     *
     * The bullet is drawn as a filled circle with a fixed radius, positioned based on the
     * margin and text direction.
     *
     * @param top The top y-coordinate of the line containing the bullet.
     * @param bottom The bottom y-coordinate of the line.
     * @param margin The x-coordinate where the bullet should start, accounting for LTR layout.
     * @param dir The direction of the text: +1 for LTR, -1 for right-to-left.
     * @param baseline The baseline y-coordinate of the line.
     * @param isFirstLine Whether this is the first line of the bullet point.
     * @param paint The paint used for drawing.
     * @param canvas The canvas to draw on.
     */
    private fun drawBullet(
        top: Int,
        bottom: Int,
        margin: Int,
        dir: Int,
        baseline: Int,
        isFirstLine: Boolean,
        paint: Paint,
        canvas: Canvas
    ) {
        // The radius is in raw canvas pixels and is not scaled by screen density.
        val radius = 4
        // The center sits one radius from the margin in the text direction and halfway between top
        // and bottom; baseline is ignored. Example: dir 1, margin 0 gives center x 4, so the
        // circle spans 0 to 8. With dir -1 and margin 1080, the center x is 1076.
        canvas.drawCircle((margin + dir * radius).toFloat(), (top + bottom) / 2f, radius.toFloat(), paint)
    }
}
