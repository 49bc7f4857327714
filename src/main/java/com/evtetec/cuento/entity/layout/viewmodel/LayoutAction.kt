/*
 * Sealed set of MVI intents for a layout screen. Intents without a payload are singleton objects,
 * so every Reload, for example, is the same instance. Intents that need data are data classes, so
 * two of them with equal fields compare equal. Because the class is sealed, a when over it can
 * cover every subtype without an else branch.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentData
import share.Share
import ui.layout.LayoutIdentifier

sealed class LayoutAction : MviIntent {
    object Exit : LayoutAction()
    object Stop : LayoutAction()
    object Reset : LayoutAction()
    data class Navigate(val uri: Uri) : LayoutAction()
    data class Initialize(
        val layoutIdentifier: LayoutIdentifier,
        val popupView: EntityPopupPlaceholder?
    ) : LayoutAction()

    /**
     * Unlike Initialize, popupView defaults to null here, so a retry can be built from the layout
     * identifier alone.
     */
    data class RetryInitialize(
        val layoutIdentifier: LayoutIdentifier,
        val popupView: EntityPopupPlaceholder? = null
    ) : LayoutAction()

    data class Refresh(val layoutIdentifier: LayoutIdentifier) : LayoutAction()
    data class ShareEntity(val share: Share, val contentReference: EntityRef.EntityReference<*>) : LayoutAction()
    object Reload : LayoutAction()
    object Play : LayoutAction()
    object Pause : LayoutAction()
    /**
     * Selects a section by its position, while SectionSelectedById below selects one by its string
     * id; both also carry the title.
     */
    data class SectionSelected(val whichIndex: Int, val title: String) : LayoutAction()
    data class SectionSelectedById(val sectionId : String, val title : String) : LayoutAction()
    data class AddBookmark(val componentData: ComponentData<*>) : LayoutAction()
    data class RemoveBookmark(val componentData: ComponentData<*>) : LayoutAction()
    data class AddFollow(val componentData: ComponentData<*>) : LayoutAction()
    data class RemoveFollow(val componentData: ComponentData<*>) : LayoutAction()
    data class RemoveProgress(val componentData: ComponentData<*>) : LayoutAction()
    data class MarkProgressCompleted(val componentData: ComponentData<*>) : LayoutAction()
    /**
     * ignoreMobileDataSettings defaults to false when a caller omits it.
     */
    data class Download(val componentData: ComponentData<*>, val ignoreMobileDataSettings:Boolean = false) : LayoutAction()
    data class DeleteDownload(val componentData: ComponentData<*>) : LayoutAction()
    data class CancelDownload(val componentData: ComponentData<*>) : LayoutAction()
    object Dismiss : LayoutAction()
    object DismissToast : LayoutAction()
}
