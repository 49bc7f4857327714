/*
 * Applies a Compose DrawStyle to the TextPaint of the spanned text. Fill switches the paint to
 * fill style. A Stroke switches it to stroke style and copies the width, miter, join, cap and path
 * effect, with joins and caps mapped to their Paint counterparts. Any other DrawStyle leaves the
 * paint unchanged.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(private val drawStyle: DrawStyle): CharacterStyle(), UpdateAppearance {
    private fun toStrokeCap(value: StrokeCap) : Paint.Cap {
        return when (value) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }
    private fun toStrokeJoin(value: StrokeJoin) : Paint.Join {
        return when (value) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is skipped, so nothing is applied.
        paint?.apply {
            when (drawStyle) {
                Fill -> {
                    style = Paint.Style.FILL
                }
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = toStrokeJoin(drawStyle.join)
                    strokeCap = toStrokeCap(drawStyle.cap)
                    // A stroke without a path effect sets null, which clears any effect already on
                    // the paint.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
