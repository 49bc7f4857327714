/*
 * Builds an HTTP user agent string. It prefers the http-agent system property; otherwise it
 * assembles a Dalvik-style string from the VM version and device build fields.
 */
package player.support

import android.os.Build

fun buildUserAgent() : String {
    val agent = System.getProperty("http-agent", null)
    if (agent != null)
        return agent

    val dalvik = System.getProperty("java.vm.version") ?: ""
    val sb = StringBuilder()
    sb.append("Dalvik/").append(dalvik)
    sb.append(" (Linux; U; Android ")
    val ver = Build.VERSION.RELEASE
    // A null or empty release falls back to "1.0".
    sb.append(if (ver.isNullOrEmpty()) "1.0" else ver)

    // The model is added only on release builds.
    if (Build.VERSION.CODENAME == "REL") {
        val model = Build.MODEL
        if (model.length > 0) {
            sb.append("; ").append(model)
        }

    }
    val id = Build.ID
    if (!id.isNullOrEmpty()) {
        sb.append(" Build/").append(id)
    }
    sb.append(')')
    return sb.toString()
}
