package app.errorview

import androidx.compose.ui.graphics.p1_2

/**
 * Equality, hashing and text go through p1_2 rather than raw Long operations.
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

        if (!p1_2.t(title, other.title)) return false
        if (!p1_2.t(body, other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = p1_2.z(title)
        result = 31 * result + p1_2.z(body)
        return result
    }

    override fun toString(): String {
        // The label reads CuentoErrorViewColor, not the class name. Keep it if anything matches on
        // this text.
        return "CuentoErrorViewColor(title=${p1_2.A(title)}, body=${
            p1_2.A(
                body
            )
        })"
    }

}
