package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Requires a class that implements the [Function8] for rendering bullet points.
 *
 * @property number The number to be displayed for the bullet point.
 */
public class NumberBulletDrawer(private val number: Int) :
    Function8<Int, Int, Int, Int, Int, Boolean, Paint, Canvas, Unit> {

    /**
     * Invokes the bullet drawing logic.
     *
     * This function is called when the lambda is treated as a function of [Function8],
     * and it delegates the actual rendering to [drawBullet].
     *
     * @param top The top y-coordinate of the line containing the bullet.
     * @param bottom The bottom y-coordinate of the line.
     * @param margin The x-coordinate where the bullet should start, accounting for left-to-right (LTR) layout.
     * @param dir The direction of the text: +1 for LTR, -1 for right-to-left (RTL).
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
        canvas: Canvas,
    ) = drawBullet(top, bottom, margin, dir, baseline, isFirstLine, paint, canvas)

    /**
     * Draws a numerical bullet point using the provided parameters.
     *
     * This function is responsible for positioning and drawing the number
     * based on the layout direction, margin, and baseline.
     *
     * @param top The top y-coordinate of the line containing the bullet.
     * @param bottom The bottom y-coordinate of the line.
     * @param margin The x-coordinate where the bullet should start, accounting for LTR layout.
     * @param dir The direction of the text: +1 for LTR, -1 for RTL.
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
        canvas: Canvas,
    ) {
        // Draw the number on the first line only
        if (isFirstLine) {
            // Example: number 3 gives the label "3.".
            val bulletText = "$number."

            // Calculate text width to ensure correct alignment
            val textWidth = paint.measureText(bulletText)

            // The label sits half its width past the margin in the direction dir, mirrored for
            // right-to-left. Example: a width of 20 gives x 10 for margin 0 and dir 1, and x 70
            // (the label spanning 70 to 90) for margin 100 and dir -1. top and bottom are not used.
            val adjustedX = if (dir < 0) margin - textWidth*3/2 else margin + textWidth/2

            // Draw the number at the adjusted position
            canvas.drawText(bulletText, adjustedX, baseline.toFloat(), paint)
        }
    }
}
