package app.carousel.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jc.ColorRes
import jc.DimenRes

/**
 * Draws pagination indicator dots below carousel cards.
 * @param context used to resolve the indicator dimensions and colors.
 * @param carouselSize the number of content items managed by the corresponding carousel.
 */
internal class CarouselDecoration(
    private val context: Context,
    private val carouselSize: Int,
) : RecyclerView.ItemDecoration() {

    private val bottomMargin: Int = context.resources.getDimensionPixelSize(DimenRes.indicator_bottom_margin)
    private val strokeWidth: Float = context.resources.getDimension(DimenRes.indicator_stroke_width)
    private val dotSize: Float = context.resources.getDimension(DimenRes.indicator_dot_size)
    private val dotSpacing: Float = context.resources.getDimension(DimenRes.indicator_dot_spacing)
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    /** Draws the active dot, split between the current and the next position while scrolling. */
    private fun drawActiveDots(c: Canvas, startX: Float, y: Float, itemIndex: Int, offet: Float, countCard: Int) {
        paint.color = ContextCompat.getColor(context, ColorRes.indicator_active)
        // The receiver is the pitch from one dot's start to the next dot's start.
        with(dotSize + dotSpacing) {
            if (offet == 0f) { // No offset.
                val x = startX + (this * itemIndex)
                c.drawLine(x, y, x + dotSize, y, paint)
            } else { // Animating movement from current dot to next dot.
                val x = startX + (this * itemIndex)
                val sizeWithOffset = dotSize * offet
                // The current dot shrinks from its left edge by dotSize * offet, and the next dot
                // grows by the same length, so the two pieces always total dotSize.
                c.drawLine(x + sizeWithOffset, y, x + dotSize, y, paint)
                // On the last index there is no next dot, so only the shrinking piece is drawn.
                if (itemIndex < countCard - 1) {
                    val animDotX = x + this
                    c.drawLine(animDotX, y, animDotX + sizeWithOffset, y, paint)
                }
            }
        }
    }

    /** Draws the inactive background dots. */
    private fun drawInactiveDots(c: Canvas, startX: Float, y: Float, countCard: Int) {
        paint.color = ContextCompat.getColor(context, ColorRes.indicator_inactive)
        var x = startX
        with(dotSize + dotSpacing) {
            repeat(countCard) {
                c.drawLine(x, y, x + dotSize, y, paint)
                x += this
            }
        }
    }

    /** Adds bottom space to the RecyclerView for the pagination indicators. */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomMargin
    }

    /** This method is used to set the indicators as per selected card. */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Both draw helpers share this paint and set only its color, so the stroke settings must
        // be applied before them.
        paint.strokeCap = Paint.Cap.SQUARE
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true

        // Derive where the pagination indicators should start at in X coordinates.
        val carouselWidth = dotSize * carouselSize + Math.max(0, carouselSize - 1) * dotSpacing
        // Dots plus the gaps between them. For example, 3 dots of 8px with 4px spacing give 24 + 8
        // = 32, centred by halving the leftover width. max(0, …) avoids a negative gap when
        // carouselSize is 0.
        val startX = (parent.width - carouselWidth) / 2f
        // Centres the dots vertically in the bottom space reserved by getItemOffsets.
        val y = parent.height - bottomMargin / 2f

        // Drawn first so the active dot paints over them. They stay visible even when the early
        // returns below skip the active dot.
        drawInactiveDots(c, startX, y, carouselSize)

        // Get the position and offset of the current card.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // carouselSize must be non-zero or the modulo throws. Kotlin's % keeps the dividend's
        // sign, so a -1 stays -1 when carouselSize exceeds 1.
        if (carouselSize == 0) return
        val activePosition = layoutManager.findFirstVisibleItemPosition() % carouselSize
        if (activePosition == RecyclerView.NO_POSITION) return

        val firstChild = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
        val firstChildLeft = firstChild?.left ?: 0
        val firstChildWidth = firstChild?.width ?: 0
        // A missing child counts as zero width, which also guards the division below.
        if (firstChildWidth <= 0) return

        // Get offset % (0..1). This will tell how much space has been seen from the selected card.
        val offset = firstChildLeft * -1f
        // For example, left -150 and width 600 give 0.25, which eases to about 0.15.
        val offsetInterpolated = interpolator.getInterpolation(offset / firstChildWidth)

        drawActiveDots(c, startX, y, activePosition, offsetInterpolated, carouselSize)
    }

}
