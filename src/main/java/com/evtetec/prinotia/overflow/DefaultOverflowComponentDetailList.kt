/*
 * Builds the overflow-menu entries for one card component and emits them as an RxJava Single.
 * fetchComponents runs an ordered set of builder functions against the ComponentData. The share
 * and view-details entries depend only on the component itself. The bookmark, download and
 * progress entries appear only when the user has entitlements and the component's personalization
 * is of the matching type. Each personalization State maps to one detail whose action URI acts on
 * that state, and a builder that returns null adds nothing to the list.
 */
package com.evtetec.prinotia.overflow

import android.net.Uri

import card.overflow.OverflowActions
import com.evtetec.prinotia.OverflowIcon
import com.evtetec.prinotia.PrinoTiaResourceIds
import com.evtetec.extensions.sequenceOf
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.asTypedReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentOf
import com.evtetec.prism.card.hasPresentation
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.ProgressPersonalization
import domain.entitlement.EntitlementSet
import io.reactivex.Single
import app.navigation2.DeepLinkUriFactory2
import util.castOrNullOf

/**
 * The default implementation for a [OverflowComponentSource].
 */
public class DefaultOverflowComponentDetailList(
    private val contentUriFactory: DeepLinkUriFactory2,
    private val entitlementRepository: EntitlementSet<*>
) : OverflowComponentSource {

    @Suppress("MagicNumber")
    override fun fetchComponents(
        componentData: ComponentData<*>
    ): Single<List<OverflowComponentDetail>> {
        // Each call checks once whether entitlements are empty and builds the whole list from that
        // Boolean. Ids are the builder's position as a string, assigned before filterNotNull, so
        // they can have gaps: if share yields null, view details still gets id "1". With no
        // entitlements, takeUnless turns the last three builders into null, so they add no entry.
        return entitlementRepository.entitlementsFlow().isEmpty()
            .map { noEntitlement ->
                // return all the enabled feature that's included in the list.
                sequenceOf(
                    ::overflowComponentDetailShareOrNull,
                    ::overflowComponentDetailViewDetailOrNull,
                    ::overflowComponentDetailBookmarkOrNull.takeUnless { noEntitlement },
                    ::overflowComponentDetailDownloadOrNull.takeUnless { noEntitlement },
                    ::overflowComponentDetailProgressCompletedOrNull.takeUnless { noEntitlement }
                ).mapIndexed { detailIndex, createDetailFunction ->
                    createDetailFunction(componentData, detailIndex.toString())
                }.filterNotNull().toList()
            }
    }

    /**
     * Used when the item is not bookmarked; its action adds the bookmark.
     */
    private fun bookmarkAddDetail(id: String): OverflowComponentDetail = OverflowComponentDetail(
        id,
        OverflowActions.addBookmarkUri,
        PrinoTiaResourceIds.bookmarkAdd,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.bookmarkAdd)
    )

    /**
     * Used when the download has finished; the action offered is deleting it.
     */
    private fun completedDownloadDetail(id: String): OverflowComponentDetail =
        OverflowComponentDetail(
            id,
            OverflowActions.deleteDownloadUri,
            PrinoTiaResourceIds.completedDownload,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.completedDownload)
        )

    /**
     * Serves both a paused download and the Initial state, and offers the plain download action.
     */
    private fun downloadPausedDetail(id: String): OverflowComponentDetail =
        OverflowComponentDetail(
            id,
            OverflowActions.downloadUri,
            PrinoTiaResourceIds.downloadPaused,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.downloadPaused)
        )

    /**
     * Shares the download action with the paused entry and differs only in label and icon.
     */
    private fun downloadErrorDetail(id: String): OverflowComponentDetail = OverflowComponentDetail(
        id,
        OverflowActions.downloadUri,
        PrinoTiaResourceIds.downloadError,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.downloadError)
    )

    /**
     * The only entry that uses DrawableWithProgressIcon; its action cancels the download.
     */
    private fun downloadingDetail(id: String): OverflowComponentDetail = OverflowComponentDetail(
        id,
        OverflowActions.cancelDownloadUri,
        PrinoTiaResourceIds.downloading,
        OverflowComponentDetail.Icon.DrawableWithProgressIcon(OverflowIcon.downloading)
    )

    /**
     * Each progress entry offers the opposite of its state: incomplete marks the item as read, and
     * completed marks it as unread.
     */
    private fun progressIncompleteDetail(id: String): OverflowComponentDetail =
        OverflowComponentDetail(
            id,
            OverflowActions.markAsReadUri,
            PrinoTiaResourceIds.progressIncomplete,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.progressIncomplete)
        )

    private fun progressCompletedDetail(id: String): OverflowComponentDetail =
        OverflowComponentDetail(
            id,
            OverflowActions.markAsUnreadUri,
            PrinoTiaResourceIds.progressCompleted,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.progressCompleted)
        )

    private fun bookmarkedDetail(id: String): OverflowComponentDetail = OverflowComponentDetail(
        id,
        OverflowActions.removeBookmarkUri,
        PrinoTiaResourceIds.bookmarked,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.bookmarked)
    )

    /**
     * Initial is treated as not bookmarked, and Empty hides the entry. Value shows bookmarked only
     * when data is true. Updating always shows bookmarked, whatever the value is.
     */
    private fun bookmarkStateDetail(
        personalization: BookmarkPersonalization,
        id: String
    ): OverflowComponentDetail? {
        return when (val state = personalization.bookmarkState) {
            is Personalization.State.Initial -> bookmarkAddDetail(id)
            is Personalization.State.Empty -> null
            is Personalization.State.Value ->
                if (state.data) {
                    bookmarkedDetail(id)
                } else {
                    bookmarkAddDetail(id)
                }

            is Personalization.State.Updating -> bookmarkedDetail(id)
        }
    }

    /**
     * QUEUED and INCOMPLETE_EXECUTING both show as downloading with a cancel action. Initial falls
     * back to the paused entry, and Updating shows as downloading. Empty yields null, so no
     * download entry appears.
     */
    private fun downloadStateDetail(
        personalization: DownloadPersonalization,
        id: String
    ): OverflowComponentDetail? {
        return when (val state =
            personalization.downloadState) {
            is Personalization.State.Initial -> downloadPausedDetail(id)
            is Personalization.State.Empty -> null
            is Personalization.State.Value -> when (state.data) {
                DownloadState.QUEUED -> downloadingDetail(id)
                DownloadState.INCOMPLETE_PAUSED -> downloadPausedDetail(id)
                DownloadState.INCOMPLETE_EXECUTING -> downloadingDetail(id)
                DownloadState.COMPLETE_ERROR -> downloadErrorDetail(id)
                DownloadState.COMPLETE_SUCCESS -> completedDownloadDetail(id)
            }

            is Personalization.State.Updating -> downloadingDetail(id)
        }
    }

    /**
     * Reads only the completed flag of the progress value. Initial counts as incomplete, Updating
     * as completed, and Empty leaves the entry out.
     */
    private fun progressStateDetail(
        personalization: ProgressPersonalization,
        id: String
    ): OverflowComponentDetail? {
        return when (val state = personalization.progressState) {
            is Personalization.State.Initial -> progressIncompleteDetail(id)
            is Personalization.State.Empty -> null
            is Personalization.State.Value ->
                if (state.data.completed) {
                    progressCompletedDetail(id)
                } else {
                    progressIncompleteDetail(id)
                }

            is Personalization.State.Updating -> progressCompletedDetail(id)
        }
    }

    /**
     * Returns null when the personalization is not a BookmarkPersonalization, so a component
     * without it gets no bookmark entry. The download and progress builders below follow the same
     * pattern.
     */
    private fun overflowComponentDetailBookmarkOrNull(
        componentData: ComponentData<*>,
        id: String
    ): OverflowComponentDetail? {
        return componentData.personalization.castOrNullOf(BookmarkPersonalization::class)
            ?.let { personalization ->
                bookmarkStateDetail(personalization, id)
            }
    }

    private fun overflowComponentDetailDownloadOrNull(
        componentData: ComponentData<*>,
        id: String
    ): OverflowComponentDetail? {
        return componentData.personalization.castOrNullOf(DownloadPersonalization::class)
            ?.let { personalization ->
                downloadStateDetail(personalization, id)
            }
    }

    private fun overflowComponentDetailProgressCompletedOrNull(
        componentData: ComponentData<*>,
        id: String
    ): OverflowComponentDetail? {
        return componentData.personalization.castOrNullOf(ProgressPersonalization::class)
            ?.let { personalization ->
                progressStateDetail(personalization, id)
            }
    }

    /**
     * Share is offered only when the component has a presentation; entitlements play no part.
     */
    private fun overflowComponentDetailShareOrNull(
        componentData: ComponentData<*>,
        id: String
    ): OverflowComponentDetail? {
        return if (componentData.hasPresentation()) {
            OverflowComponentDetail(
                id,
                OverflowActions.shareUri,
                PrinoTiaResourceIds.share,
                OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.share)
            )
        } else {
            null
        }
    }

    private fun overflowComponentDetailViewDetailOrNull(
        componentData: ComponentData<*>,
        id: String
    ): OverflowComponentDetail? {
        // The action is the component's own deep link rather than a fixed OverflowActions URI, so
        // the entry disappears when no URI resolves. The inner return exits the function with the
        // same value the let would give.
        return resolveContentUri(componentData)?.let { uri ->
            return OverflowComponentDetail(
                id,
                uri,
                PrinoTiaResourceIds.viewDetails,
                OverflowComponentDetail.Icon.DrawableIcon(OverflowIcon.viewDetails)
            )
        }
    }

    /**
     * Returns null when the component has no content or the content gives no typed reference.
     * Otherwise the factory builds the URI from the reference's class, converted to a KClass, and
     * its id.
     */
    private fun resolveContentUri(componentData: ComponentData<*>): Uri? {
        componentData.contentOf()?.asTypedReference()?.let { reference ->
            return contentUriFactory.buildUri(reference.type.kotlin, reference.id)
        }
        return null
    }
}
