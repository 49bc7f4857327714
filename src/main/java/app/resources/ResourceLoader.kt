package app.resources

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classLoader = this.javaClass.classLoader
                ?: return ClassLoader.getSystemResourceAsStream(path)
        // A missing resource returns null rather than throwing.
        val resource: URL = classLoader.getResource(path) ?: return null
        val connection: URLConnection = resource.openConnection()
        // Bypass the URL cache so the resource is always read fresh.
        connection.useCaches = false
        return connection.getInputStream()
    }
}
