package app.result

/**
 * Result of some operation.
 */
sealed class Outcome {
    /**
     * An operation completed successfully.
     */
    class Success : Outcome()
}
