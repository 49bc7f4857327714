package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import hs.w_2

/**
 * Resolves the image Uri to show for a component's card.
 */
interface CardImageSource {
    fun getImageUri(componentData: ComponentData<*>): w_2<Uri>
}
