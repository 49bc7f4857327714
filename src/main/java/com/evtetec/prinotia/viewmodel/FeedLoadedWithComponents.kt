/*
 * Turns a list of personalized components into feed actions: the loaded feed carrying those
 * components, then the results of the factory's section loading, with the layout section, filters,
 * sort and view options captured at construction and forwarded unchanged.
 */
package com.evtetec.prinotia.viewmodel

import app.query.LayoutSection
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits the loaded feed with the personalized components, followed by the feed sections.
 */
internal class FeedLoadedWithComponents(
    private val feedLoaded: FeedAction.FeedLoaded,
    private val factory: PrinoTiaResultFactory,
    private val layoutSection: LayoutSection,
    private val filters: List<SearchFilter>,
    private val sort: SortOption2?,
    private val viewOptions: List<ViewOption>
) : (List<ComponentData<out ComponentDetail>>) -> ObservableSource<out FeedAction> {

    /**
     * concatWith subscribes to the section stream only after the loaded feed has been emitted; the
     * section loader gets both the new components and the components the feed originally held.
     */
    override fun invoke(personalizedResolvedComponents: List<ComponentData<out ComponentDetail>>): ObservableSource<out FeedAction> =
        Observable
            .just<FeedAction>(
                feedLoaded.copy(
                    components = personalizedResolvedComponents
                )
            )
            .concatWith(
                (factory::loadFeedSections)(
                    personalizedResolvedComponents,
                    feedLoaded.components,
                    layoutSection,
                    filters,
                    sort,
                    viewOptions
                )
            )

}
