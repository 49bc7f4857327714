package com.evtetec.torsarex.application.injection.service

import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import app.issue.Issue2
import app.issue.IssueRepository

/**
 * Implementation of [ContentReferenceSource] that resolves issue references.
 *
 * @param [issueRepository] is the [IssueRepository] the issues are fetched from.
 */
class TorsaRexFetchContentRepository(private val issueRepository: IssueRepository) : ContentReferenceSource {

    /**
     * Fetch an [Issue2] and wrap it in a [EntityRef.EntityInstance].
     */
    private fun fetchIssue(id: String): io.reactivex.Single<EntityRef.EntityInstance<Issue2>> {
        return issueRepository
            .observeIssue(id)
            .map { EntityRef.EntityInstance(it) }
    }

    /**
     * Fetch an [EntityRef.EntityInstance] for the [EntityRef.EntityReference] provided.
     * References to anything other than an issue yield an empty result.
     *
     * @param [reference] to fetch an instance of.
     */
    override fun <T : Identifiable> observeContent(reference: EntityRef.EntityReference<T>): io.reactivex.Maybe<EntityRef.EntityInstance<T>> {
        // Exact KClass equality: only references typed Issue2 resolve, so subclasses and other
        // types get the empty result. The cast below holds because items come only from the Issue2
        // branch, where T is Issue2.
        return (if (reference.type.kotlin == Issue2::class) {
            fetchIssue(reference.id).toMaybe()
        } else {
            io.reactivex.Maybe.empty()
        })
            .map { it as EntityRef.EntityInstance<T> }
    }
}
