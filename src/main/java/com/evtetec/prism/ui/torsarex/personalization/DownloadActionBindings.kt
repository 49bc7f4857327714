/*
 * Binds the download action row from a component's download state and returns the click actions it
 * emits. bindDownloadAction removes the row when there is no download personalization or the state
 * is Empty. It shows a download action for Initial, maps a known DownloadState to a matching
 * label, icon and click target, and shows an updating label with no clicks for Updating. Each
 * tappable variant maps every click of the row to a ComponentAction carrying the component data
 * and one URI.
 */
package com.evtetec.prism.ui.torsarex.personalization

import app.card2.cancelDownloadUri
import app.card2.deleteDownloadUri
import app.card2.downloadUri
import app.card2.ComponentAction
import com.jakewharton.rxbinding3.view.clicks
import com.evtetec.extensions.show
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import databinding.ActionItemLayoutBinding
import io.reactivex.Observable
import resources.R

fun ActionItemLayoutBinding.bindDownloadAction(data: ComponentData<*>): Observable<ComponentAction> =
    run {
        when (val personalization = data.personalization) {
            is DownloadPersonalization -> {
                when (val downloadState = personalization.downloadState) {
                    is Personalization.State.Empty -> hideAction()
                    is Personalization.State.Initial -> bindDownload(data)
                    is Personalization.State.Value -> bindDownloadState(data, downloadState.data)
                    is Personalization.State.Updating -> bindDownloadStatus(downloadState)
                }
            } else -> {
                hideAction()
            }
        }
    }

private fun ActionItemLayoutBinding.bindDownload(data: ComponentData<*>): Observable<ComponentAction> {
    setActionLoading(true)
    actionIcon.setImageResource(R.drawable.ic_download)
    actionText.setText(R.string.download)
    return root.clicks().map {
        ComponentAction(
            uri = downloadUri,
            componentData = data
        )
    }
}

/**
 * Queued and running downloads share the cancel path. A paused download shows the plain download
 * action again, so tapping it sends downloadUri just as a fresh one does. An errored download also
 * sends downloadUri, but with retry wording.
 */
private fun ActionItemLayoutBinding.bindDownloadState(
    data: ComponentData<*>,
    downloadState: DownloadState
): Observable<ComponentAction> =
    when (downloadState) {
        DownloadState.QUEUED,
        DownloadState.INCOMPLETE_EXECUTING -> {
            bindDownloading(data)
        }
        DownloadState.INCOMPLETE_PAUSED -> {
            bindDownload(data)
        }
        DownloadState.COMPLETE_ERROR -> {
            bindRetryDownload(data)
        }
        DownloadState.COMPLETE_SUCCESS -> {
            bindSuccessfulDownload(data)
        }
    }

/**
 * Unlike the other variants, this shows the spinner and the icon together and enables the row
 * directly, so a click during the download emits cancelDownloadUri.
 */
private fun ActionItemLayoutBinding.bindDownloading(data: ComponentData<*>): Observable<ComponentAction> {
    actionSpinner.show()
    actionIcon.setImageResource(R.drawable.ic_download_cancel)
    actionIcon.show()
    actionText.setText(R.string.downloading)
    root.isEnabled = true
    return root.clicks().map {
        ComponentAction(
            uri = cancelDownloadUri,
            componentData = data
        )
    }
}

private fun ActionItemLayoutBinding.bindRetryDownload(data: ComponentData<*>): Observable<ComponentAction> {
    setActionLoading(true)
    actionIcon.setImageResource(R.drawable.ic_download_retry)
    actionText.setText(R.string.download_retry)
    return root.clicks().map {
        ComponentAction(
            uri = downloadUri,
            componentData = data
        )
    }
}

/**
 * A finished download offers deletion: its click sends deleteDownloadUri.
 */
private fun ActionItemLayoutBinding.bindSuccessfulDownload(data: ComponentData<*>): Observable<ComponentAction> {
    setActionLoading(true)
    actionIcon.setImageResource(R.drawable.ic_download_complete)
    actionText.setText(R.string.downloaded)
    return root.clicks().map {
        ComponentAction(
            uri = deleteDownloadUri,
            componentData = data
        )
    }
}

private fun ActionItemLayoutBinding.bindDownloadStatus(
    downloadState: Personalization.State.Updating<DownloadState>
): Observable<ComponentAction> {
    setActionLoading(false)
    // The previous state picks the wording: an update after COMPLETE_SUCCESS reads as removing,
    // and any other previous state, including Initial or a paused one, reads as downloading.
    val previousState = downloadState.previous
    actionText.setText(
        if (previousState is Personalization.State.Value &&
            previousState.data == DownloadState.COMPLETE_SUCCESS
        ) {
            R.string.download_removing
        } else {
            R.string.downloading
        }
    )
    return Observable.empty()
}
