/*
 * Pairs a title and a body Color for an error view, with equality over both fields and a matching
 * hash. toString reports the name CuentoErrorViewColor.
 */
package app.errorview

import androidx.compose.ui.graphics.Color

/**
 * Equality, hashing and text go through Color rather than raw Long operations.
 */
class ErrorViewColor(
    val title: Color,
    val body: Color
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorViewColor) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoErrorViewColor(title=$title, body=${
            body
        })"
    }

}
