package app.layout.aspectratio

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Non-positive heights fall back to 16:9; 1920x1080 gives about 1.778, and toFloat keeps 4x3 at
 * 1.333 instead of 1.
 */
fun calculateAspectRatio(width: Int, height: Int): Float {
    return when {
        height > 0f -> width / height.toFloat()
        else -> 16f / 9f
    }
}

// Has no effect unless the view is laid out by a ConstraintLayout.
fun View.setAspectRatio(ratio: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        // A ratio of 1.5 becomes "1.5:1".
        it.dimensionRatio = "$ratio:1"
        // Reassigning layoutParams makes the view apply the new ratio.
        this.layoutParams = it
    }
}
