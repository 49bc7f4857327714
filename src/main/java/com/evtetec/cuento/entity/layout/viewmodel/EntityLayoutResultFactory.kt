/*
 * Turns layout-screen intents into streams of EntityLayoutAction results for an MVI reducer.
 * Loading fetches the layout, personalizes its header and adds content to it, then merges four
 * streams: the initial result, live progress for a header download that is already active, reloads
 * on login or entitlement changes, and the bookmark, follow, progress and download change streams.
 * Each personalization intent first emits an updating state and a start toast, then the request's
 * transitions and a success toast, with a rollback transition on failure. Telemetry goes through
 * the courier and the shared context builder, and a shared-preferences flag controls the one-time
 * popup.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.content.SharedPreferences
import com.evtetec.ConnectivityService
import com.evtetec.component.personalization.repository.BookmarkPersonalizationActions
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository
import com.evtetec.component.personalization.repository.DownloadPersonalizationActions
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.component.personalization.repository.CardImageSource
import com.evtetec.component.personalization.repository.CardSource
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.component.personalization.repository.ContentStateSource
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationActions
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.ProgressPersonalizationActions
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.component.personalization.repository.SynchronizedRequestDownloadPersonalizationRepository
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutBackEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutDismissedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutRefreshEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutShownEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityContentInteractionEvent
import com.evtetec.cuento.entity.layout.telemetry.SectionSelectedEvent
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import com.evtetec.entitlement.userIsEntitled
import com.evtetec.extensions.getSdkVersion
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.mvi.MviProcessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.EmptyPersonalization
import com.evtetec.prism.card.personalization.FollowPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.card.personalization.bookmarkStateAccessor
import com.evtetec.prism.card.personalization.downloadStateAccessor
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.prism.card.personalization.followStateAccessor
import com.evtetec.prism.card.personalization.progressStateAccessor
import com.evtetec.prism.card.personalization.rollbackUpdatingTransition
import com.evtetec.prism.card.personalization.updatingTransition
import com.evtetec.settings.data.DownloadPreference
import app.content2.DownloadPreferenceStore
import domain.entitlement.EntitlementSet
import galteno.ProblemEvent
import ui.layout.LayoutIdentifier
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import reactive.Empty

/**
 * Handles each LayoutAction by returning an Observable of EntityLayoutAction through process. The
 * constructor's repositories are wrapped into action helpers and one fetch repository when the
 * object is built, so every later call reuses those same instances. doOnRefresh is invoked just
 * before each reload caused by an authorization change.
 */
