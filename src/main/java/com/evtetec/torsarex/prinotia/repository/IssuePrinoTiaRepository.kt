/*
 * Serves an issue's detail feed as a PageSource that loads everything in one request. fetchAll
 * reads the issue entity at a FeedTarget's url and turns it into a PrinoTia with
 * buildIssueDetailFeed, which uses the string resources. fetchPage adds no further pages, and an
 * EmptyTarget makes both fetch methods throw.
 */
package com.evtetec.torsarex.prinotia.repository

import app.android.StringResources
import app.card2.PrinoTia
import browse.loader.PageSource
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOptionModel
import com.evtetec.model.core.ViewOption
import com.evtetec.torsarex.prinotia.buildIssueDetailFeed
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Maybe
import io.reactivex.Observable
import issue.network.IssueEntityService

class IssuePrinoTiaRepository(
    private val issueEntityApi: IssueEntityService,
    private val stringHelper: StringResources
) : PageSource {
    override fun fetchAll(
        dataSource: NavigationTarget,
        filters: List<SearchFilter>,
        sortOption: SortOptionModel?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        // The when is used as an expression, so it must cover every target kind. EmptyTarget
        // throws while the Observable is being built, before any subscription, so the error does
        // not arrive through onError.
        return when (dataSource) {
            is NavigationTarget.FeedTarget -> {
                issueEntityApi.fetchIssueEntity(dataSource.url).map {
                    it.buildIssueDetailFeed(stringHelper)
                }.toObservable()
            }
            is NavigationTarget.EmptyTarget -> throw IllegalStateException("This Repository doesn't support Downloads")
        }
    }

    override fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOptionModel?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        return when (dataSource) {
            is NavigationTarget.FeedTarget -> {
                // No items are emitted for any page value or count.
                Observable.empty()
            }
            is NavigationTarget.EmptyTarget -> throw IllegalStateException("This Repository doesn't support Downloads")
        }
    }

    override fun loadPlaceholder(placeholderComponentData: ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard>): Maybe<ComponentData<out ComponentDetail>> {
        // Placeholder cards are never resolved here, because the Maybe completes with no value.
        return Maybe.empty()
    }
}
