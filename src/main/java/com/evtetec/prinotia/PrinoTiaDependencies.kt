/*
 * Gathers everything a PrinoTia screen needs into one object. The constructor takes the Android
 * hosts, the arguments, a page source and many pluggable repositories, navigators and callbacks.
 * The class body then derives helpers and the component-action wiring from those inputs. Component
 * actions go to componentActionDispatcher, which holds the caller's handlers plus three built-in
 * ones. The segmented-control handler writes into a private subject whose read-only view is added
 * to componentVariantContext, so actions feed back into the variant context that consumers
 * observe. Body properties initialize from top to bottom, so each derived value must stay below
 * every property it reads.
 */
package com.evtetec.prinotia

import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.NoOpBreadcrumbListener
import card.update.CardUpdateSource
import card.update.EmptyCardUpdateSource
import com.evtetec.component.personalization.repository.AdSlotPolicy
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
import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpCardActionSource
import com.evtetec.component.personalization.repository.NoOpCardDetailSource
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpDownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.prinotia.overflow.OverflowComponentSource
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.RefreshTriggerProvider
import com.evtetec.courier.NoOpCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.filterMenu.service.DefaultFilterQueryParameterTransformer
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SortMenuFragmentNavigator
import com.evtetec.navigation.ViewMenuFragmentNavigator
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.viewMenu.service.ViewMenuService
import app.eltera.ComponentActionHandler2
import app.eltera.ComponentActionRouter
import app.eltera.HomeTabActionHandler
import app.eltera.SegmentedControlActionHandler
import app.eltera.UriActionHandler
import app.personalization.ComponentRepositoryStub
import app.personalization.ComponentResolverStub
import app.rx.EmptyEventSource
import app.rx.EmptySelectionProvider
import feed.navigation.DestinationNavigator
import app.content2.DownloadPreferenceStore
import app.download.preference.StubDownloadPreferenceRepository
import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import navigation.DeepLinkNavigator
import navigation.ExternalNavigator
import app.feed3.ComponentActionTransformer
import app.feed3.FilterStore
import app.feed3.IdentityActionTransformer
import app.feed3.NoOpFilterStore
import app.feed3.NoOpSectionFetcher
import app.feed3.NoOpSortStore
import app.feed3.NoOpViewOptionStore
import app.feed3.SectionFetcher
import app.feed3.SortStore
import app.feed3.ViewOptionStore
import app.filter.FilterTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import browse.loader.PageSource
import browse.loader.Source
import app.navigation.stubs.ThrowingFragmentFactory
import app.navigation.stubs.ThrowingSecondaryFragmentFactory
import app.navigation.stubs.ThrowingTertiaryFragmentFactory
import app.feed.overflow.EmptyOverflowProvider
import app.paywall.PaywallArgumentsHandler
import app.android.StringResources
import viewoptions.ViewOptionsQueryParameterTransformer

/**
 * Only application, activity, viewModelStoreOwner, arguments and prinoTiaRepository are
 * required; every other dependency has a no-op, empty or stub default. The fetch and
 * personalization predicates default to always false. The externalNavigator default reads
 * localDeepLinkParsers and deepLinkFactory. A parameter default may only use parameters declared
 * before it, so those two must stay above externalNavigator. If a caller supplies
 * externalNavigator, both are ignored. homeTabNavigationSubject is private and is passed only to
 * HomeTabActionHandler. With the default PublishSubject nothing else holds a reference, so home
 * tab events are not seen outside unless the caller passes its own subject.
 */
