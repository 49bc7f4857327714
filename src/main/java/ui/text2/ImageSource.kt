/*
 * Represents an image either as an integer id or as a Drawable instance. fold lets callers handle
 * both cases without casting.
 */
package ui.text2

import android.graphics.drawable.Drawable

sealed class ImageSource {
    /**
     * The when is exhaustive over the two subclasses, so exactly one lambda runs and its result is
     * returned.
     */
    inline fun <R> fold(
        isId: (Int) -> R,
        isReference: (Drawable) -> R
    ): R = when (this) {
        is ImageId -> isId(id)
        is ImageDrawable -> isReference(drawable)
    }

    class ImageId(val id: Int) : ImageSource() {
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is ImageId -> false
            else -> id == other.id
        }

        override fun hashCode() = id

        override fun toString() = "Id(id=$id)"
    }

    class ImageDrawable :
        ImageSource() {
        /**
         * Unset until assigned; equals, hashCode and toString throw if they read it before then.
         */
        lateinit var drawable: Drawable

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is ImageDrawable -> false
            else -> drawable == other.drawable
        }

        override fun hashCode() = drawable.hashCode()

        override fun toString() = "Instance(drawable=$drawable)"
    }
}
