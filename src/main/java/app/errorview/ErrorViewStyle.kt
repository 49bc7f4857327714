package app.errorview

import androidx.compose.ui.text.e0_2
import w0.h_2

/**
 * All five fields take part in equals and hashCode.
 */
class ErrorViewStyle(
    private val title: e0_2,
    private val body: e0_2,
    private val retryButtonMinWidth: Float,
    private val retryButtonMinHeight: Float,
    private val retryButtonPaddingTop: Float
) {

    fun getBody(): e0_2 {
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

    fun getTitle(): e0_2 {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorViewStyle) return false

        if (title != other.title) return false
        if (body != other.body) return false
        // Floats compare through h_2.i here, and hashCode uses h_2.j. Change both together so
        // equal objects keep equal hashes.
        if (!h_2.i(
                retryButtonMinWidth,
                other.retryButtonMinWidth
            )
        ) return false
        if (!h_2.i(
                retryButtonMinHeight,
                other.retryButtonMinHeight
            )
        ) return false
        if (!h_2.i(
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
        result = 31 * result + h_2.j(retryButtonMinWidth)
        result = 31 * result + h_2.j(retryButtonMinHeight)
        result = 31 * result + h_2.j(retryButtonPaddingTop)
        return result
    }

    override fun toString(): String {
        // The label reads CuentoErrorViewStyle, not the class name.
        return "CuentoErrorViewStyle(" +
                "title=$title, " +
                "body=$body, " +
                "retryButtonMinWidth=${h_2.k(retryButtonMinWidth)}, " +
                "retryButtonMinHeight=${h_2.k(retryButtonMinHeight)}, " +
                "retryButtonPaddingTop=${h_2.k(retryButtonPaddingTop)})"
    }

}
