package app.errorview

import androidx.compose.ui.graphics.Color

/**
 * Equality, hashing and text go through Color rather than raw Long operations.
 */
class ErrorViewColor(
    private val title: Long,
    private val body: Long
) {

    fun getBody(): Long {
        return body
    }

    fun getTitle(): Long {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorViewColor) return false

        if (!Color.t(title, other.title)) return false
        if (!Color.t(body, other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Color.z(title)
        result = 31 * result + Color.z(body)
        return result
    }

    override fun toString(): String {
        // The label reads CuentoErrorViewColor, not the class name. Keep it if anything matches on
        // this text.
        return "CuentoErrorViewColor(title=${Color.A(title)}, body=${
            Color.A(
                body
            )
        })"
    }

}
