/*
 * Builds the initial FennoDex intent for a loaded Issue by handing the captured permission,
 * library, download, progress and display state to buildFennoDexState, with both optionals
 * unwrapped through orNull().
 */
package com.evtetec.fennodex.viewmodel

import com.evtetec.model.core.ProgressValue
import app.permission.IssuePermission
import issue.Issue
import app.issue.PrintIssue

internal class InitializeResultMapper constructor(
    private val viewerMode: ReaderMode,
    private val factory: FennoDexResultFactory,
    private val printIssue: PrintIssue,
    private val isInLibrary: Boolean,
    private val userEntitled: Boolean,
    private val issuePermission: IssuePermission,
    private val downloadStateOptional: optional.Optional<out com.evtetec.model.core.DownloadState>,
    private val progress: optional.Optional<ProgressValue.FixedProgress>,
    private val isAccessibilityEnabled: Boolean,
    private val showContentBehindDisplayCutouts: Boolean
) : Function1<Issue, FennoDexIntent> {
    /**
     * Issue metadata can force ReaderMode.Standard over the configured viewerMode; for example, a
     * BradaRo viewerMode still yields Standard when requiresStandardMode() returns true.
     */
    override fun invoke(p1: Issue) = buildFennoDexState(
        factory,
        if (p1.metadata().requiresStandardMode()) ReaderMode.Standard else viewerMode,
        printIssue,
        p1,
        isInLibrary,
        userEntitled,
        issuePermission,
        downloadStateOptional.orNull(),
        progress.orNull(),
        isAccessibilityEnabled,
        showContentBehindDisplayCutouts
    )
}
