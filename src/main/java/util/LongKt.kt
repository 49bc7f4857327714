/*
 * Converts a Long to and from eight big-endian bytes.
 */
package util

import java.nio.ByteBuffer

inline fun Long.toByteArray(): ByteArray {
    val bb = ByteBuffer.allocate(Long.SIZE_BYTES)
    bb.putLong(this)
    return bb.array()
}

inline fun ByteArray.toLong(): Long {
    // Other lengths throw IllegalStateException.
    check(size == Long.SIZE_BYTES)
    return ByteBuffer.wrap(this).long
}
