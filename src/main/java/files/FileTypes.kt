package files

import java.io.BufferedInputStream
import java.io.File
import java.net.URLConnection

/**
 * Tells the kind of a stored file ("image", "video", "text"...) from its content, or from its name
 * when the content gives no answer; null when neither does.
 */
object FileTypes {
    fun getFileType(file: File): String? {
        val mimeType = runCatching {
            BufferedInputStream(file.inputStream()).use { URLConnection.guessContentTypeFromStream(it) }
        }.getOrNull() ?: URLConnection.guessContentTypeFromName(file.name)
        return mimeType?.substringBefore('/')
    }
}
