package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.SideEffect
import share.Share

/**
 * Sealed side effects. Navigate and ShareEntity carry the same fields as the LayoutAction subtypes
 * of the same names.
 */
sealed class LayoutEffect : SideEffect {
    data class Navigate(val uri: Uri) : LayoutEffect()
    object ResetEffect : LayoutEffect()
    object BackEffect : LayoutEffect()
    data class ShareEntity(val share: Share, val contentReference: EntityRef.Content<*>) : LayoutEffect()
}
