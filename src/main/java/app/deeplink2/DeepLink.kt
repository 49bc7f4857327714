/*
 * Wraps a Uri, parsing text through Uri.parse, with equality and toString based only on that Uri.
 */
package app.deeplink2

import android.net.Uri

class DeepLink(val uri: Uri) {

    constructor(uriText: String) : this(Uri.parse(uriText))

    override fun toString() = "DeepLink(uri=$uri)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLink) return false

        if (uri != other.uri) return false

        return true
    }

    /**
     * Hashes the Uri alone, matching equals.
     */
    override fun hashCode(): Int {
        return uri.hashCode()
    }
}
