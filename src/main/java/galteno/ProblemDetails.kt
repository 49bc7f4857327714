package galteno

/**
 * Details about potential problems
 *
 * @param message about the problem
 * @param throwable that describes the problem
 */
data class ProblemDetails(
    val message: String? = null,
    val throwable: Throwable? = null,
)
