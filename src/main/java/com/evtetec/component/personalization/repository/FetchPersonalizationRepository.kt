/*
 * Builds, for one card's data, a single function that fills in whichever personalization values
 * its default personalization leaves unset. Each private create*Reducer method asks one source for
 * one value and wraps it in a State: Value when the source yields one, Initial when it yields
 * nothing, and Empty when it fails. That State becomes a function that copies it into the matching
 * personalization interface. createReducers picks which of the eight reducers to build from the
 * default personalization. fetchPersonalization merges their Singles and composes the emitted
 * functions onto a seed that applies the default personalization; callers then apply the resulting
 * function to their data.
 */
package com.evtetec.component.personalization.repository

import android.net.Uri
import app.permission.IssuePermission
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.withDefaultPersonalization
import com.evtetec.prism.card.withPersonalization
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.EnabledPersonalization
import com.evtetec.prism.card.personalization.PermissionPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.Personalization.State
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.card.personalization.UriPersonalization
import com.evtetec.prism.card.personalization.ValuePersonalization
import com.evtetec.prism.card.personalization.VisiblePersonalization
import com.evtetec.prism.card.personalization.isBookmarkUnset
import com.evtetec.prism.card.personalization.isDownloadUnset
import com.evtetec.prism.card.personalization.isEnabledEmpty
import com.evtetec.prism.card.personalization.isFollowUnset
import com.evtetec.prism.card.personalization.isPermissionEmpty
import com.evtetec.prism.card.personalization.isProgressUnset
import com.evtetec.prism.card.personalization.isUriEmpty
import com.evtetec.prism.card.personalization.isValueEmpty
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A repository that has the ability to fill back in all of the Personalization values that are
 * still unset, adding them as they become available.
 */
