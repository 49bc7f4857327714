/*
 * Maps a component's download personalization onto one call of a caller-supplied content slot,
 * choosing the label, loading flag, button URI, description string resource and active/complete
 * flags for the current download state. MagazineDownloadAction unwraps the personalization state
 * and hands off to one of two private helpers: one for a state that is being updated, one for an
 * initial or settled value. Each helper passes componentData and actionHandler straight through,
 * so the slot decides how the button looks and what its URI triggers.
 */
package com.evtetec.cuento.compose.torsarex.components.magazine

import android.net.Uri
import androidx.compose.runtime.Composable
import app.card2.cancelDownloadUri
import app.card2.deleteDownloadUri
import app.card2.downloadUri
import app.card2.ComponentAction
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import resources.R
import app.android.StringResources

/**
 * Renders nothing unless the personalization is a DownloadPersonalization whose state is Initial,
 * Updating or Value; Empty and any other state produce no content.
 */
@Composable
internal fun MagazineDownloadAction(
    data: ComponentData<*>,
    actionHandler: (ComponentAction) -> Unit,
    stringHelper: StringResources,
    content: @Composable (data: ComponentData<*>, actionHandler: (ComponentAction) -> Unit, name: String, isLoading: Boolean, buttonUri: Uri?, description: Int?, isActive: Boolean, isComplete: Boolean) -> Unit
) {

    val personalization = data.personalization
    if (personalization is DownloadPersonalization) {

        when (val downloadState = personalization.downloadState) {
            is Personalization.State.Empty -> Unit // Do Nothing
            is Personalization.State.Updating<DownloadState> -> {
                MagazineUpdatingDownloadButton(
                    data,
                    actionHandler,
                    stringHelper,
                    downloadState,
                    content
                )
            }
            is Personalization.State.Initial<DownloadState> -> {
                // Initial carries no DownloadState, so the helper's null default selects the plain
                // download button.
                MagazineStateDownloadButton(
                    data,
                    actionHandler,
                    stringHelper,
                    content = content
                )
            }
            is Personalization.State.Value<DownloadState> -> {
                MagazineStateDownloadButton(
                    data,
                    actionHandler,
                    stringHelper,
                    downloadState.data,
                    content
                )
            }
            else -> { }
        }
    }
}

@Composable
private fun MagazineUpdatingDownloadButton(
    componentData: ComponentData<*>,
    actionHandler: (ComponentAction) -> Unit,
    stringHelper: StringResources,
    downloadState: Personalization.State.Updating<DownloadState>,
    content: @Composable (data: ComponentData<*>, actionHandler: (ComponentAction) -> Unit, name: String, isLoading: Boolean, buttonUri: Uri?, description: Int?, isActive: Boolean, isComplete: Boolean) -> Unit
) {
    // While an update is in flight, the label depends on the state before it. The Value branch
    // evaluates to Unit, which is non-null, so the trailing ?: fallback runs only when previous is
    // not a Value, and then it shows progress with a cancel URI.
    when(val previous = downloadState.previous) {
        is Personalization.State.Value<DownloadState> -> {
            when(previous.data) {
                // Example: a previous Value(COMPLETE_SUCCESS) gives the deleted label with
                // isLoading true and a null buttonUri and description, so the slot has no action
                // to fire until the update settles.
                DownloadState.COMPLETE_SUCCESS -> {
                    content(componentData,
                        actionHandler,
                        stringHelper.getString(R.string.download_article_deleted),
                        true,
                        null,
                        null,
                        false,
                        false
                    )
                }
                else -> {
                    content(
                        componentData,
                        actionHandler,
                        stringHelper.getString(R.string.download_visibility_progress),
                        true,
                        cancelDownloadUri,
                        R.string.cancel_download,
                        false,
                        false
                    )
                }
            }
        }
        else -> null
    } ?: content(componentData,
        actionHandler,
        stringHelper.getString(R.string.download_visibility_progress),
        true,
        cancelDownloadUri,
        R.string.cancel_download,
        false,
        false
    )
}

/**
 * Maps a settled state to the slot; downloadState defaults to null, so callers without a value get
 * the same output as a paused download.
 */
@Composable
private fun MagazineStateDownloadButton(
    componentData: ComponentData<*>,
    actionHandler: (ComponentAction) -> Unit,
    stringHelper: StringResources,
    downloadState: DownloadState? = null,
    content: @Composable (data: ComponentData<*>, actionHandler: (ComponentAction) -> Unit, name: String, isLoading: Boolean, buttonUri: Uri?, description: Int?, isActive: Boolean, isComplete: Boolean) -> Unit
) {
    when (downloadState) {
        // Not yet started, or paused: offer downloadUri with isLoading false.
        null,
        DownloadState.INCOMPLETE_PAUSED -> {
            content(componentData,
                actionHandler,
                stringHelper.getString(R.string.download_visibility_download),
                false,
                downloadUri,
                R.string.download,
                false,
                false
            )
        }
        // Waiting or running: show progress and offer cancelDownloadUri.
        DownloadState.QUEUED,
        DownloadState.INCOMPLETE_EXECUTING -> {
            content(
                componentData,
                actionHandler,
                stringHelper.getString(R.string.download_visibility_progress),
                true,
                cancelDownloadUri,
                R.string.cancel_download,
                false,
                false
            )
        }
        // Failed: downloadUri is offered again so the same button retries, and this is the only
        // state in this file that sets isActive to true.
        DownloadState.COMPLETE_ERROR -> {

            content(componentData,
                actionHandler,
                stringHelper.getString(R.string.download_visibility_error),
                false,
                downloadUri,
                R.string.download_error,
                true,
                false
            )
        }

        // Succeeded: the button switches to deleteDownloadUri, and isComplete is true only here.
        DownloadState.COMPLETE_SUCCESS -> {
            content(componentData,
                actionHandler,
                stringHelper.getString(R.string.download_visibility_downloaded),
                false,
                deleteDownloadUri,
                R.string.downloaded,
                false,
                true
            )
        }
    }
}
