package eventfilter

import com.evtetec.mvi.MviEvent

/**
 * Asks the screen that handles it to scroll its content back to the top.
 */
object ScrollToTopEvent : MviEvent
