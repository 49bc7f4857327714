/*
 * Answers every share-link request with an empty string, whatever issue, title, page or panel is
 * given.
 */
package com.evtetec.torsarex.repository

import issues.IssueShareLinkSource

class EmptyPanelTitleRepository : IssueShareLinkSource {
    override fun createShareLink(issueId: String, title: String, pageNumber: String, panelId: String): io.reactivex.Single<String> {
        return io.reactivex.Single.just("")
    }
}