class EntityLayoutResultFactory(
    private val repository: LayoutLoader,
    private val courier: SendingCourier,
    private val entityLayoutContextBuilder: EntityLayoutContextBuilder,
    private val entitlementRepository: EntitlementSet<*>,
    private val oneIdRepository: OneIdRepository,
    bookmarkPersonalizationRepository: PersonalizationDataSource,
    followPersonalizationRepository: ComponentPersonalizationRepository,
    progressPersonalizationRepository: CardSource,
    downloadPersonalizationRepository: DownloadPersonalizationRepository,
    navigationPersonalizationRepository: CardImageSource,
    seriesProgressPersonalizationRepository: SavedStateSource,
    permissionPersonalizationRepository: CardDetailSource,
    playbackPersonalizationRepository: ContentStateSource,
    defaultPersonalizationFactory: Personalization.Factory,
    private val fetchContentRepository: ContentReferenceSource,
    internal val withContent: ContentMerger,
    private val downloadSettingsRepository: DownloadPreferenceStore,
    private val connectivityService: ConnectivityService,
    private val sharedPreferences: SharedPreferences?,
    private val layoutTelemetryContextContentReferenceSource: EntityLayoutReferenceResolver,
    private val doOnRefresh: () -> Unit
) : MviProcessor<LayoutAction, EntityLayoutAction> {

    /**
     * Serves both the add and remove bookmark requests and the bookmark change stream.
     */
    private val bookmarkPersonalizationActions = BookmarkPersonalizationActions(
        bookmarkPersonalizationRepository,
        defaultPersonalizationFactory
    )

    /**
     * Besides the repository and factory, this receives a callback that sends
     * EntityLayoutShownEvent through the courier. When that callback runs is decided inside
     * FollowPersonalizationActions.
     */
    private val followPersonalizationActions = FollowPersonalizationActions(
        followPersonalizationRepository,
        defaultPersonalizationFactory,
        { courier.send(EntityLayoutShownEvent) }
    )

    /**
     * Serves the mark-completed and remove-progress requests and the progress change stream.
     */
    private val progressPersonalizationActions = ProgressPersonalizationActions(
        progressPersonalizationRepository,
        defaultPersonalizationFactory
    )

    /**
     * This one wrapped instance is shared by the download actions, the fetch repository and
     * activeDownloadUpdates, so all download traffic goes through the same object rather than the
     * raw repository.
     */
    private val synchronizedDownloadRepository: DownloadPersonalizationRepository =
        SynchronizedRequestDownloadPersonalizationRepository(
            downloadPersonalizationRepository
        )
    /**
     * Built on the wrapped repository, not the constructor parameter, so download requests and
     * their change stream go through the shared instance.
     */
    private val downloadPersonalizationActions = DownloadPersonalizationActions(
        synchronizedDownloadRepository,
        defaultPersonalizationFactory
    )

    /**
     * Combines all eight personalization sources with the default factory. It is used only when a
     * header arrives with EmptyPersonalization and the user is entitled.
     */
    private val fetchPersonalizationRepository = FetchPersonalizationRepository(
        bookmarkPersonalizationRepository,
        followPersonalizationRepository,
        progressPersonalizationRepository,
        synchronizedDownloadRepository,
        navigationPersonalizationRepository,
        seriesProgressPersonalizationRepository,
        permissionPersonalizationRepository,
        playbackPersonalizationRepository,
        defaultPersonalizationFactory
    )

    /**
     * Side effects in several branches run when process is called, not when the result is
     * subscribed. Examples are courier events, context-builder updates and the preference write.
     * Re-subscribing to a returned Observable therefore does not repeat them, although it does
     * repeat any work done inside the stream.
     */
    override fun process(intent: LayoutAction): Observable<EntityLayoutAction> {
        // Initialize and RetryInitialize pass the popup placeholder through. Refresh omits it, so
        // a refreshed layout never offers the popup.
        return when (intent) {
            is LayoutAction.Initialize -> createResultInitialize(intent.layoutIdentifier, intent.popupView)
            is LayoutAction.RetryInitialize -> createResultInitialize(intent.layoutIdentifier, intent.popupView)
            is LayoutAction.Stop -> updateDownloadSettingsToAlwaysAllow()
            is LayoutAction.Reset -> sendSecondaryTelemetryEvent()
            is LayoutAction.Play -> sendPrimaryTelemetryEvent()
            is LayoutAction.AddBookmark -> addBookmark(intent.componentData)
            is LayoutAction.RemoveBookmark -> removeBookmark(intent.componentData)
            is LayoutAction.AddFollow -> addFollow(intent.componentData)
            is LayoutAction.RemoveFollow -> removeFollow(intent.componentData)
            is LayoutAction.MarkProgressCompleted -> markProgressCompleted(intent.componentData)
            is LayoutAction.RemoveProgress -> removeProgress(intent.componentData)
            is LayoutAction.Download -> download(intent.componentData, intent.ignoreMobileDataSettings)
            is LayoutAction.CancelDownload -> cancelDownload(intent.componentData)
            is LayoutAction.DeleteDownload -> deleteDownload(intent.componentData)
            is LayoutAction.ShareEntity -> Observable.just(EntityLayoutAction.ShareEntity(intent.share, intent.contentReference))
            // Reload performs no loading here. It only emits Load for the reducer.
            LayoutAction.Reload -> Observable.just(EntityLayoutAction.Load)
            // The toast was dismissed; Load clears it.
            LayoutAction.DismissToast -> Observable.just(EntityLayoutAction.Load)
            // Pause records the popup as shown and answers with Retry. From then on
            // getPopupViewIfShown returns null on every later load.
            LayoutAction.Pause -> markEntityPopupViewShown()
            is LayoutAction.Refresh -> createResultInitialize(intent.layoutIdentifier)
            is LayoutAction.SectionSelected -> handleMenuAction(intent)
            is LayoutAction.SectionSelectedById -> handleSelectAction(intent)
            is LayoutAction.Dismiss -> Observable.just(EntityLayoutAction.Dismiss)
            is LayoutAction.Exit -> Observable.just(EntityLayoutAction.Close)
            is LayoutAction.Navigate -> Observable.just(EntityLayoutAction.Navigate(intent.uri))
        }
    }

    /**
     * Handles the Stop intent by storing ALWAYS_ALLOW. The result of setDownloadPreference is
     * converted to an Observable. Because download reads the same preference, later downloads on a
     * metered network skip the confirmation dialog.
     */
    private fun updateDownloadSettingsToAlwaysAllow(): Observable<EntityLayoutAction> {
        return downloadSettingsRepository.setDownloadPreference(DownloadPreference.ALWAYS_ALLOW)
            .toObservable()
    }

    // The notification permission is requested up front on API 33 and above.
    private fun Observable<EntityLayoutAction>.withNotificationPermissionCheck(): Observable<EntityLayoutAction> =
        if (getSdkVersion() >= 33) {
            // startWithArray puts both items, in this order, before any upstream item. Example: on
            // API 33 an online download emits RequestAndroidPermission, then Reset, then the
            // updating state, the start toast, the transitions and the success toast.
            startWithArray(
                EntityLayoutAction.RequestAndroidPermission(AndroidPermission.PostNotificationsPermission),
                EntityLayoutAction.Reset
            )
        } else {
            // Below API 33 the stream is returned unchanged and nothing is prepended.
            this
        }

    /**
     * The tab title is stored in the context builder before the section event is sent. Both happen
     * when the intent is processed. The emitted action carries only the index.
     */
    private fun handleMenuAction(action: LayoutAction.SectionSelected): Observable<EntityLayoutAction> {
        entityLayoutContextBuilder.setTabSelected(action.title)
        courier.send(SectionSelectedEvent(action.title))
        return Observable.just(
            EntityLayoutAction.SectionSelected(action.whichIndex)
        )
    }

    /**
     * Same as handleMenuAction, except the selection is forwarded by section id instead of by
     * index.
     */
    private fun handleSelectAction(action: LayoutAction.SectionSelectedById): Observable<EntityLayoutAction> {
        entityLayoutContextBuilder.setTabSelected(action.title)
        courier.send(SectionSelectedEvent(action.title))
        return Observable.just(
            EntityLayoutAction.SectionSelectedById(action.sectionId)
        )
    }

    /**
     * Handles the Reset intent. It sends the refresh telemetry event right away and answers with
     * Stop.
     */
    private fun sendSecondaryTelemetryEvent(): Observable<EntityLayoutAction> {
        courier.send(EntityLayoutRefreshEvent)
        return Observable.just(EntityLayoutAction.Stop)
    }

    /**
     * Handles the Play intent. It sends the back telemetry event right away and answers with
     * Start.
     */
    private fun sendPrimaryTelemetryEvent(): Observable<EntityLayoutAction> {
        courier.send(EntityLayoutBackEvent)
        return Observable.just(EntityLayoutAction.Start)
    }

    /**
     * Refresh is emitted first on subscription, before the layout load finishes. After loading,
     * the context builder gets the resolved reference and a selected tab. The tab is the first
     * section's title only when there are at least two sections: with sections A and B it is "A",
     * and with a single section it is null. An error that reaches the end sends ProblemEvent and
     * EntityLayoutDismissedEvent, emits Back and ends the whole stream, merged children included.
     */
    private fun createResultInitialize(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupPlaceholder? = null
    ): Observable<EntityLayoutAction> {
        // This is set before the load starts, so the context holds the identifier even when
        // loadLayout fails.
        entityLayoutContextBuilder.setLayoutIdentifier(layoutIdentifier)
        return repository.loadLayout(layoutIdentifier)
            .flatMap { layout ->
                entityLayoutContextBuilder
                    .setReference(layoutTelemetryContextContentReferenceSource.resolveReference(layout))
                    .setTabSelected(layout.sections.takeIf { it.size > 1 }?.firstOrNull()?.title)

                // withPersonalizationAndContent recovers from its own errors, so the header in the
                // triple is null only when the layout has no header.
                layout.header
                    ?.let { header ->
                        withPersonalizationAndContent(header)
                            .map { componentData -> Triple(layout.type, componentData, layout.sections) }
                    }
                    ?: Single.just(Triple(layout.type, null, layout.sections))
            }
            .flatMapObservable { (type, header, sections) ->
                Observable.merge<EntityLayoutAction>(
                    listOfNotNull(
                        Observable.just<EntityLayoutAction>(
                            EntityLayoutAction.Initialize(layoutIdentifier, type, header, sections, getPopupViewIfShown(popupView))
                        ),
                        header?.let { activeDownloadUpdates(it) },
                        authorizationChangeEvents(layoutIdentifier, popupView),
                        mergeStateChangeEvents()
                    )
                )
            }
            .startWith(EntityLayoutAction.Refresh)
            .doOnError {
                // Errors reaching this point come from loadLayout or the entitlement and login
                // sources. The change streams, active download updates and nested reloads each
                // recover on their own.
                courier.send(ProblemEvent(it))
                courier.send(EntityLayoutDismissedEvent)
            }
            .onErrorReturnItem(EntityLayoutAction.Back)
    }

    /**
     * Returns null, and so adds nothing to the merge in createResultInitialize, when the data has
     * no content reference or its download state is missing or not active. Otherwise every
     * download-state transition becomes a PersonalizationUpdate for that reference.
     */
    internal fun activeDownloadUpdates(
        componentData: ComponentData<out ComponentDetail>
    ): Observable<EntityLayoutAction>? {
        val contentReference = componentData.contentInfo()
        if (contentReference != null) {
            val state = componentData.personalization.downloadStateValue
            if (state?.active == true) {
                // On error this reports a ProblemEvent and emits one identity update that leaves
                // the personalization unchanged, then completes. Updates for this download stop
                // after that.
                return synchronizedDownloadRepository.downloadStateUpdates(contentReference)
                    .map<EntityLayoutAction> { transition ->
                        EntityLayoutAction.PersonalizationUpdate(
                            PersonalizationAction.Download(contentReference),
                            ActiveDownloadPersonalizationUpdate(transition)
                        )
                    }
                    .doOnError { courier.send(ProblemEvent(it)) }
                    .onErrorResumeNext(
                        Observable.just<EntityLayoutAction>(
                            EntityLayoutAction.PersonalizationUpdate(
                                PersonalizationAction.Download(contentReference)
                            ) { personalization -> personalization }
                        )
                    )
            }
        }
        // No content reference, or no active download.
        return null
    }

    // Reloads the layout whenever entitlements or the login state change after the first emission.
    private fun authorizationChangeEvents(
        layoutIdentifier: LayoutIdentifier,
        popupView: EntityPopupPlaceholder?
    ): Observable<EntityLayoutAction> {
        // combineLatest emits only after both sources have emitted once, and skip(1) drops that
        // first combined value, so only later changes trigger a reload. Entitlements are compared
        // as sets, so a reordered or duplicated list with the same members is not a change.
        // switchMap disposes the earlier nested reload when a new one starts.
        return Observable.combineLatest(
            entitlementRepository.entitlementsFlow().distinctUntilChanged { entitlements -> entitlements.toSet() },
            oneIdRepository.state
        ) { _, _ -> }
            .skip(1)
            .doOnNext { doOnRefresh() }
            .switchMap { createResultInitialize(layoutIdentifier, null) }
    }

    /**
     * Empty change lists are dropped, so no empty update reaches the reducer.
     */
    private fun progressChangeEvents(): Observable<EntityLayoutAction> {
        // Each change that passes the emptiness check is converted to a single action by
        // ProgressChangesToAction.
        return progressPersonalizationActions.progressChangeEvents()
            .filter { change -> ProgressChangesNonEmpty(change) }
            .map<EntityLayoutAction> { change ->
                ProgressChangesToAction(change)
            }
    }

    /**
     * Unlike the other change streams, download changes come one at a time and are not filtered,
     * so changes started from this screen are forwarded as well.
     */
    private fun downloadChangeEvents(): Observable<EntityLayoutAction> {
        // Every change is passed to DownloadChangeEventsMapper with no filter step, so changes of
        // every kind reach the reducer.
        return downloadPersonalizationActions.downloadChangeEvents()
            .map<EntityLayoutAction> { change ->
                DownloadChangeEventsMapper(change)
            }
    }

    /**
     * Empty bookmark changes are dropped by isNotEmpty. Each remaining change becomes one action
     * through BookmarkChangeToMap.
     */
    private fun bookmarkChangeEvents(): Observable<EntityLayoutAction> {
        return bookmarkPersonalizationActions.bookmarkChangeEvents()
            .filter { change -> change.isNotEmpty() }
            .map<EntityLayoutAction> { change ->
                BookmarkChangeToMap(change)
            }
    }

    /**
     * Each of the four streams turns its own error into completion. A failure in one stream ends
     * only that stream, and the merge keeps emitting from the others. Nothing from these streams
     * reaches the error handler in createResultInitialize.
     */
    private fun mergeStateChangeEvents(): Observable<EntityLayoutAction> {
        return Observable.merge(
            followChangeEvents().onErrorResumeNext(Observable.empty()),
            progressChangeEvents().onErrorResumeNext(Observable.empty()),
            bookmarkChangeEvents().onErrorResumeNext(Observable.empty()),
            downloadChangeEvents().onErrorResumeNext(Observable.empty())
        )
    }

    /**
     * Changes that fail FollowChangesNonEmpty are dropped. Each remaining change becomes one
     * action through FollowChangesToAction.
     */
    private fun followChangeEvents(): Observable<EntityLayoutAction> {
        return followPersonalizationActions.followChangeEvents()
            .filter { change -> FollowChangesNonEmpty(change) }
            .map<EntityLayoutAction> { change ->
                FollowChangesToAction(change)
            }
    }

    /**
     * Never fails. Personalization is fetched only when missing. Content is looked up by the
     * reference of the data passed in, and when the lookup is empty the personalized data passes
     * through unchanged.
     */
    private fun withPersonalizationAndContent(
        componentData: ComponentData<*>
    ): Single<ComponentData<*>> {
        // Data that already carries a personalization is kept as it is and not fetched again.
        val personalized = if (componentData.personalization == EmptyPersonalization) {
            fetchPersonalizationIfUserIsEntitled(componentData)
        } else {
            Single.just(componentData)
        }

        val contentReference = componentData.contentInfo()
        val content = if (contentReference != null) {
            fetchContentRepository.observeContent(contentReference)
        } else {
            Maybe.empty()
        }

        // A personalization failure falls back to the original data, which then still gets
        // content. A failure while adding content is caught by the last handler, and that handler
        // returns the original unpersonalized componentData rather than the personalized data.
        return personalized
            .onErrorReturnItem(componentData)
            .flatMap { data ->
                content
                    .map { item -> withContent.applyContent(data, item) }
                    .toSingle(data)
            }
            .onErrorReturnItem(componentData)
    }

    /**
     * When the user is not entitled, the data is returned unchanged. When entitled,
     * fetchPersonalization yields a function that is applied to componentData to produce the
     * personalized copy.
     */
    private fun fetchPersonalizationIfUserIsEntitled(
        componentData: ComponentData<*>
    ): Single<ComponentData<out ComponentDetail>> {
        return entitlementRepository.userIsEntitled()
            .flatMap { userIsEntitled: Boolean ->
                if (userIsEntitled) {
                    fetchPersonalizationRepository.fetchPersonalization(componentData as ComponentData<ComponentDetail>)
                        .map { personalization -> personalization(componentData) }
                } else {
                    Single.just(componentData)
                }
            }
    }

    /**
     * Without a content reference this returns Empty.observable(), and no telemetry is sent.
     * Otherwise the bookmark accessor gives two transitions. The updating transition is the first
     * state emitted, and the rollback transition is used when the request emits nothing or fails.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            addBookmark(componentData: Data): Observable<EntityLayoutAction> {
        val actions = bookmarkPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.AddBookmark(contentReference)
            val accessor = bookmarkStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            // The casts expect the personalization handed to these lambdas to be a
            // BookmarkPersonalization.
            personalizationUpdate(action, { rollback(it as BookmarkPersonalization) }, { updating(it as BookmarkPersonalization) }) {
                actions.addBookmark(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Works the same way as addBookmark but issues the remove request. The optimistic state and
     * the rollback state come from the same bookmark accessor.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeBookmark(componentData: Data): Observable<EntityLayoutAction> {
        val actions = bookmarkPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.RemoveBookmark(contentReference)
            val accessor = bookmarkStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as BookmarkPersonalization) }, { updating(it as BookmarkPersonalization) }) {
                actions.removeBookmark(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Works the same way as addBookmark but uses the follow accessor and the follow actions. A
     * missing content reference gives an empty stream.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            addFollow(componentData: Data): Observable<EntityLayoutAction> {
        val actions = followPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.AddFollow(contentReference)
            val accessor = followStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as FollowPersonalization) }, { updating(it as FollowPersonalization) }) {
                actions.addFollow(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Works the same way as addFollow but issues the remove-follow request.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeFollow(componentData: Data): Observable<EntityLayoutAction> {
        val actions = followPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.RemoveFollow(contentReference)
            val accessor = followStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as FollowPersonalization) }, { updating(it as FollowPersonalization) }) {
                actions.removeFollow(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Uses the progress accessor. The request marks the content completed through
     * addProgressCompleted.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            markProgressCompleted(componentData: Data): Observable<EntityLayoutAction> {
        val actions = progressPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.MarkProgressCompleted(contentReference)
            val accessor = progressStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as ProgressPersonalization) }, { updating(it as ProgressPersonalization) }) {
                actions.addProgressCompleted(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Works the same way as markProgressCompleted but clears completion through
     * removeProgressCompleted.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeProgress(componentData: Data): Observable<EntityLayoutAction> {
        val actions = progressPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.RemoveProgress(contentReference)
            val accessor = progressStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as ProgressPersonalization) }, { updating(it as ProgressPersonalization) }) {
                actions.removeProgressCompleted(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Picks one of three outcomes after reading the preference. If ignoreMobileDataSettings is
     * true, the stored setting is not read and ALWAYS_ALLOW is assumed.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            download(
                componentData: Data,
                ignoreMobileDataSettings: Boolean
            ): Observable<EntityLayoutAction> {
        val preference = if (ignoreMobileDataSettings) {
            Single.just(DownloadPreference.ALWAYS_ALLOW)
        } else {
            downloadSettingsRepository.getDownloadPreference()
        }
        return preference
            .toObservable()
            .flatMap { downloadPreference ->
                when {
                    // The metered check runs before the connectivity check. Example: with a stored
                    // preference other than ALWAYS_ALLOW on a metered network, only
                    // DownloadDialogShow is emitted, and no request or telemetry follows.
                    downloadPreference != DownloadPreference.ALWAYS_ALLOW && connectivityService.isOnMeteredNetwork -> {
                        Observable.just<EntityLayoutAction>(EntityLayoutAction.DownloadDialogShow(componentData))
                    }
                    // When offline, the download is marked failed instead of started, and no
                    // notification permission request is prepended.
                    !connectivityService.isConnected -> {
                        // In this branch the personalization update still runs, so the reducer
                        // sees the updating state before the failed one.
                        val actions = downloadPersonalizationActions
                        componentData.contentInfo()?.let { contentReference ->
                            val action = PersonalizationAction.Download(contentReference)
                            val accessor = downloadStateAccessor()
                            val rollback = rollbackUpdatingTransition(accessor)
                            val updating = updatingTransition(accessor)
                            personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                                actions.forceFailToStartDownload(componentData).toObservable()
                            }
                        } ?: Empty.observable()
                    }
                    else -> {
                        // Unlike the other branches, resumeDownload already returns an Observable,
                        // so no toObservable is needed. A missing content reference still gets the
                        // permission check, so on API 33 and above it emits
                        // RequestAndroidPermission and Reset.
                        val actions = downloadPersonalizationActions
                        val update = componentData.contentInfo()?.let { contentReference ->
                            val action = PersonalizationAction.Download(contentReference)
                            val accessor = downloadStateAccessor()
                            val rollback = rollbackUpdatingTransition(accessor)
                            val updating = updatingTransition(accessor)
                            personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                                actions.resumeDownload(componentData)
                            }
                        }
                        (update ?: Empty.observable()).withNotificationPermissionCheck()
                    }
                }
            }
    }

    /**
     * Without a content reference this is an empty stream. Otherwise the download accessor's
     * updating transition is emitted first, before the cancel request runs.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            cancelDownload(componentData: Data): Observable<EntityLayoutAction> {
        val actions = downloadPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.CancelDownload(contentReference)
            val accessor = downloadStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                actions.cancelDownload(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Works the same way as cancelDownload but issues the delete request for the same content
     * reference.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            deleteDownload(componentData: Data): Observable<EntityLayoutAction> {
        val actions = downloadPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.DeleteDownload(contentReference)
            val accessor = downloadStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                actions.deleteDownload(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    // The popup is only offered while it has not been marked as shown.
    private fun getPopupViewIfShown(popupView: EntityPopupPlaceholder?): EntityPopupPlaceholder? {
        // A missing flag counts as false, so the popup is offered until the flag is written. When
        // sharedPreferences is null, null == false is false, so the popup is never offered.
        return if (sharedPreferences?.getBoolean("showEntityPopupView", false) == false) {
            popupView
        } else {
            null
        }
    }

    /**
     * apply() writes the flag without waiting for the result. Retry is emitted whether or not the
     * preferences exist.
     */
    private fun markEntityPopupViewShown(): Observable<EntityLayoutAction> {
        sharedPreferences?.edit()?.putBoolean("showEntityPopupView", true)?.apply()
        return Observable.just(EntityLayoutAction.Retry)
    }

    // Emits the updating state first, then the result of the request, falling back to the rollback state.
    private fun personalizationUpdate(
        action: PersonalizationAction,
        onComplete: (Personalization) -> Personalization,
        onStart: (Personalization) -> Personalization,
        request: () -> Observable<(Personalization) -> Personalization>
    ): Observable<EntityLayoutAction> {
        // Telemetry is sent when this method is called, before anything subscribes. On success the
        // order is: updating state, start toast, the request's transitions, then the success
        // toast. If the request completes with no items, the rollback transition is emitted
        // instead of a result. On error after the start items, a ProblemEvent is sent, the
        // rollback is emitted, and no success toast follows.
        courier.send(EntityContentInteractionEvent(action))
        return request()
            .defaultIfEmpty(onComplete)
            .map<EntityLayoutAction> { transition -> EntityLayoutAction.PersonalizationUpdate(action, transition) }
            .concatWith(
                Observable.just<EntityLayoutAction>(
                    EntityLayoutAction.PersonalizationToast(action, ActionLifeCycle.Success)
                )
            )
            .doOnError { courier.send(ProblemEvent(it)) }
            .onErrorReturn { EntityLayoutAction.PersonalizationUpdate(action, onComplete) }
            .startWith(
                listOf<EntityLayoutAction>(
                    EntityLayoutAction.PersonalizationUpdate(action, onStart),
                    EntityLayoutAction.PersonalizationToast(action, ActionLifeCycle.Start)
                )
            )
    }
}
