/*
 * Adapts ProblemDetails to a telemetry error event, exposing its message and throwable.
 */
package galteno

import com.evtetec.telx.TelxErrorEvent

/**
 * An issue that generates a message
 *
 * @param details of the message
 */
sealed class BaseProblemEvent(
    private val details: ProblemDetails,
) : TelxErrorEvent {
    override val description: String?
        get() = details.message

    override val throwable: Throwable?
        get() = details.throwable

    /**
     * Equal only for the same concrete subclass with equal details, so MessageProblemEvent never
     * equals ProblemEvent with identical details.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is BaseProblemEvent -> other::class == this::class && details == other.details
            else -> false
        }

    override fun hashCode(): Int = details.hashCode()

    override fun toString(): String = "$details"
}
