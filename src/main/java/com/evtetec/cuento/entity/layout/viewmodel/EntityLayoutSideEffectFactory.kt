/*
 * Turns each layout action into an optional one-shot side effect, chosen by the action's type
 * alone. Only Navigate, ShareEntity, Start and Stop produce an effect; every other action yields
 * null.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class EntityLayoutSideEffectFactory : SideEffectMapper<EntityLayoutAction, EntityLayoutViewState> {
    override fun createSideEffect(
        result: EntityLayoutAction,
        currentViewState: EntityLayoutViewState,
        nextViewState: EntityLayoutViewState
    ): SideEffect? {
        // The when has no else branch, so it must list every EntityLayoutAction subtype; a missing
        // branch fails the build rather than silently returning null.
        return when (result) {
            is EntityLayoutAction.Navigate -> LayoutEffect.NavigateUriEffect(result.uri)
            is EntityLayoutAction.ShareEntity -> LayoutEffect.ShareEntityEffect(
                result.share, result.contentReference
            )
            is EntityLayoutAction.Initialize -> null
            is EntityLayoutAction.Load -> null
            is EntityLayoutAction.Close -> null
            is EntityLayoutAction.DownloadDialogShow -> null
            is EntityLayoutAction.Back -> null
            is EntityLayoutAction.Refresh -> null
            is EntityLayoutAction.Start -> LayoutEffect.ResetEffect
            is EntityLayoutAction.Stop -> LayoutEffect.BackEffect
            is EntityLayoutAction.Reset -> null
            is EntityLayoutAction.SectionSelected -> null
            is EntityLayoutAction.SectionSelectedById -> null
            is EntityLayoutAction.PersonalizationToast -> null
            is EntityLayoutAction.PersonalizationUpdate -> null
            is EntityLayoutAction.Retry -> null
            is EntityLayoutAction.Dismiss -> null
            is EntityLayoutAction.RequestAndroidPermission -> null
        }
    }
}
