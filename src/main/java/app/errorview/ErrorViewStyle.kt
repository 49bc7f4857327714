/*
 * Groups the title and body text styles with the retry button's minimum size and top padding.
 * equals compares all five fields, hashCode combines the same five, and toString prints them under
 * the name CuentoErrorViewStyle.
 */
package app.errorview

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class ErrorViewStyle(
    val title: TextStyle,
    val body: TextStyle,
    val retryButtonMinWidth: Dp,
    val retryButtonMinHeight: Dp,
    val retryButtonPaddingTop: Dp
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is-check, so subclass instances can compare equal when their fields match.
        if (other !is ErrorViewStyle) return false

        if (title != other.title) return false
        if (body != other.body) return false
        // Dp values compare here and hash in hashCode. Change both together so equal objects keep
        // equal hashes.
        if (retryButtonMinWidth != other.retryButtonMinWidth) return false
        if (retryButtonMinHeight != other.retryButtonMinHeight) return false
        if (retryButtonPaddingTop != other.retryButtonPaddingTop) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in as result = 31 * result + h, in the same field order that
        // equals checks.
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + retryButtonMinWidth.hashCode()
        result = 31 * result + retryButtonMinHeight.hashCode()
        result = 31 * result + retryButtonPaddingTop.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoErrorViewStyle(" +
                "title=$title, " +
                "body=$body, " +
                "retryButtonMinWidth=$retryButtonMinWidth, " +
                "retryButtonMinHeight=$retryButtonMinHeight, " +
                "retryButtonPaddingTop=$retryButtonPaddingTop)"
    }

}
