package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.SideEffect
import share.Share

/**
 * Sealed side effects. NavigateUriEffect and ShareEntityEffect carry the same fields as the
 * LayoutAction subtypes Navigate and ShareEntity.
 */
sealed class LayoutEffect : SideEffect {
    data class NavigateUriEffect(val uri: Uri) : LayoutEffect()
    object ResetEffect : LayoutEffect()
    object BackEffect : LayoutEffect()
    data class ShareEntityEffect(val share: Share, val contentReference: EntityRef.EntityReference<*>) : LayoutEffect()
}
