/*
 * A closed pair of scroll events, each carrying a snapped item position.
 */
package app.scroll

sealed class ScrollEvent(open val position: Int) {
    data class Scrolled(override val position: Int) : ScrollEvent(position) {
        /**
         * Replaces the data-class toString; Idle instead prints as ScrollIdleEvent.
         */
        override fun toString(): String = "ScrollEvent(position=$position)"
    }

    data class Idle(override val position: Int) : ScrollEvent(position) {
        override fun toString(): String = "ScrollIdleEvent(position=$position)"
    }
}
