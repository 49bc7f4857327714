/*
 * Holds an owner string and a raw byte payload, and overrides equality and hashing to use the
 * array's content.
 */
package data.source

data class PrivFrameInfo(
    val owner: String,
    val data: ByteArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrivFrameInfo

        if (owner != other.owner) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // The standard 31 multiplier keeps equal contents hashing equally, consistent with equals.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
