package personalization

import com.evtetec.model.core.EntityRef

/**
 * A personalization request on one piece of content. Toasts and updates carry it so that the
 * layout knows which action and which content they are about.
 */
sealed class PersonalizationAction {
    abstract val contentReference: EntityRef.EntityReference<*>

    data class AddBookmark(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class RemoveBookmark(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class AddFollow(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class RemoveFollow(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class MarkProgressCompleted(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class RemoveProgress(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()

    /**
     * A progress change reported by the progress repository for the content.
     */
    data class Progress(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Download(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class CancelDownload(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class DeleteDownload(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()

    /**
     * A download state change reported by the download repository for the content, rather than
     * a download the user asked for.
     */
    data class ContentReferenceSource(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()

    // The actions the entity layout reports to telemetry (see magazineActionName).
    data class SaveMagazineIssue(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class UnsaveMagazineIssue(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Follow(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Unfollow(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class MarkAsRead(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class MarkAsUnread(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class RemoveMagazineIssue(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class OpenIssue(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class OpenArticle(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Share(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class ContentReferenceKey(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Search(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
    data class Untracked(override val contentReference: EntityRef.EntityReference<*>) : PersonalizationAction()
}
