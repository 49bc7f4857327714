package app.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Falls back to 25 when field r0 is missing, unreadable or not an Int.
 */
fun RecyclerView.getReflectedInt(): Int {
    return try {
        (findField().get(this) as? Int) ?: 25
    } catch (ignored: Exception) {
        25
    }
}

// Private int field "r0" of RecyclerView, made accessible for reading and writing.
private fun findField() =
    RecyclerView::class.java.getDeclaredField("r0")
        .apply { isAccessible = true }

fun RecyclerView.setReflectedInt(newValue: Int) {
    // Any failure is swallowed, leaving the field unchanged.
    try { findField().set(this, newValue) } catch (ignored: Exception) {}
}

fun RecyclerView.scaleReflectedInt(newValue: Float, maxValue: Int) {
    try {
        // The product is truncated toward zero before coerceAtMost; a non-Int field throws here and is
        // ignored.
        setReflectedInt(((findField().get(this) as Int * newValue).toInt()).coerceAtMost(maxValue))
    } catch (ignored: Exception) {}
}
