package galteno

/**
 * An issue that generates a message
 */
class MessageProblemEvent private constructor(details: ProblemDetails) : BaseProblemEvent(details) {

    /**
     * @param message for use when displaying the description
     */
    constructor(message: String) : this(ProblemDetails(message, null))
}
