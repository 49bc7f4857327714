package galteno

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * An issue that generates a message and is also a [TelxFatalErrorEvent]
 */
class ProblemEvent private constructor(details: ProblemDetails) : BaseProblemEvent(details), TelxFatalErrorEvent {

    /**
     * Constructor to create a problem event with just a message
     *
     * @param message to use when logging the description
     */
    constructor(message: String) : this(ProblemDetails(message, null))

    /**
     * Constructor to create an event with a throwable
     *
     * @param throwable to use when logging the description
     */
    constructor(throwable: Throwable) : this(ProblemDetails(null, throwable))

    /**
     * Constructor to create an event with a throwable and message
     *
     * @param message to use when logging the description
     * @param throwable to use when logging the description
     */
    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))
}
