package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.EmptyPanelTitleRepository
import issues.IssueShareLinkSource

class ArticleRepositoryModule {

    /**
     * Provides the [IssueShareLinkSource].
     *
     * @return an instance of interface [IssueShareLinkSource].
     */
    fun provideArticleRepository(): IssueShareLinkSource {
        // Each call returns a new EmptyPanelTitleRepository as the IssueShareLinkSource.
        return EmptyPanelTitleRepository()
    }
}
