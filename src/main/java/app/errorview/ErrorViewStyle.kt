package app.errorview

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * All five fields take part in equals and hashCode.
 */
class ErrorViewStyle(
    private val title: TextStyle,
    private val body: TextStyle,
    private val retryButtonMinWidth: Float,
    private val retryButtonMinHeight: Float,
    private val retryButtonPaddingTop: Float
) {

    fun getBody(): TextStyle {
        return body
    }

    fun getRetryButtonMinHeight(): Float {
        return retryButtonMinHeight
    }

    fun getRetryButtonMinWidth(): Float {
        return retryButtonMinWidth
    }

    fun getRetryButtonPaddingTop(): Float {
        return retryButtonPaddingTop
    }

    fun getTitle(): TextStyle {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorViewStyle) return false

        if (title != other.title) return false
        if (body != other.body) return false
        // Floats compare through Dp.i here, and hashCode uses Dp.j. Change both together so
        // equal objects keep equal hashes.
        if (!Dp.i(
                retryButtonMinWidth,
                other.retryButtonMinWidth
            )
        ) return false
        if (!Dp.i(
                retryButtonMinHeight,
                other.retryButtonMinHeight
            )
        ) return false
        if (!Dp.i(
                retryButtonPaddingTop,
                other.retryButtonPaddingTop
            )
        ) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields with a multiplier of 31, in the same order that equals checks them.
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + Dp.j(retryButtonMinWidth)
        result = 31 * result + Dp.j(retryButtonMinHeight)
        result = 31 * result + Dp.j(retryButtonPaddingTop)
        return result
    }

    override fun toString(): String {
        // The label reads CuentoErrorViewStyle, not the class name.
        return "CuentoErrorViewStyle(" +
                "title=$title, " +
                "body=$body, " +
                "retryButtonMinWidth=${Dp.k(retryButtonMinWidth)}, " +
                "retryButtonMinHeight=${Dp.k(retryButtonMinHeight)}, " +
                "retryButtonPaddingTop=${Dp.k(retryButtonPaddingTop)})"
    }

}
