/*
 * Serves as a CardImageSource whose getImageUri ignores componentData and hands back the Uri
 * Single produced by Empty.single().
 */
package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import reactive.Empty

/**
 * A [CardImageSource] that does nothing.
 *
 */
class NoOpComponentUriSource : CardImageSource {
    override fun getImageUri(componentData: ComponentData<*>): io.reactivex.Single<Uri> = Empty.single()
}