class FetchPersonalizationRepository(
            /**
             * The bookmark state of the card
             */
            private val bookmarkPersonalizationRepository: PersonalizationDataSource,

            /**
             * Whether the component is saved as per the follow save
             */
            private val followPersonalizationRepository: ComponentPersonalizationRepository,

            /**
             * The progress state to be used to show progress in the card
             */
            private val progressPersonalizationRepository: CardSource,

            /**
             * The download state of the item represented by the card
             */
            private val downloadPersonalizationRepository: DownloadPersonalizationRepository,

            /**
             * Gives card navigation Uri
             */
            private val navigationPersonalizationRepository: CardImageSource,

            /**
             * The Series to Progress State used to determine whether the series is in progress
             */
            private val seriesProgressPersonalizationRepository: SavedStateSource,

            /**
             * The permission state of the card
             */
            private val permissionPersonalizationRepository: CardDetailSource,

            /**
             * The playback state of the card
             */
            private val playbackPersonalizationRepository: ContentStateSource,

            /**
             * The Default [Personalization] that is given to the card from the original source
             */
            private val defaultPersonalizationFactory: Personalization.Factory
) {

    /**
     * canDownloadComponent is called as soon as this method runs, but its result is subscribed
     * only when the merged Single is. Because defaultIfEmpty and recoverFromCastFailure turn empty
     * and failing results into a State, the returned Single emits exactly one reducer and does not
     * error from the source stream.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createBookmarkReducer(
            data: Data
    ): Single<(Data) -> Data> = (bookmarkPersonalizationRepository.canDownloadComponent(data)
            .toMaybe()
            .map<State<Boolean>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure())
            .map { newBookmarkState: State<Boolean> ->

                { currentData: Data ->
                    val bookmarkPersonalization = currentData.personalization
                    // The reducer runs later, on whatever data it is handed. If that data's
                    // personalization is not a BookmarkPersonalization, require throws
                    // IllegalArgumentException at that moment, outside the Rx chain, so
                    // recoverFromCastFailure cannot turn it into State.Empty.
                    require(bookmarkPersonalization is BookmarkPersonalization)

                    // The State is captured once from the source and reused on every call, so
                    // applying this reducer to two different data objects writes the same bookmark
                    // State into both.
                    val newPersonalization =
                            bookmarkPersonalization.withBookmarkState(newBookmarkState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * Same shape as the bookmark reducer: getCardDetail's result is stored as
     * State<IssuePermission>. An empty result becomes State.Initial, and an error becomes
     * State.Empty.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createPermissionReducer(
            data: Data
    ): Single<(Data) -> Data> = (permissionPersonalizationRepository.getCardDetail(data)
            .toMaybe()
            .map<State<IssuePermission>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure())
            .map { newPermissionState: State<IssuePermission> ->

                { currentData: Data ->
                    val permissionPersonalization = currentData.personalization
                    // Precondition checked only when the reducer is applied; a mismatched
                    // personalization throws rather than being skipped.
                    require(permissionPersonalization is PermissionPersonalization)

                    val newPersonalization =
                            permissionPersonalization.withPermissionState(newPermissionState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * The download source is keyed by data.contentInfo() instead of the whole data. Its result is
     * mapped directly, without a toMaybe step, before the same Initial/Empty fallbacks apply.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createDownloadReducer(
            data: Data
    ): Single<(Data) -> Data> = (downloadPersonalizationRepository.observeDownloadState(data.contentInfo())
            .map<State<DownloadState>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure())
            .map { newDownloadState: State<DownloadState> ->

                { currentData: Data ->
                    val downloadPersonalization = currentData.personalization
                    // Requires DownloadPersonalization on the data being reduced, which may differ
                    // from the data the source was queried with.
                    require(downloadPersonalization is DownloadPersonalization)
                    val newPersonalization =
                            downloadPersonalization.withDownloadState(newDownloadState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * The saved flag from isComponentSaved is not written as a bookmark. It is written through
     * withVisible, so this reducer sets the visibility State of a VisiblePersonalization.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createFollowReducer(
            data: Data
    ): Single<(Data) -> Data> = followPersonalizationRepository.isComponentSaved(data)
            .toMaybe()
            .map<State<Boolean>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure()
            .map { newSavedItemState: State<Boolean> ->

                { currentData: Data ->
                    val savedItemPersonalization = currentData.personalization
                    // Throws IllegalArgumentException when applied to data whose personalization
                    // lacks VisiblePersonalization.
                    require(savedItemPersonalization is VisiblePersonalization)
                    val newPersonalization =
                            savedItemPersonalization.withVisible(newSavedItemState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * getImageUri supplies the Uri written through withUri. Initial means no Uri was produced, and
     * Empty means the lookup failed.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createNavigationReducer(
            data: Data
    ): Single<(Data) -> Data> = navigationPersonalizationRepository.getImageUri(data)
            .toMaybe()
            .map<State<Uri>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure()
            .map { newNavigationState: State<Uri> ->

                { currentData: Data ->
                    val navigationPersonalization = currentData.personalization
                    // Same precondition pattern: the reducer fails fast if the personalization
                    // cannot hold a Uri.
                    require(navigationPersonalization is UriPersonalization)
                    val newPersonalization =
                            navigationPersonalization.withUri(newNavigationState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * loadContentState's result is kept untyped as State<Any> and passed to withValue. Whatever
     * type the source produces reaches ValuePersonalization unchanged.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createPlaybackReducer(
            data: Data
    ): Single<(Data) -> Data> = (playbackPersonalizationRepository.loadContentState(data)
            .toMaybe()
            .map<State<Any>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure())
            .map { newProgressState: State<Any> ->

                { currentData: Data ->
                    val playbackPersonalization = currentData.personalization
                    // Throws IllegalArgumentException when applied to data whose personalization
                    // is not a ValuePersonalization.
                    require(playbackPersonalization is ValuePersonalization)
                    val newPersonalization =
                            playbackPersonalization.withValue(newProgressState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * loadCard's result is mapped directly, with no toMaybe step. A ProgressValue becomes
     * State.Value, nothing becomes State.Initial, and an error becomes State.Empty.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createProgressReducer(
            data: Data
    ): Single<(Data) -> Data> = progressPersonalizationRepository.loadCard(data)
            .map<State<ProgressValue>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure()
            .map { newProgressState: State<ProgressValue> ->

                { currentData: Data ->
                    val progressPersonalization = currentData.personalization
                    // Requires ProgressPersonalization on the data being reduced; otherwise
                    // applying the reducer throws.
                    require(progressPersonalization is ProgressPersonalization)
                    val newPersonalization =
                            progressPersonalization.withProgressState(newProgressState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    /**
     * isSaved's Boolean is written through withEnabled, so this reducer sets the enabled State
     * rather than a saved or bookmark State.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> createSeriesProgressReducer(
            data: Data
    ): Single<(Data) -> Data> = seriesProgressPersonalizationRepository.isSaved(data)
            .toMaybe()
            .map<State<Boolean>> { State.Value(it) }
            .defaultIfEmpty(State.Initial())
            .recoverFromCastFailure()
            .map { newSeriesProgressState: State<Boolean> ->

                { currentData: Data ->
                    val seriesProgressPersonalization = currentData.personalization
                    // Throws IllegalArgumentException when applied to data whose personalization
                    // is not an EnabledPersonalization.
                    require(seriesProgressPersonalization is EnabledPersonalization)
                    val newPersonalization =
                            seriesProgressPersonalization.withEnabled(newSeriesProgressState)

                    currentData.withPersonalization(newPersonalization)
                }
            }
            .toSingle()

    // Any failure, including a failed cast, falls back to an empty state
    @Suppress("UNCHECKED_CAST")
    private fun <T> Maybe<State<T>>.recoverFromCastFailure(): Maybe<State<T>> =
            (cast(State::class.java) as Maybe<State<T>>).onErrorResumeNext(Maybe.just(State.Empty<T>()))

    // Only the personalization values still unset in the default personalization get a reducer
    private inline fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            /**
             * Returns a sequence of exactly eight entries, null wherever a value is already set.
             * For example, if only isBookmarkUnset and isUriEmpty are true, the sequence holds the
             * bookmark and navigation Singles plus six nulls, and fetchPersonalization keeps just
             * those two.
             */
            Data.createReducers(): Sequence<Single<(Data) -> Data>?> {
        // The checks run against the default personalization built from this data, not the data's
        // current personalization. A value the factory already supplies is therefore never
        // fetched.
        val personalization = withDefaultPersonalization(defaultPersonalizationFactory)

        val bookmarkReducer =
                if (personalization.isBookmarkUnset) createBookmarkReducer<Detail, Data>(this) else null

        val visibleReducer =
                if (personalization.isFollowUnset) createFollowReducer<Detail, Data>(this) else null

        val progressReducer =
                if (personalization.isProgressUnset) createProgressReducer<Detail, Data>(this) else null

        // Each create call below invokes its source immediately when chosen. Subscription still
        // waits until merge in fetchPersonalization.
        val downloadReducer: Single<(Data) -> Data>? =
                if (personalization.isDownloadUnset) createDownloadReducer<Detail, Data>(this) else null

        val navigationReducer: Single<(Data) -> Data>? =
                if (personalization.isUriEmpty) createNavigationReducer<Detail, Data>(this) else null

        val seriesProgressReducer: Single<(Data) -> Data>? =
                if (personalization.isEnabledEmpty) createSeriesProgressReducer<Detail, Data>(this) else null

        val progressValueReducer: Single<(Data) -> Data>? =
                if (personalization.isValueEmpty) createPlaybackReducer<Detail, Data>(this) else null

        val permissionReducer: Single<(Data) -> Data>? =
                if (personalization.isPermissionEmpty) createPermissionReducer<Detail, Data>(this) else null

        // This fixed order decides the order in which merge subscribes to the Singles. It does not
        // decide the order in which reducers are composed; that follows completion.
        return sequenceOf(
                bookmarkReducer, visibleReducer, progressReducer,
                downloadReducer, navigationReducer, seriesProgressReducer, progressValueReducer,
                permissionReducer
        )
    }

    /**
     * merge subscribes to every kept Single and emits reducers as each completes, and reduce folds
     * them left onto the seed. If bookmark completes before progress, the result is {
     * progress(bookmark(seed(it))) }, so the default personalization is applied before any fetched
     * value. With no reducers kept, merge completes empty and the Single emits the seed alone. An
     * error from a source becomes State.Empty before it reaches merge, so such errors do not fail
     * this Single.
     */
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> fetchPersonalization(
            data: Data
    ): Single<(Data) -> Data> =
            Single.merge(data.createReducers<Detail, Data>().filterNotNull().asIterable())
                    .reduce(
                            { d: Data ->
                                d.withPersonalization(d.withDefaultPersonalization(defaultPersonalizationFactory))
                            },
                            { reductionAggregate, reductionStep -> { reductionStep(reductionAggregate(it)) } }
                    )
}
