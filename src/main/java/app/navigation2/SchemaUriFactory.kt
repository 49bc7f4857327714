/*
 * Builds deep-link Uris from a scheme and a host chosen per type, using a map copied at
 * construction. Types missing from the map yield null.
 */
package app.navigation2

import android.net.Uri
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

class SchemaUriFactory(private val schema: String, typeToHost: Map<KClass<out Identifiable>, String>) : DeepLinkUriFactory2 {
    private val typeToHost = typeToHost.toMap()

    override fun buildUri(type: KClass<out Identifiable>, id: String): Uri? {
        return typeToHost[type]?.let { host ->
            Uri.parse("$schema://$host/$id")
        }
    }

}
