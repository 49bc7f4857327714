/*
 * Helpers for the download state: an accessor for generic transitions, checks for an unset or
 * settled value, and a setter that wraps a raw DownloadState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.accessorOf
import com.evtetec.prism.card.personalization.DownloadPersonalization as PersonalizationDownload
import com.evtetec.model.core.DownloadState

/**
 * Used by updatingTransition and rollbackUpdatingTransition to read and swap the download state.
 */
fun downloadStateAccessor(): Accessor<PersonalizationDownload, Personalization.State<DownloadState>> = accessorOf(PersonalizationDownload::downloadState, PersonalizationDownload::withDownloadState)
val Personalization.isDownloadUnset: Boolean
    get() = this is PersonalizationDownload && downloadState is Personalization.State.Empty
/**
 * Only a settled Value yields data; an Updating state yields null even though it holds the
 * previous state.
 */
val Personalization.downloadStateValue: DownloadState?
    get() = if (this is PersonalizationDownload && downloadState is Personalization.State.Value) {
        (downloadState as Personalization.State.Value<DownloadState>).data
    } else {
        // Covers Empty, Updating and personalizations without download support.
        null
    }
/**
 * Wraps the raw value in State.Value and passes it to the State-taking overload.
 */
fun PersonalizationDownload.withDownloadState(value: DownloadState): PersonalizationDownload = withDownloadState(Personalization.State.Value(value))
