package com.evtetec.prinotia.viewmodel

import app.feed3.FilterStore
import app.feed3.SectionFetcher
import app.feed3.SortStore
import app.feed3.ViewOptionStore
import app.content2.DownloadPreferenceStore
import app.query.LayoutSection
import browse.loader.PageSource
import card.update.CardUpdate
import card.update.CardUpdateSource
import com.evtetec.ConnectivityService
import com.evtetec.component.personalization.repository.AdSlotPolicy
import com.evtetec.component.personalization.repository.BookmarkPersonalizationActions
import com.evtetec.component.personalization.repository.CardActionSource
import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.component.personalization.repository.CardImageSource
import com.evtetec.component.personalization.repository.CardSource
import com.evtetec.component.personalization.repository.ComponentDataFilter
import com.evtetec.component.personalization.repository.ComponentDetailFilter
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.component.personalization.repository.ContentStateSource
import com.evtetec.component.personalization.repository.DownloadPersonalizationActions
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationActions
import com.evtetec.component.personalization.repository.HideProgressPersonalizationActions
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.ProgressPersonalizationActions
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.component.personalization.repository.SynchronizedRequestDownloadPersonalizationRepository
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.extensions.getSdkVersion
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.IssueCrop as FastcastEvent
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.mvi.MviProcessor
import com.evtetec.prinotia.overflow.OverflowComponentSource
import com.evtetec.prinotia.variant.ComponentVariantResolver
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.FollowPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.card.personalization.bookmarkStateAccessor
import com.evtetec.prism.card.personalization.downloadStateAccessor
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.prism.card.personalization.followStateAccessor
import com.evtetec.prism.card.personalization.hideProgressStateAccessor
import com.evtetec.prism.card.personalization.progressStateAccessor
import com.evtetec.prism.card.personalization.rollbackUpdatingTransition
import com.evtetec.prism.card.personalization.updatingTransition
import com.evtetec.settings.data.DownloadPreference
import app.card2.PrinoTia
import galteno.ProblemEvent
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import prinotia.events.PrinoTiaApplyFilterEvent
import prinotia.events.PrinoTiaLoadLayoutSectionErrorEvent
import prinotia.events.PrinoTiaLoadSuccessEvent
import prinotia.events.PrinoTiaPersonalizationEvent
import reactive.Empty

/**
 * Maps each PrinoTiaAction to a stream of FeedAction results: it loads the feed and its pages
 * through the page source, resolves variants, drops ad slots the policy rejects, adds
 * personalization and content, and follows component, download and section updates. Telemetry
 * goes through courier.
 */