class PrinoTiaDependencies(
    val application: Application,
    val activity: AppCompatActivity,
    val viewModelStoreOwner: ViewModelStoreOwner,
    private val homeTabNavigationSubject: Subject<String> = PublishSubject.create(),
    val arguments: PrinoTiaArguments,
    val cycleOptions: MviCycleOptions = MviCycleOptions(),
    val prinoTiaRepository: PageSource,
    val paginationRequestItemCount: Int = 50,
    val initialFilterOptionRepository: FilterStore = NoOpFilterStore(),
    val initialSortOptionRepository: SortStore = NoOpSortStore(),
    val initialLibraryViewOptionRepository: ViewOptionStore = NoOpViewOptionStore(),
    val filterQueryParameterTransformer: FilterTransformer = DefaultFilterQueryParameterTransformer(),
    private val viewOptionsQueryParameterTransformer: ViewOptionsQueryParameterTransformer = ViewMenuService(),
    val componentUpdatesRepository: CardUpdateSource = EmptyCardUpdateSource(),
    val fetchContentPredicate: ComponentDataFilter = ComponentDataFilter { false },
    val fetchContentRepository: ContentReferenceSource = ComponentRepositoryStub(),
    val updateComponentDataWithContent: ContentMerger = ComponentResolverStub(),
    val onContentLoaded: (List<ComponentData<out ComponentDetail>>) -> Unit = {},
    val layoutSectionRepository: SectionFetcher = NoOpSectionFetcher(),
    componentVariantContext: Set<Observable<Map<String, Any>>> = emptySet(),
    componentActionHandlers: List<ComponentActionHandler2<*>> = emptyList(),
    val lifecycleRefreshTrigger: RefreshTriggerProvider = RefreshTriggerProvider { Observable.empty() },
    val viewDependencies: PrinoTiaViewDependencies = PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies(),
    val parentCourier: SendingCourier = NoOpCourier,
    val breadCrumber: BreadcrumbListener = NoOpBreadcrumbListener(),
    val shareApplicationData: AnalyticsTracker = AnalyticsTracker(),
    private val paywallNavigator: PaywallActivityNavigator = PaywallArgumentsHandler(),
    private val entitlementRepository: EntitlementSet<*> = EmptySelectionProvider<Entitlement2>(),
    val authorizationChanges: Source = EmptyEventSource(),
    val refreshHandler: (Boolean) -> Unit = {},
    val prinoTiaConfiguration: PrinoTiaConfiguration = PrinoTiaConfiguration(),
    private val deepLinkFactory: DeepLinkFactory = DeepLinkFactory(emptyList()),
    private val localDeepLinkParsers: Set<DeepLinkParser<*, *>> = emptySet(),
    val internalDestinationBuilder: DestinationNavigator.DestinationBuilder = DestinationNavigator.NullDestinationBuilder(),
    val externalNavigator: ExternalNavigator = DeepLinkNavigator(
        DeepLinkFactory(localDeepLinkParsers.toList(), deepLinkFactory)
    ),
    val fetchPersonalizationPredicate: ComponentDetailFilter = ComponentDetailFilter { false },
    val defaultPersonalizationFactory: Personalization.Factory = Personalization.Factory { DefaultPersonalization },
    val bookmarkPersonalizationRepository: PersonalizationDataSource = NoOpPersonalizationDataSource(),
    val followPersonalizationRepository: ComponentPersonalizationRepository = NoOpPersonalizationRepository(),
    val progressPersonalizationRepository: CardSource = DefaultCardSource(),
    val seriesProgressPersonalizationRepository: SavedStateSource = DefaultSavedStateSource(),
    val hideProgressPersonalizationRepository: CardActionSource = NoOpCardActionSource(),
    val downloadPersonalizationRepository: DownloadPersonalizationRepository = NoOpDownloadPersonalizationRepository(),
    val navigationPersonalizationRepository: CardImageSource = NoOpComponentUriSource(),
    val permissionPersonalizationRepository: CardDetailSource = NoOpCardDetailSource(),
    val playbackPersonalizationRepository: ContentStateSource = DefaultPersonalizationRepository(),
    val filterMenuFragmentFactory: FilterMenuFragmentNavigator = ThrowingFragmentFactory(),
    val sortMenuFragmentFactory: SortMenuFragmentNavigator = ThrowingSecondaryFragmentFactory(),
    val viewMenuFragmentFactory: ViewMenuFragmentNavigator = ThrowingTertiaryFragmentFactory(),
    val overflowComponentDetailList: OverflowComponentSource = EmptyOverflowProvider(),
    val adSlotFilterPredicate: AdSlotPolicy = AdSlotPolicy.AlwaysFalseAdSlotPolicy(),
    val downloadSettingsPreferenceRepository: DownloadPreferenceStore = StubDownloadPreferenceRepository(),
    val componentActionMapper: ComponentActionTransformer = IdentityActionTransformer()
) {
    // Built from application alone. activityLifecycleHelper takes it as an argument, so this line
    // must stay above that one.
    val applicationHelper = StringResources(application)
    // Built from activity alone. Like applicationHelper, it must be initialized before
    // activityLifecycleHelper, which receives it.
    val activityHelper = ActivityHelper(activity)
    // Takes activity plus both helpers above. Kotlin runs body initializers in declaration order,
    // so moving this line above either helper would pass a reference that is still null at that
    // point.
    val activityLifecycleHelper = DialogHelper(activity, activityHelper, applicationHelper)

    // Variant context pushed by component actions, merged with the client's observables
    private val variantContextSubject = BehaviorSubject.createDefault(emptyMap<String, Any>()).toSerialized()
    // On the right, componentVariantContext is the constructor parameter, not this property,
    // because parameters win inside initializers. Set plus element returns a new set with one more
    // observable: two caller observables give three entries, and the default empty set gives one.
    // The BehaviorSubject starts with an empty map, so each subscriber gets an empty map at once
    // and then the latest pushed value. hide() returns a wrapper that cannot be cast back to a
    // Subject, so holders of this set can read but not push. The wrapper is a new object, so it
    // never merges with a caller observable in the set. variantContextSubject is declared above,
    // so it is initialized when this line runs.
    val componentVariantContext = componentVariantContext + variantContextSubject.hide()
    // The handler list has the caller's handlers first, then HomeTabActionHandler,
    // SegmentedControlActionHandler and UriActionHandler. Two caller handlers therefore give five
    // entries, with the caller's at indices 0 and 1. SegmentedControlActionHandler gets the
    // serialized subject itself, not the hidden view. Within this class it is the only holder able
    // to push values, and toSerialized keeps pushes from several threads in sequence.
    // HomeTabActionHandler is the only user of homeTabNavigationSubject shown here. Both subjects
    // are initialized before this line, so the handlers never receive null.
    val componentActionDispatcher = ComponentActionRouter(
        componentActionHandlers + listOf(
            HomeTabActionHandler(homeTabNavigationSubject),
            SegmentedControlActionHandler(variantContextSubject),
            UriActionHandler()
        )
    )
}
