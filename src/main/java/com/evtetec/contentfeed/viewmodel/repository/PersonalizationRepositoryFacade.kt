/*
 * Fills in a component's personalization from the repository and applies bookmark changes to it.
 * updateComponentData builds up to three reducers, each a Single that yields a function setting
 * one state value; it merges them and folds them over the starting personalization, then maps the
 * result back onto the component. The starting personalization comes from resolvePersonalization,
 * which swaps an UnknownPersonalization for the factory's default. Bookmark add and remove share
 * setBookmark, which calls the repository only when the value would change and builds the updated
 * component once that call completes.
 */
package com.evtetec.contentfeed.viewmodel.repository

import com.evtetec.extensions.findByType
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ProgressCompletedState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkedPersonalization
import com.evtetec.prism.card.personalization.DownloadStatePersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.ProgressCompletedPersonalization
import com.evtetec.prism.card.personalization.UnknownPersonalization
import com.evtetec.prism.card.personalization.bookmarked
import com.evtetec.prism.card.personalization.isBookmarkable
import com.evtetec.prism.card.personalization.isDownloadable
import com.evtetec.prism.card.update
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.cast
import java.util.concurrent.Callable

class PersonalizationRepositoryFacade(
    private val personalizationRepository: PersonalizationRepository,
    private val defaultPersonalizationFactory: () -> Personalization
) {

    /**
     * Any repository error becomes State.Unknown here, so a failed lookup leaves that value
     * unknown instead of failing the whole update.
     */
    private fun <T> castState(single: Single<Personalization.State.BooleanStateValue<T>>) =
        single.cast<Personalization.State<T>>().onErrorReturnItem(Personalization.State.Unknown())

    /**
     * Create a reducer for bookmarks
     */
    private fun createBookmarkedReducer(
        state: Personalization,
        componentData: ComponentData<*>
    ): Single<(Personalization) -> BookmarkedPersonalization>? =
        if (state.isBookmarkable()) {
            // The reducer requires the accumulated personalization to still be a
            // BookmarkedPersonalization when it runs; a value of any other type throws inside
            // reduce and the Single errors.
            castState(personalizationRepository.getBookmarkState(componentData)).map { state: Personalization.State<Boolean> ->
                { reduction: Personalization ->
                    require(reduction is BookmarkedPersonalization)
                    reduction.withValue(state)
                }
            }
        } else {
            null
        }

    private fun createDownloadStateReducer(
        state: Personalization,
        componentData: ComponentData<*>
    ): Single<(Personalization) -> DownloadStatePersonalization>? =
        if (state.isDownloadable()) {
            castState(personalizationRepository.getDownloadState(componentData)).map { state: Personalization.State<DownloadState> ->
                val result: (Personalization) -> DownloadStatePersonalization = { reduction ->
                    require(reduction is DownloadStatePersonalization)
                    reduction.withValue(state)
                }
                // The explicit type on result gives the lambda the reducer type that the map
                // expects.
                result
            }
        } else {
            null
        }

    private fun createProgressCompletedReducer(
        state: Personalization,
        componentData: ComponentData<*>
    ): Single<(Personalization) -> ProgressCompletedPersonalization>? =
        if (state.isDownloadable() && state is ProgressCompletedPersonalization) {
            // Gated on both isDownloadable and the concrete type, so a downloadable
            // personalization that is not ProgressCompletedPersonalization gets no progress
            // reducer.
            castState(personalizationRepository.getProgressCompleted(componentData))
                .map { state: Personalization.State<ProgressCompletedState> ->
                    { reduction: Personalization ->
                        require(reduction is ProgressCompletedPersonalization)
                        reduction.withValue(state)
                    }
                }
        } else {
            null
        }

    /**
     * Resolve personalization if it is unknown via lookup and update the given component
     */
    fun updateComponentData(componentData: ComponentData<*>): Single<ComponentData<*>> {
        // An UnknownPersonalization is replaced here by the factory default, which is the seed for
        // the fold below.
        val state: Personalization = resolvePersonalization(componentData)

        // Null entries are reducers whose kind does not apply to this personalization. The list
        // can be empty; the fold then yields the seed unchanged.
        val reducers: List<Single<out (Personalization) -> Personalization>> =
            sequenceOf(
                createBookmarkedReducer(state, componentData),
                createProgressCompletedReducer(state, componentData),
                createDownloadStateReducer(state, componentData)
            )
            .filterNotNull()
            .toList()

        // Reducers are applied in the order their Singles emit, not in list order, so each
        // withValue result must still satisfy the type checks of the reducers that follow it.
        return Single.merge(reducers)
            .reduce(state, ReductionApplier)
            .map(ReductionToComponentMapper(componentData))
    }

    /**
     * Short circuit set bookmark if no change required or use the given updater to update bookmark
     */
    private fun setBookmark(
        state: Personalization,
        componentData: ComponentData<*>,
        updater: (ComponentData<*>) -> Completable,
        value: Boolean
    ): Single<ComponentData<*>> {
        // Worked case: if the current bookmark value is true and value is true, takeIf drops it
        // and the call errors. If bookmarked() returns null, the comparison is true and the update
        // goes ahead.
        val bookmarked: BookmarkedPersonalization? =
            state.findByType<BookmarkedPersonalization>()?.takeIf { it.bookmarked()?.value != value }
        // The updater runs only when a change is needed. BookmarkCallable is called only after the
        // Completable completes, so an updater error reaches the caller and no component is built.
        return if (bookmarked != null) {
            updater(componentData)
                .toSingle(
                    BookmarkCallable(
                        bookmarked,
                        updater,
                        componentData,
                        value
                    )
                )
        } else {
            // This error covers both an unchanged value and a personalization that has no
            // BookmarkedPersonalization.
            Single.error(IllegalArgumentException("Cannot set bookmark $componentData to $value"))
        }
    }

    /**
     * Set the given bookmark state on the component
     */
    private class BookmarkCallable(
        private val bookmarked: BookmarkedPersonalization,
        private val updater: (ComponentData<*>) -> Completable,
        private val componentData: ComponentData<*>,
        private val value: Boolean
    ) : Callable<ComponentData<*>> {

        /**
         * This builds a new component from the new bookmark value and does not read the repository
         * again.
         */
        override fun call(): ComponentData<*> {
            return bookmarked.withValue(
                Personalization.State.BooleanStateValue(
                    value
                )
            )
                .let {
                    componentData.update(it)
                }
        }
    }

    /**
     * Get the current bookmark state of the given component state; then add bookmark and return updated component
     */
    fun addBookmark(componentData: ComponentData<*>) = setBookmark(
        resolvePersonalization(componentData),
        componentData,
        personalizationRepository::addBookmark,
        true
    )

    /**
     * This mirrors addBookmark with false, so removing a bookmark that is already absent ends in
     * the same IllegalArgumentException.
     */
    fun removeBookmark(componentData: ComponentData<*>) = setBookmark(
        resolvePersonalization(componentData),
        componentData,
        personalizationRepository::removeBookmark,
        false
    )

    /**
     * Resolve unknown personalizations.
     */
    private fun resolvePersonalization(componentData: ComponentData<*>) =
        componentData.personalization.takeUnless { it is UnknownPersonalization }
            ?: defaultPersonalizationFactory.invoke()

    private class ReductionToComponentMapper(val componentData: ComponentData<*>) :
        Function<Personalization, ComponentData<*>> {

        override fun apply(it: Personalization): ComponentData<*> {
            // If the fold changed nothing, the original component is returned as is. A default
            // that replaced an UnknownPersonalization is not equal to it, so update is applied.
            return if (it == componentData.personalization) {
                componentData
            } else {
                componentData.update(it)
            }
        }
    }

    /**
     * This is the accumulator for reduce: each reducer receives the personalization produced by
     * the one before it.
     */
    private object ReductionApplier : BiFunction<Personalization, (Personalization) -> Personalization, Personalization> {
        override fun apply(
            reduction: Personalization,
            reducer: (Personalization) -> Personalization
        ) =
            reducer(reduction)
    }
}