class PrinoTiaResultFactory(
    private val prinoTiaRepository: PageSource,
    private val paginationRequestItemCount: Int,
    private val layoutSectionRepository: SectionFetcher,
    private val initialFilterOptionRepository: FilterStore,
    private val initialSortOptionRepository: SortStore,
    private val initialViewOptionRepository: ViewOptionStore,
    private val componentUpdatesRepository: CardUpdateSource,
    private val fetchContentPredicate: ComponentDataFilter,
    private val fetchContentRepository: ContentReferenceSource,
    internal val componentUpdater: ContentMerger,
    private val onContentLoaded: (List<ComponentData<out ComponentDetail>>) -> Unit,
    componentVariantContext: Set<Observable<Map<String, Any>>>,
    private val fetchPersonalizationPredicate: ComponentDetailFilter,
    defaultPersonalizationFactory: Personalization.Factory,
    bookmarkPersonalizationRepository: PersonalizationDataSource,
    followPersonalizationRepository: ComponentPersonalizationRepository,
    progressPersonalizationRepository: CardSource,
    seriesProgressPersonalizationRepository: SavedStateSource,
    hideProgressPersonalizationRepository: CardActionSource,
    downloadPersonalizationRepository: DownloadPersonalizationRepository,
    navigationPersonalizationRepository: CardImageSource,
    permissionPersonalizationRepository: CardDetailSource,
    playbackPersonalizationRepository: ContentStateSource,
    private val overflowComponentDetailList: OverflowComponentSource,
    internal val adSlotFilterPredicate: AdSlotPolicy,
    private val downloadSettingsRepository: DownloadPreferenceStore,
    private val connectivityService: ConnectivityService,
    private val courier: SendingCourier
) : MviProcessor<PrinoTiaAction, FeedAction> {

    private val variantResolver = ComponentVariantResolver(componentVariantContext)

    private val bookmarkPersonalizationActions = BookmarkPersonalizationActions(
        bookmarkPersonalizationRepository,
        defaultPersonalizationFactory
    )

    private val followPersonalizationActions = FollowPersonalizationActions(
        followPersonalizationRepository,
        defaultPersonalizationFactory,
        {}
    )

    private val progressPersonalizationActions = ProgressPersonalizationActions(
        progressPersonalizationRepository,
        defaultPersonalizationFactory
    )

    private val hideProgressPersonalizationActions = HideProgressPersonalizationActions(
        hideProgressPersonalizationRepository,
        defaultPersonalizationFactory
    )

    /**
     * One wrapped repository serves the download actions, the personalization fetch and the
     * active download updates, so their download requests are serialized together.
     */
    private val synchronizedDownloadRepository: DownloadPersonalizationRepository =
        SynchronizedRequestDownloadPersonalizationRepository(
            downloadPersonalizationRepository
        )
    private val downloadPersonalizationActions = DownloadPersonalizationActions(
        synchronizedDownloadRepository,
        defaultPersonalizationFactory
    )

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
     * Signals each first-page load; the updates followed for the feed loaded before end with it.
     */
    private val feedLoads: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    override fun process(intent: PrinoTiaAction): Observable<FeedAction> {
        return when (intent) {
            is PrinoTiaAction.Initialize -> initialize(intent.layoutSectionContent)
            is PrinoTiaAction.LoadContent -> loadContent(
                intent.layoutSection,
                intent.filters,
                intent.sortOption,
                intent.viewOptions,
                intent.scrollToTop
            )
            is PrinoTiaAction.Retry -> loadContent(
                intent.layoutSection,
                intent.filters,
                intent.sortOption,
                intent.viewOptions,
                false
            )
            is PrinoTiaAction.RefreshContent -> refreshContent(
                intent.layoutSection,
                intent.filters,
                intent.sortOption,
                intent.viewOptions,
                intent.scrollToTop
            )
            is PrinoTiaAction.AppendPage -> appendPage(intent)
            is PrinoTiaAction.Share -> Observable.just(FeedAction.ShareIssue(intent.share, intent.contentReference))
            is PrinoTiaAction.Navigate -> Observable.just(FeedAction.Navigate(intent.cardAction))
            is PrinoTiaAction.DataAction -> Observable.just(FeedAction.Navigate(intent.componentAction))
            is PrinoTiaAction.AddBookmark -> addBookmark(intent.componentData)
            is PrinoTiaAction.RemoveBookmark -> removeBookmark(intent.componentData)
            is PrinoTiaAction.AddFollow -> addFollow(intent.componentData)
            is PrinoTiaAction.RemoveFollow -> removeFollow(intent.componentData)
            is PrinoTiaAction.AddFollowByReference -> followByReference(
                PersonalizationAction.AddFollow(intent.contentReference),
                followPersonalizationActions.followContent(intent.contentReference)
            )
            is PrinoTiaAction.RemoveFollowByReference -> followByReference(
                PersonalizationAction.RemoveFollow(intent.contentReference),
                followPersonalizationActions.unfollowContent(intent.contentReference)
            )
            is PrinoTiaAction.MarkProgressCompleted -> markProgressCompleted(intent.componentData)
            is PrinoTiaAction.RemoveProgress -> removeProgress(intent.componentData)
            is PrinoTiaAction.HideProgress -> hideProgress(intent.componentData)
            is PrinoTiaAction.Download -> download(intent.componentData, intent.ignoreMobileDataSettings)
            is PrinoTiaAction.CancelDownload -> cancelDownload(intent.componentData)
            is PrinoTiaAction.DeleteDownload -> deleteDownload(intent.componentData)
            is PrinoTiaAction.OverflowMenuShow -> showOverflowMenu(intent.componentData)
            is PrinoTiaAction.PauseComponentUpdates -> pauseComponentUpdates(intent.updatesSubscriptionInfo)
            is PrinoTiaAction.ResumeComponentUpdates -> resumeComponentUpdates(intent.updatesSubscriptionInfo)
            is PrinoTiaAction.FocusComponent -> Observable.just(FeedAction.FocusComponent(intent.componentId))
            is PrinoTiaAction.ShowConfirmationDialog -> Observable.just(FeedAction.ShowConfirmationDialog(intent.contentAction))
            is PrinoTiaAction.HideConfirmationDialog -> Observable.just(FeedAction.HideConfirmationDialog)
            // The action bar's filter, sort, view option and display option buttons.
            PrinoTiaAction.Select -> Observable.just(FeedAction.ShowFilterMenu)
            PrinoTiaAction.Confirm -> Observable.just(FeedAction.ShowSortMenu)
            PrinoTiaAction.Hide -> Observable.just(FeedAction.ShowViewMenu)
            PrinoTiaAction.Scroll -> Observable.just(FeedAction.ShowDisplayOptionMenu)
            // The menus' dismissals: filter, sort and view option menu.
            PrinoTiaAction.Reload -> Observable.just(FeedAction.DismissFilterMenu)
            PrinoTiaAction.Start -> Observable.just(FeedAction.DismissSortMenu)
            PrinoTiaAction.Clear -> Observable.just(FeedAction.DismissViewMenu)
            // Sent both when the display option menu closes and when the toast is dismissed.
            PrinoTiaAction.Close -> Observable.just(FeedAction.DismissDisplayOptionMenu, FeedAction.DismissToast)
            PrinoTiaAction.Collapse -> Observable.just(FeedAction.OverflowMenuHide)
            // The focused component has been scrolled to.
            PrinoTiaAction.Back -> Observable.just(FeedAction.ComponentFocused)
            // The download dialog: "don't ask again" checked, and the dialog dismissed.
            PrinoTiaAction.Show -> updateDownloadSettingsToAlwaysAllow()
            PrinoTiaAction.Dismiss -> Observable.just(FeedAction.DownloadDialogHide)
            PrinoTiaAction.Reset -> Observable.just(FeedAction.ClearPage)
            // The notification permission dialog shown and dismissed.
            PrinoTiaAction.Skip -> Observable.just(FeedAction.PermissionDialogDisplayed)
            PrinoTiaAction.Stop -> Observable.just(FeedAction.DismissPermissionDialog)
            // Picture-in-picture is handled by the player; the feed has no result for it.
            PrinoTiaAction.Expand -> Observable.empty()
        }
    }

    // region feed loading

    /**
     * Takes the section as given, or fetches it by its id. The feed is then loaded with the
     * filter, sort and view options stored from the last load. A section that can't be had gives
     * LayoutSectionError.
     */
    private fun initialize(layoutSectionContent: EntityRef<LayoutSection>): Observable<FeedAction> {
        val layoutSection: Single<LayoutSection> = when (layoutSectionContent) {
            is EntityRef.EntityInstance -> Single.just(layoutSectionContent.value)
            is EntityRef.EntityReference -> layoutSectionRepository.fetchSection(layoutSectionContent.id)
                .map { requireNotNull(it) }
            else -> Single.error(IllegalArgumentException("No layout section in $layoutSectionContent"))
        }
        // The variant context, which resolveList waits for, runs from the feed's start until its
        // stream is disposed.
        val disposeVariantContextOnStop = variantResolver.reset().subscribe()
        return layoutSection
            .flatMapObservable { section ->
                Single.zip(
                    initialFilterOptionRepository.observeFilters().toSingle(emptyList()),
                    initialSortOptionRepository.observeSorts().map<List<SortOption2>> { listOf(it) }.toSingle(emptyList()),
                    initialViewOptionRepository.observeViewOptions().toSingle(emptyList())
                ) { filters, sorts, viewOptions -> Triple(filters, sorts.firstOrNull(), viewOptions) }
                    .onErrorReturnItem(Triple(emptyList(), null, emptyList()))
                    .flatMapObservable { (filters, sort, viewOptions) ->
                        loadContent(section, filters, sort, viewOptions, false)
                    }
                    .startWith(FeedAction.InitializeConfiguration(section))
            }
            .onErrorReturn {
                courier.send(PrinoTiaLoadLayoutSectionErrorEvent(layoutSectionContent))
                FeedAction.LayoutSectionError(layoutSectionContent)
            }
            .mergeWith(personalizationChangeEvents())
            .doOnDispose { disposeVariantContextOnStop.dispose() }
    }

    /**
     * The follow, progress, bookmark and download changes made anywhere in the app, followed from
     * the feed's start. Each source ends quietly on error.
     */
    private fun personalizationChangeEvents(): Observable<FeedAction> =
        Observable.merge(
            followPersonalizationActions.followChangeEvents()
                .filter(followChangesNotEmpty)
                .map(followChangeMapper)
                .onErrorResumeNext(Observable.empty()),
            progressPersonalizationActions.progressChangeEvents()
                .filter(NonEmptyProgressChanges)
                .map(ProgressChangesToMap)
                .onErrorResumeNext(Observable.empty()),
            bookmarkPersonalizationActions.bookmarkChangeEvents()
                .filter(BookmarkChangeNotEmptyPredicate)
                .map(BookmarkChangeMapper)
                .onErrorResumeNext(Observable.empty()),
            downloadPersonalizationActions.downloadChangeEvents()
                .map(downloadChangeMapper)
                .onErrorResumeNext(Observable.empty())
        )

    /**
     * Loads the first page with the given options. The request, then Loading, then the loaded feed
     * are emitted; a failed load gives FeedLoadError.
     */
    private fun loadContent(
        layoutSection: LayoutSection,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>,
        scrollToTop: Boolean
    ): Observable<FeedAction> {
        courier.send(PrinoTiaApplyFilterEvent(filters))
        return fetchFeed(layoutSection, filters, sortOption, viewOptions, scrollToTop)
            .startWith(
                listOf(
                    FeedAction.FeedRequest.Feed(filters, sortOption, viewOptions),
                    FeedAction.Loading(firstPage = true)
                )
            )
    }

    /**
     * Loads the first page again while the current feed stays on screen.
     */
    private fun refreshContent(
        layoutSection: LayoutSection,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>,
        scrollToTop: Boolean
    ): Observable<FeedAction> =
        fetchFeed(layoutSection, filters, sortOption, viewOptions, scrollToTop)
            .startWith(FeedAction.FeedRequest.Refresh)

    private fun fetchFeed(
        layoutSection: LayoutSection,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>,
        scrollToTop: Boolean
    ): Observable<FeedAction> =
        prinoTiaRepository.fetchAll(layoutSection.dataSource, filters, sortOption, viewOptions)
            .doOnSubscribe { feedLoads.onNext(Unit) }
            .take(1)
            .flatMap { feed ->
                val feedLoaded = FeedAction.FeedLoaded(
                    selectedFilters = feed.selectedFilters,
                    selectedSort = feed.selectedSortOption,
                    selectedViewOptions = feed.selectedViewOptions,
                    nextPage = feed.nextPage(),
                    totalCount = feed.pageInfo?.totalCount ?: feed.data.size,
                    title = feed.title,
                    lead = feed.lead,
                    components = feed.data
                )
                variantResolver.resolveList(feed.data)
                    .flatMap { singleComponents(it) }
                    .flatMap(UpdateWithPersonalizationListReference(this))
                    .flatMap(UpdateWithContentListReference(this))
                    .flatMapObservable(
                        FeedLoadedWithComponents(feedLoaded, this, layoutSection, filters, sortOption, viewOptions)
                    )
            }
            .flatMap(ScrollToTopIfNeeded(scrollToTop))
            .onErrorReturn {
                courier.send(ProblemEvent(it))
                FeedAction.FeedLoadError
            }

    /**
     * Loads the next page. A failed load gives PageLoadError.
     */
    private fun appendPage(intent: PrinoTiaAction.AppendPage): Observable<FeedAction> =
        prinoTiaRepository.fetchPage(
            intent.dataSource,
            intent.page,
            paginationRequestItemCount,
            intent.filters,
            intent.sortOption,
            intent.viewOptions
        )
            .take(1)
            .flatMap { feed ->
                variantResolver.resolveList(feed.data)
                    .flatMapObservable(AppendPageMapper(this, feed.data, feed, intent.requestPageId))
            }
            .onErrorReturnItem(FeedAction.PageLoadError)
            .startWith(FeedAction.Loading(firstPage = false))

    /**
     * The page's end cursor, when the page says there is a next one.
     */
    private fun PrinoTia.nextPage(): String? =
        pageInfo?.takeIf { it.hasNextPage == true }?.endCursor

    internal fun toFeedAction(feed: PrinoTia, requestPageId: String?): FeedAction =
        FeedAction.AppendPage(feed.data, feed.nextPage(), requestPageId)

    /**
     * What follows a loaded feed: the options are stored for the next start, and the variant,
     * placeholder, download and section updates of its components are followed.
     */
    internal fun loadFeedSections(
        personalizedResolvedComponents: List<ComponentData<out ComponentDetail>>,
        initialComponents: List<ComponentData<out ComponentDetail>>,
        layoutSection: LayoutSection,
        filters: List<SearchFilter>,
        sort: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<FeedAction> {
        courier.send(PrinoTiaLoadSuccessEvent(layoutSection.dataSource, personalizedResolvedComponents.size))
        onContentLoaded(personalizedResolvedComponents)
        return Observable.merge(
            listOf(
                initialFilterOptionRepository.saveFilters(filters)
                    .andThen(initialSortOptionRepository.saveSort(sort))
                    .andThen(initialViewOptionRepository.saveViewOptions(viewOptions))
                    .onErrorComplete()
                    .toObservable(),
                toFeedObservable(
                    initialComponentsSequence(initialComponents).singleOrEmptySequence +
                            resolvedComponentsSequence(personalizedResolvedComponents)
                ),
                sectionUpdates(layoutSection).takeUntil(feedLoads)
            )
        )
    }

    internal fun toFeedObservable(sources: Sequence<Observable<FeedAction>>): Observable<FeedAction> =
        Observable.merge(sources.asIterable()).takeUntil(feedLoads)

    /**
     * Variant changes of the loaded components, each as an update of its component.
     */
    internal fun initialComponentsSequence(
        initialComponents: List<ComponentData<out ComponentDetail>>
    ): Observable<FeedAction> =
        variantResolver.observeUpdates(initialComponents)
            .map(ObserveVariantUpdatesMapper)
            .onErrorResumeNext(Observable.empty())

    /**
     * The placeholders to fetch and the downloads in progress among the components.
     */
    internal fun resolvedComponentsSequence(
        resolvedComponents: List<ComponentData<out ComponentDetail>>
    ): Sequence<Observable<FeedAction>> =
        resolvedComponents.asSequence()
            .filterIsInstance<ComponentData.CardData<*>>()
            .filter(placeholderFilter)
            .map(placeholderCardCast)
            .map { placeholder ->
                Observable.just<ComponentData<out ComponentDetail>>(placeholder)
                    .flatMap(PlaceholderFetchMapper(this))
            } +
                resolvedComponents.asSequence()
                    .flatMap(ActiveDownloadSequenceMapper)
                    .mapNotNull { activeDownloadUpdates(it) }

    internal fun singleComponents(
        resolvedComponents: List<ComponentData<out ComponentDetail>>
    ): Single<List<ComponentData<out ComponentDetail>>> =
        Single.just(resolvedComponents).flatMap(FilterAdsReference(this))

    // endregion

    // region component decoration

    /**
     * Keeps every component but the ad slots that the ad slot policy rejects.
     */
    internal fun filterAds(
        components: List<ComponentData<out ComponentDetail>>
    ): Single<List<ComponentData<out ComponentDetail>>> =
        Observable.fromIterable(components)
            .concatMapMaybe { component ->
                val detail = component.detail
                if (detail is ComponentDetail.Standard.AdSlot) {
                    AdSlotErrorFallback(this, detail)(component)
                        .filter { it }
                        .map { component }
                } else {
                    Maybe.just(component)
                }
            }
            .toList()

    internal fun updateWithPersonalization(
        resolvedComponents: List<ComponentData<out ComponentDetail>>
    ): Single<List<ComponentData<out ComponentDetail>>> =
        Observable.fromIterable(resolvedComponents)
            .concatMapSingle(ResolveWithUpdatesPersonalizationReference(this))
            .toList()

    /**
     * Fetches the personalization of a component the predicate accepts, or of the children of a
     * group, node or flow. A failed fetch leaves the component as it was.
     */
    internal fun updateWithPersonalization(
        resolvedComponent: ComponentData<out ComponentDetail>
    ): Single<ComponentData<out ComponentDetail>> =
        withChildren(resolvedComponent, UpdateWithPersonalizationReference(this))
            ?: if (fetchPersonalizationPredicate.isDetailEligible(resolvedComponent.detail)) {
                @Suppress("UNCHECKED_CAST")
                fetchPersonalizationRepository.fetchPersonalization(resolvedComponent as ComponentData<ComponentDetail>)
                    .map<ComponentData<out ComponentDetail>> { personalization -> personalization(resolvedComponent) }
                    .onErrorReturnItem(resolvedComponent)
            } else {
                Single.just(resolvedComponent)
            }

    internal fun updateWithContent(
        resolvedComponents: List<ComponentData<out ComponentDetail>>
    ): Single<List<ComponentData<out ComponentDetail>>> =
        Observable.fromIterable(resolvedComponents)
            .concatMapSingle(ResolveWithUpdatesContentReference(this))
            .toList()

    /**
     * Fetches the content of a component the predicate accepts, or of the children of a group,
     * node or flow. Without content, or when the fetch fails, the component stays as it was.
     */
    internal fun updateWithContent(
        resolvedComponent: ComponentData<out ComponentDetail>
    ): Single<ComponentData<out ComponentDetail>> {
        withChildren(resolvedComponent, UpdateWithContentReference(this))?.let { return it }
        val contentReference = resolvedComponent.contentInfo()
        return if (contentReference != null && fetchContentPredicate.isDataEligible(resolvedComponent)) {
            fetchContentRepository.observeContent(contentReference)
                .map<ComponentData<out ComponentDetail>> { content -> componentUpdater.applyContent(resolvedComponent, content) }
                .toSingle(resolvedComponent)
                .onErrorReturnItem(resolvedComponent)
        } else {
            Single.just(resolvedComponent)
        }
    }

    /**
     * Runs [update] on each child of a group card, node or flow and rebuilds the container from
     * the results; null for any other component.
     */
    private fun withChildren(
        component: ComponentData<out ComponentDetail>,
        update: (ComponentData<*>) -> Single<ComponentData<*>>
    ): Single<ComponentData<out ComponentDetail>>? {
        val detail = component.detail
        val children: List<ComponentData<*>>
        val rebuild: (List<ComponentData<*>>) -> ComponentData<*>
        when {
            component is ComponentData.CardData && detail is ComponentDetail.CardDetail.GroupCard -> {
                children = detail.cards.filterNotNull()
                rebuild = CardDataDetailUpdater(component, detail)
            }
            component is ComponentData.StandardData && detail is ComponentDetail.Standard.Node -> {
                children = detail.components
                rebuild = StandardNodeDetailUpdater(component, detail)
            }
            component is ComponentData.StandardData && detail is ComponentDetail.Standard.Flow -> {
                children = detail.components
                rebuild = StandardFlowDetailUpdater(component, detail)
            }
            else -> return null
        }
        return Observable.fromIterable(children)
            .concatMapSingle { update(it) }
            .toList()
            .map<ComponentData<out ComponentDetail>> { rebuild(it) }
    }

    /**
     * Loads a placeholder card's content and gives it its variant, personalization and content.
     * A failed load gives nothing.
     */
    internal fun fetchComponentContent(
        component: ComponentData<out ComponentDetail>
    ): Maybe<ComponentData<out ComponentDetail>> =
        prinoTiaRepository.loadPlaceholder(placeholderCardCast(component as ComponentData.CardData<*>))
            .flatMapSingleElement { variantResolver.resolve(it) }
            .flatMapSingleElement { updateWithPersonalization(resolvedComponent = it) }
            .flatMapSingleElement { updateWithContent(resolvedComponent = it) }
            .onErrorComplete()

    /**
     * Emits [update] when the fetched data kept the placeholder's id; otherwise the placeholder's
     * entry is replaced by the fetched data. The downloads in progress of the fetched data follow.
     */
    internal fun resolveContent(
        update: Observable<FeedAction>,
        placeholder: ComponentData<out ComponentDetail>,
        content: ComponentData<out ComponentDetail>
    ): Observable<FeedAction> {
        val componentUpdate = if (placeholder.detail.id == content.detail.id) {
            update
        } else {
            Observable.just<FeedAction>(FeedAction.ComponentUpdateResult(CardUpdate.UpdateComponent(placeholder.detail.id, content)))
        }
        return componentUpdate.concatWith(
            Observable.merge(content.singleOrEmptySequence.flatMap(ActiveDownloadSequenceMapper).mapNotNull { activeDownloadUpdates(it) }.asIterable())
        )
    }

    // endregion

    // region updates

    /**
     * Returns null when there is no content reference or no download in progress. A failure
     * sends ProblemEvent and ends the updates.
     */
    private fun activeDownloadUpdates(
        componentData: ComponentData<out ComponentDetail>
    ): Observable<FeedAction>? {
        val contentReference = componentData.contentInfo() ?: return null
        val state = componentData.personalization.downloadStateValue
        return if (state?.active == true) {
            synchronizedDownloadRepository.downloadStateUpdates(contentReference)
                .map(DownloadUpdateMapper(contentReference))
                .doOnError { courier.send(ProblemEvent(it)) }
                .onErrorResumeNext(Observable.empty())
        } else {
            null
        }
    }

    /**
     * The downloads in progress of the component whose overflow menu is shown.
     */
    internal fun overflowActionsFor(componentData: ComponentData<out ComponentDetail>): Observable<FeedAction>? =
        activeDownloadUpdates(componentData)

    private fun sectionUpdates(layoutSection: LayoutSection): Observable<FeedAction> =
        resumeComponentUpdates(
            layoutSection.updates
                .filterIsInstance<LayoutSection.SectionUpdate.Fastcast>()
                .map { FastcastEvent.Fastcast(it.topicId) }
                .toSet()
        )

    /**
     * Subscribes to each event's component updates; each subscription is reported first.
     */
    private fun resumeComponentUpdates(subscriptionInfo: Set<FastcastEvent>): Observable<FeedAction> =
        Observable.merge(
            subscriptionInfo.map { event ->
                componentUpdatesRepository.subscribe(event)
                    .map<FeedAction>(ComponentUpdateResultFactory)
                    .onErrorResumeNext(Observable.empty())
                    .startWith(FeedAction.SubscribedToComponentUpdates(event))
            }
        )

    private fun pauseComponentUpdates(subscriptionInfo: Set<FastcastEvent>): Observable<FeedAction> =
        Observable.fromIterable(subscriptionInfo)
            .map<FeedAction> { event ->
                componentUpdatesRepository.unsubscribe(event)
                FeedAction.UnsubscribedFromComponentUpdates(event)
            }

    // endregion

    // region overflow menu

    /**
     * Shows the loading menu, then the menu for the component with its personalization and
     * content brought up to date. A failure hides the menu.
     */
    private fun showOverflowMenu(componentData: ComponentData<*>): Observable<FeedAction> {
        val contentReference = componentData.contentInfo()
        val fetchContent: Maybe<out EntityRef.EntityInstance<*>> = if (contentReference != null) {
            fetchContentRepository.observeContent(contentReference)
        } else {
            Maybe.empty()
        }
        return updateWithPersonalization(resolvedComponent = componentData)
            .flatMap(ShowOverflowMenuFetchMapper(fetchContent, this))
            .flatMapObservable { updatedComponent ->
                overflowComponentDetailList.fetchComponents(updatedComponent)
                    .flatMapObservable(OverflowDetailListMapper(updatedComponent, true, this))
            }
            .onErrorReturnItem(FeedAction.OverflowMenuHide)
            .startWith(FeedAction.OverflowMenuLoading(componentData))
    }

    // endregion

    // region personalization

    private fun updateDownloadSettingsToAlwaysAllow(): Observable<FeedAction> =
        downloadSettingsRepository.setDownloadPreference(DownloadPreference.ALWAYS_ALLOW)
            .onErrorComplete()
            .toObservable()

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            addBookmark(componentData: Data): Observable<FeedAction> {
        val actions = bookmarkPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.AddBookmark(contentReference)
            val accessor = bookmarkStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, BookmarkMaybeMapper1 { rollback(it) }, BookmarkMaybeMapper2 { updating(it) }) {
                actions.addBookmark(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeBookmark(componentData: Data): Observable<FeedAction> {
        val actions = bookmarkPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.RemoveBookmark(contentReference)
            val accessor = bookmarkStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, BookmarkMaybeMapper1 { rollback(it) }, BookmarkMaybeMapper2 { updating(it) }) {
                actions.removeBookmark(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            addFollow(componentData: Data): Observable<FeedAction> {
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

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeFollow(componentData: Data): Observable<FeedAction> {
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
     * Follows or unfollows content known only by its reference: the toasts tell how it went.
     */
    private fun followByReference(
        action: PersonalizationAction,
        request: io.reactivex.Completable
    ): Observable<FeedAction> {
        courier.send(PrinoTiaPersonalizationEvent(action.contentReference, action))
        return request
            .andThen(Observable.just<FeedAction>(FeedAction.PersonalizationToast(action, ActionLifeCycle.Success)))
            .onErrorReturn { FeedAction.PersonalizationToast(action, ActionLifeCycle.Error(error = it)) }
            .startWith(FeedAction.PersonalizationToast(action, ActionLifeCycle.Start))
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            markProgressCompleted(componentData: Data): Observable<FeedAction> {
        val actions = progressPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.MarkProgressCompleted(contentReference)
            val accessor = progressStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, markProgressCompletedMaybeFilter1 { rollback(it) }, markProgressCompletedMaybeFilter2 { updating(it) }) {
                actions.addProgressCompleted(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            removeProgress(componentData: Data): Observable<FeedAction> {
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

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            hideProgress(componentData: Data): Observable<FeedAction> {
        val actions = hideProgressPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            // Hiding the progress is reported as its removal.
            val action = PersonalizationAction.RemoveProgress(contentReference)
            val accessor = hideProgressStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, hideProgressMaybeFilter1 { rollback(it) }, hideProgressMaybeFilter2 { updating(it) }) {
                actions.hideProgress(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Without ALWAYS_ALLOW on a metered network only the dialog is shown. Offline, the download
     * is marked failed. Otherwise it starts, after the notification permission request on API 33
     * and above.
     */
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            download(
                componentData: Data,
                ignoreMobileDataSettings: Boolean
            ): Observable<FeedAction> {
        val preference = if (ignoreMobileDataSettings) {
            Single.just(DownloadPreference.ALWAYS_ALLOW)
        } else {
            downloadSettingsRepository.getDownloadPreference()
        }
        val actions = downloadPersonalizationActions
        return preference
            .toObservable()
            .flatMap { downloadPreference ->
                when {
                    downloadPreference != DownloadPreference.ALWAYS_ALLOW && connectivityService.isOnMeteredNetwork ->
                        Observable.just<FeedAction>(FeedAction.DownloadDialogShow(componentData))
                    !connectivityService.isConnected -> componentData.contentInfo()?.let { contentReference ->
                        val action = PersonalizationAction.Download(contentReference)
                        val accessor = downloadStateAccessor()
                        val rollback = rollbackUpdatingTransition(accessor)
                        val updating = updatingTransition(accessor)
                        personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                            actions.forceFailToStartDownload(componentData).toObservable()
                        }
                    } ?: Empty.observable()
                    else -> {
                        val update = componentData.contentInfo()?.let { contentReference ->
                            val action = PersonalizationAction.Download(contentReference)
                            val accessor = downloadStateAccessor()
                            val rollback = rollbackUpdatingTransition(accessor)
                            val updating = updatingTransition(accessor)
                            personalizationUpdate(action, { rollback(it as DownloadPersonalization) }, { updating(it as DownloadPersonalization) }) {
                                actions.resumeDownload(componentData)
                            }
                        } ?: Empty.observable()
                        if (getSdkVersion() >= 33) {
                            update.startWith(FeedAction.RequestAndroidPermission(AndroidPermission.PostNotificationsPermission))
                        } else {
                            update
                        }
                    }
                }
            }
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            cancelDownload(componentData: Data): Observable<FeedAction> {
        val actions = downloadPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.CancelDownload(contentReference)
            val accessor = downloadStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, CancelDownloadMaybeMapper1 { rollback(it) }, CancelDownloadMaybeMapper2 { updating(it) }) {
                actions.cancelDownload(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>>
            deleteDownload(componentData: Data): Observable<FeedAction> {
        val actions = downloadPersonalizationActions
        return componentData.contentInfo()?.let { contentReference ->
            val action = PersonalizationAction.DeleteDownload(contentReference)
            val accessor = downloadStateAccessor()
            val rollback = rollbackUpdatingTransition(accessor)
            val updating = updatingTransition(accessor)
            personalizationUpdate(action, DeleteDownloadMaybeMapper1 { rollback(it) }, DeleteDownloadMaybeMapper2 { updating(it) }) {
                actions.deleteDownload(componentData).toObservable()
            }
        } ?: Empty.observable()
    }

    /**
     * Emits the updating transition and the Start toast, then each transition of the request and
     * the Success toast. On error the rollback transition and the Error toast end the stream.
     */
    private fun personalizationUpdate(
        action: PersonalizationAction,
        onComplete: (Personalization) -> Personalization,
        onStart: (Personalization) -> Personalization,
        request: () -> Observable<(Personalization) -> Personalization>
    ): Observable<FeedAction> {
        courier.send(PrinoTiaPersonalizationEvent(action.contentReference, action))
        return request()
            .defaultIfEmpty(onComplete)
            .map(PersonalizationUpdateMapper(action))
            .concatWith(
                Observable.just<FeedAction>(
                    FeedAction.PersonalizationToast(action, ActionLifeCycle.Success)
                )
            )
            .doOnError { courier.send(ProblemEvent(it)) }
            .onErrorResumeNext(PersonalizationRollbackMapper(action, onComplete))
            .startWith(
                listOf<FeedAction>(
                    FeedAction.PersonalizationUpdate(action, onStart),
                    FeedAction.PersonalizationToast(action, ActionLifeCycle.Start)
                )
            )
    }

    // endregion
}
