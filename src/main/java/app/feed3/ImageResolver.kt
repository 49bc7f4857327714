/*
 * Maps a URI plus its component data to a content action, or null.
 */
package app.feed3

import android.net.Uri
import card.overflow.ContentAction
import com.evtetec.prism.card.ComponentData

interface ImageResolver {
    fun resolve(uri: Uri, componentData: ComponentData<*>): ContentAction?
}
