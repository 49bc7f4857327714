/*
 * Turns bookmark requests and repository bookmark events into functions that update a
 * Personalization. addBookmark and removeBookmark read the component's bookmark state, using a
 * default personalization when none is set. They call the repository only when that state is
 * neither updating nor already at the target value, then emit a function that sets the bookmark to
 * that value. bookmarkChangeEvents maps each repository event to pairs of an entity reference and
 * an updater.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.withDefaultPersonalization
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withBookmark
import io.reactivex.Completable
import io.reactivex.Maybe
import reactive.maybeError
import util.castOrNullOf

internal class BookmarkPersonalizationActions(
    private val personalizationRepository: PersonalizationDataSource,
    private val defaultPersonalizationFactory: Personalization.Factory,
) {

    /**
     * && binds tighter than ||, so any Updating state matches whatever the target is; Value(true)
     * with target true also matches, so addBookmark sends nothing.
     */
    private fun matchesBookmarkState(bookmarkState: Personalization.State<Boolean>, targetValue: Boolean) =
        bookmarkState is Personalization.State.Updating<*> || bookmarkState is Personalization.State.Value<*> &&
            bookmarkState.data == targetValue

    /**
     * A personalization that is not a BookmarkPersonalization becomes null here and ends in an
     * error Maybe instead of a request.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> bookmarkRequest(
        componentData: Data,
        bookmarkAction: (Data) -> Completable,
        targetValue: Boolean,
    ): Maybe<(Personalization) -> Personalization> =
        componentData
            .withDefaultPersonalization(defaultPersonalizationFactory)
            .castOrNullOf(BookmarkPersonalization::class)
            ?.let {
                when {
                    // Empty means no repository call and no state change.
                    matchesBookmarkState(it.bookmarkState, targetValue) -> Maybe.empty()
                    else -> bookmarkAction(componentData).andThenJust { personalization: Personalization ->
                        require(personalization is BookmarkPersonalization)
                        // The require above makes the updater throw IllegalArgumentException for
                        // any other personalization type.
                        personalization.withBookmark(targetValue)
                    }
                }
            }
            ?: maybeError("Cannot set bookmark state to $targetValue for $componentData")

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> removeBookmark(componentData: Data) =
        bookmarkRequest(componentData, personalizationRepository::removeComponent, targetValue = false)

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> addBookmark(componentData: Data):
        Maybe<(Personalization) -> Personalization> =
        bookmarkRequest(componentData, personalizationRepository::addComponent, targetValue = true)

    /**
     * RemoveBookmark sets false for every reference, while UpdateBookmark takes each reference's
     * value from bookmarkUpdates, so {A→true} gives A the state Value(true).
     */
    fun bookmarkChangeEvents() =
        personalizationRepository
            .componentEvents()
            .map { bookmarkChange ->
                val bookmarkUpdateFunctionFactory: (EntityRef.EntityReference<*>) -> Personalization.State<Boolean> =
                    when (bookmarkChange) {
                        is BookmarkUpdate.RemoveBookmark -> { { Personalization.State.Value(false) } }

                        is BookmarkUpdate.UpdateBookmark ->
                            { reference ->
                                Personalization.State.Value(
                                    requireNotNull(bookmarkChange.bookmarkUpdates[reference]),
                                )
                            }
                    }

                // Personalizations of other types pass through unchanged.
                bookmarkChange.references().map { reference ->
                    reference to { personalization: Personalization ->
                        when (personalization) {
                            is BookmarkPersonalization -> {
                                // The lookup runs only when the updater is applied, so a reference
                                // missing from bookmarkUpdates throws IllegalArgumentException
                                // then, not when the event is mapped.
                                val bookmarkState = bookmarkUpdateFunctionFactory(reference)
                                personalization.withBookmarkState(bookmarkState)
                            }

                            else -> personalization
                        }
                    }
                }
            }
}
