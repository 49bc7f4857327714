/*
 * Drains the receiver stream into a destination through one reused buffer and returns the total
 * number of bytes copied.
 */
package app.io

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(destination: OutputStream, bufferSize: Int): Int {
    var copied = 0
    val buffer = ByteArray(bufferSize)
    while (true) {
        val size = read(buffer, 0, buffer.size)
        if (size == -1) {
            break
        }
        copied += size
        // Writes only the prefix that this read filled.
        destination.write(buffer, 0, size)
    }
    return copied
}
