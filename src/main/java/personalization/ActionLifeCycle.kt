package personalization

/**
 * Stage a personalization action (bookmark, follow, progress, download) has reached; the layout
 * turns each stage into the toast it shows.
 */
sealed class ActionLifeCycle {
    object Start : ActionLifeCycle()
    object Success : ActionLifeCycle()
    object Cancelled : ActionLifeCycle()

    /**
     * The error is optional, so a failure can be reported without its cause.
     */
    data class Error(val error: Throwable? = null) : ActionLifeCycle()
}
