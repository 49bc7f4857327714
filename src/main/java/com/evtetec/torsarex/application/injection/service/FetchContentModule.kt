/*
 * Binds ContentReferenceSource to a TorsaRexFetchContentRepository that wraps the injected
 * IssueRepository. The binding is scoped, so each KatmandoScope component holds one instance.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.component.personalization.repository.ContentReferenceSource

import dagger.Module
import dagger.Provides

import app.issue.IssueRepository

@Module
class FetchContentModule {
    @Provides
    @KatmandoScope
    fun provideFetchContentRepository(
        issueRepository: IssueRepository,
    ): ContentReferenceSource {
        return TorsaRexFetchContentRepository(issueRepository)
    }
}
