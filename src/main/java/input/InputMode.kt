/*
 * Wraps an Int in a value class; the companion exposes only touch (1) and keyboard (2).
 */
package input

@JvmInline
value class InputMode internal constructor(val value: Int) {
    /**
     * Other values print as Error.
     */
    override fun toString(): String = when (this) {
        TOUCH -> "Touch"
        KEYBOARD -> "Keyboard"
        else -> "Error"
    }

    companion object {
        private val TOUCH: InputMode = InputMode(1)
        private val KEYBOARD: InputMode = InputMode(2)

        fun getKeyboard(): InputMode = KEYBOARD

        fun getTouch(): InputMode = TOUCH
    }
}
