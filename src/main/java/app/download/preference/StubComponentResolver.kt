/*
 * ImageResolver whose resolve ignores both the uri and the component data and always returns the
 * ContentAction from stubFailure().
 */
package app.download.preference

import android.net.Uri
import app.feed3.ImageResolver
import card.overflow.ContentAction
import com.evtetec.prism.card.ComponentData
import stubs.stubFailure

class StubComponentResolver : ImageResolver {
    override fun resolve(uri: Uri,  componentData: ComponentData<*>): ContentAction {
        return stubFailure()
    }
}
