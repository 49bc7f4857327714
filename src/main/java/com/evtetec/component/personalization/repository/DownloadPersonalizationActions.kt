package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.withDefaultPersonalization
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.Personalization.State
import com.evtetec.prism.card.personalization.withDownloadState
import downloads.DownloadChange
import reactive.maybeError
import reactive.observableError
import util.castOrNullOf
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

internal class DownloadPersonalizationActions(
    private val downloadPersonalizationRepository: DownloadPersonalizationRepository,
    private val defaultPersonalizationFactory: Personalization.Factory
) {

    /**
     * Observes download change events and creates a pair of the reference and a
     * transform function that's applied to matching personalizations with the reference.
     */
    internal fun downloadChangeEvents() = downloadPersonalizationRepository
        .downloadChangeEvents()
        .map { downloadPersonalizationChange ->
            val progressUpdateFunctionFactory: (EntityRef.EntityReference<*>) -> State<DownloadState> =
                when (downloadPersonalizationChange) {
                    is DownloadChange.Removed -> ({ _ -> State.Initial() })
                    is DownloadChange.Added -> ({ _ -> State.Value(DownloadState.QUEUED) })
                    is DownloadChange.Completed -> ({ _ -> State.Value(DownloadState.COMPLETE_SUCCESS) })
                    is DownloadChange.Updated -> ({ _ -> State.Value(DownloadState.INCOMPLETE_EXECUTING) })
                }

            // Applies the new download state to download personalizations and leaves others unchanged.
            val transform: (Personalization) -> Personalization = {
                when (it) {
                    is DownloadPersonalization -> {
                        // The factory ignores its reference argument, so the new state depends
                        // only on the change type. Removed goes back to Initial.
                        it.withDownloadState(progressUpdateFunctionFactory(downloadPersonalizationChange.reference))
                    }
                    else -> it
                }
            }

            // The transform does not check the reference itself. Callers must apply it only to
            // personalizations matching the paired reference.
            Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>(
                downloadPersonalizationChange.reference,
                transform
            )
        }


    /**
     * Fetches the current download state for the component data and resumes
     * the download if it is paused or failed.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> fetchCurrentStateAndResume(
        componentData: Data
    ): Observable<(Personalization) -> Personalization> =
        downloadPersonalizationRepository
            .observeDownloadState(componentData.contentInfo())
            .flatMapObservable { resumeOrStartDownload(it, componentData) }

    /**
     * Resumes the download based on the current download state: an unknown state is
     * fetched first, an updating state is left alone and an initial state starts the download.
     */
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> resumeDownload(
        componentData: Data
    ): Observable<(Personalization) -> Personalization> {
        val issueCrop = componentData.withDefaultPersonalization(defaultPersonalizationFactory)
            .castOrNullOf(DownloadPersonalization::class)

        // A null issueCrop, meaning the data has no download personalization, gives a null state
        // and falls to the else branch.
        return when (val state = issueCrop?.downloadState) {
            is State.Empty -> {
                // Empty means the state is not known yet. The current state is read from the
                // repository, and the download restarts only if that state is paused or failed.
                fetchCurrentStateAndResume(componentData)
            }
            is State.Updating -> {
                // A change is already in progress, so nothing is emitted and no second download is
                // started.
                Observable.empty()
            }
            is State.Initial -> {
                // Initial means nothing is downloaded yet, so the download starts right away.
                startDownload(componentData)
            }
            is State.Value -> {
                // Only a paused or failed download is resumed.
                resumeOrStartDownload(state.data, componentData)
            }
            else -> {
                // A null result here turns into the error observable through the elvis below.
                null
            }
        } ?: observableError("Cannot set remove download for $componentData")
    }

    /**
     * This calls no repository method. It only emits a transform that marks the download as
     * failed, or an error when there is no download personalization.
     */
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> forceFailToStartDownload(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        componentData.withDefaultPersonalization(defaultPersonalizationFactory)
            .castOrNullOf(DownloadPersonalization::class)
            ?.let { _ ->
                Maybe.just<(Personalization) -> Personalization> {
                    // Each transform may only be applied to a DownloadPersonalization. require throws
                    // IllegalArgumentException for any other personalization.
                    require(it is DownloadPersonalization)
                    it.withDownloadState(State.Value(DownloadState.COMPLETE_ERROR))
                }
            } ?: maybeError("Cannot start download for $componentData")

    /**
     * Deletes a previously downloaded item.
     */
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> deleteDownload(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        removeDownloadRequest(componentData, downloadPersonalizationRepository::deleteDownload)

    /**
     * Cancel an in-progress download
     */
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> cancelDownload(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        removeDownloadRequest(componentData, downloadPersonalizationRepository::cancelDownload)

    /**
     * deleteDownload and cancelDownload share the same structure:
     * - Without a download personalization, emit an error
     * - If the download is initial or updating, complete empty
     * - Otherwise run the action and reset the personalization's download state when it completes
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeDownloadRequest(
        componentData: Data,
        downloadAction: (contentInfo: EntityRef.EntityReference<*>?) -> Completable
    ): Maybe<(Personalization) -> Personalization> =
        componentData.withDefaultPersonalization(defaultPersonalizationFactory)
            .castOrNullOf(DownloadPersonalization::class)
            ?.let { issueCrop ->
                if (issueCrop.downloadState !is State.Updating && issueCrop.downloadState !is State.Initial) {
                    downloadAction(componentData.contentInfo())
                        .andThenJust<(Personalization) -> Personalization> {
                            require(it is DownloadPersonalization)
                            // Resetting to Initial lets a later resumeDownload take the Initial
                            // branch and download the item again.
                            it.withDownloadState(State.Initial())
                        }
                } else Maybe.empty()
            } ?: maybeError("Cannot set remove download for $componentData")

    /**
     * Start a download that's been marked as paused or failed.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> resumeOrStartDownload(
        downloadState: DownloadState,
        componentData: Data
    ): Observable<(Personalization) -> Personalization> =
        when (downloadState) {
            DownloadState.INCOMPLETE_PAUSED -> {
                startDownload(componentData)
            }
            DownloadState.COMPLETE_ERROR -> {
                startDownload(componentData)
            }
            else -> {
                // Any other state, such as COMPLETE_SUCCESS or INCOMPLETE_EXECUTING, emits
                // nothing, so a finished or running download is never restarted.
                Observable.empty()
            }
        }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> startDownload(
        componentData: Data
    ): Observable<(Personalization) -> Personalization> =
        downloadPersonalizationRepository
            .download(componentData.contentInfo())
            .map<(Personalization) -> Personalization> { newDownloadState ->
                {
                    require(it is DownloadPersonalization)
                    // Each state emitted by the repository becomes its own transform, so the
                    // personalization follows the download as it progresses.
                    it.withDownloadState(newDownloadState)
                }
            }
}
