/*
 * Adds a DownloadState wrapped in State, replaced through withDownloadState, which
 * IssuePersonalization implements by copying itself.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.personalization.Personalization.State

interface DownloadPersonalization : Personalization {
    val downloadState: State<DownloadState>
    fun withDownloadState(value: State<DownloadState>): DownloadPersonalization
}
