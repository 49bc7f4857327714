/*
 * Contract that resolves component data to one image Uri through a Single.
 */
package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface CardImageSource {
    fun getImageUri(componentData: ComponentData<*>): Single<Uri>
}
