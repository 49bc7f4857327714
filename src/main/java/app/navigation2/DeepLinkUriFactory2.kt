/*
 * Builds a Uri for an identifiable type and id, or returns null.
 */
package app.navigation2

import android.net.Uri
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

interface DeepLinkUriFactory2 {
    fun buildUri(type: KClass<out Identifiable>, id: String): Uri?
}
