/*
 * Immutable rotary scroll record whose equality covers its vertical and horizontal pixel deltas
 * and its uptime timestamp.
 */
package rotary

class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long
) {

    override fun equals(other: Any?): Boolean = other is RotaryScrollEvent
            && other.verticalScrollPixels == verticalScrollPixels
            && other.horizontalScrollPixels == horizontalScrollPixels
            && other.uptimeMillis == uptimeMillis

    override fun hashCode(): Int {
        // toBits feeds the raw IEEE 754 bits of each Float into the usual 31-multiplier hash.
        var result = verticalScrollPixels.toBits()
        result = 31 * result + horizontalScrollPixels.toBits()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    /**
     * Fields are joined by commas with no spaces between them.
     */
    override fun toString(): String =
        "RotaryScrollEvent(" +
                "verticalScrollPixels=$verticalScrollPixels," +
                "horizontalScrollPixels=$horizontalScrollPixels," +
                "uptimeMillis=$uptimeMillis" +
                ")"
}
