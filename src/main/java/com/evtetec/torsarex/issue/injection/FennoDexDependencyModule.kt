/*
 * Builds the parts that FennoDexDependencies and GarrazoDependencies are made from, either from
 * constants or from values taken out of the telemetry, service, navigator and navigation
 * subcomponents. Outputs of some providers are inputs to others. The personalization factory feeds
 * the fetch repository, the Glide factory feeds both image loaders, and the configuration feeds
 * the menu factory. The loaders, configuration, menu factory, milestones and bookmark source are
 * then gathered into ViewerDependencies. The class holds no fields, so any sharing, such as of the
 * hide relay between the Garrazo side and its observable, depends on the caller passing the same
 * instance to each provider.
 */
package com.evtetec.torsarex.issue.injection

import android.content.Context
import app.bucket.BucketStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.NoOpCardDetailSource
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpDownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.model.prism.GroupStyle
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.garrazo.injection.GarrazoDependencies
import com.evtetec.store.image.ImageSource
import com.evtetec.ui.image.ImageLoader
import com.jakewharton.rxrelay2.PublishRelay
import prism.PrismContentConfiguration
import app.navigation2.DeepLinkUriFactory2
import io.reactivex.Observable
import app.library.LibraryIssueChecker
import app.bradaro.model.IssueActionSource
import app.bradaro.model.IssueMenuFactory
import app.bradaro.model.OverflowMenuFactory
import app.android.ColorResolver
import app.android.StringResources
import app.fennodex.telemetry.TelemetryProgressPercentMilestone
import app.issue.FennoDexConfiguration as ViewerConfiguration
import app.issue.FennoDexMenuConfiguration as MenuConfiguration
import app.issue.FennoDexPaywallConfiguration as PaywallConfiguration
import com.evtetec.fennodex.injection.FennoDexDependencies as ViewerDependencies

class FennoDexDependencyModule {

    /**
     * Ignores its argument, so every ComponentData of any type maps to the single
     * DefaultPersonalization value.
     */
    private fun toDefaultPersonalization(it: ComponentData<*>): Personalization = DefaultPersonalization

    fun provideTelemetryProgressPercentMilestone(): TelemetryProgressPercentMilestone {
        // Four ascending percentages ending at 100; the list is passed unchanged to the
        // TelemetryProgressPercentMilestone constructor.
        return TelemetryProgressPercentMilestone(listOf(30, 60, 90, 100))
    }

    fun provideDefaultPersonalizationFactory(): Personalization.Factory {
        // The function reference makes the factory return DefaultPersonalization for every
        // component it is asked about.
        return Personalization.Factory(::toDefaultPersonalization)
    }

    fun provideFetchPersonalizationRepository(
        defaultPersonalizationFactory: Personalization.Factory
    ): FetchPersonalizationRepository {
        // Only the progress, series progress and playback slots get Default sources; the other
        // five slots get NoOp sources. Any personalization those five would supply has to come
        // from the default factory passed in last.
        return FetchPersonalizationRepository(
            bookmarkPersonalizationRepository = NoOpPersonalizationDataSource(),
            followPersonalizationRepository = NoOpPersonalizationRepository(),
            progressPersonalizationRepository = DefaultCardSource(),
            downloadPersonalizationRepository = NoOpDownloadPersonalizationRepository(),
            navigationPersonalizationRepository = NoOpComponentUriSource(),
            seriesProgressPersonalizationRepository = DefaultSavedStateSource(),
            permissionPersonalizationRepository = NoOpCardDetailSource(),
            playbackPersonalizationRepository = DefaultPersonalizationRepository(),
            defaultPersonalizationFactory = defaultPersonalizationFactory
        )
    }

    fun provideGlideRequestFactory(): (Context) -> RequestManager {
        // Glide.with runs on each invocation rather than once here, so every request manager is
        // obtained for the Context handed over at load time. Glide ties that manager to the
        // Context's lifecycle.
        return { context: Context -> Glide.with(context) }
    }

    fun provideImageLoaderDefault(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ImageUrlResolverSubcomponent,
        telemetrySubcomponent: TelemetryComponent
    ): ImageLoader {
        // Differs from the thumbnail loader only in its URL resolver, which here is
        // imageUrlResolver from the unscaled resolver subcomponent.
        return ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { ImageSource.Standard(it) },
            courier = telemetrySubcomponent.courier
        )
    }

    fun provideImageLoaderThumbnail(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        telemetrySubcomponent: TelemetryComponent
    ): ImageLoader {
        // Uses imageGridUrlResolver from the scaled subcomponent. Since both loaders share the
        // ImageLoader type, a caller that swaps them in provideFennoDexDependencies still compiles
        // and simply loads the wrong URLs.
        return ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageGridUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { ImageSource.Standard(it) },
            courier = telemetrySubcomponent.courier
        )
    }

    fun provideFennoDexBookmarkRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): IssueActionSource {
        // The returned IssueActionSource is a LibraryIssueChecker built over the service's
        // downloadRepository, the same repository passed as libraryRepository in
        // provideFennoDexDependencies.
        return LibraryIssueChecker(serviceSubcomponent.downloadRepository)
    }

    fun provideFennoDexConfiguration(): ViewerConfiguration {
        // All three menu icons are switched on. The paywall lambdas ignore any state and always
        // return Bundle2 and true, so the paywall is shown on every call that consults them.
        return ViewerConfiguration(
            fennoDexMenuConfiguration = MenuConfiguration(
                hasDownloadIcon = true,
                hasBookMarkIcon = true,
                hasOverflowIcon = true
            ),
            fennoDexPaywallConfiguration = PaywallConfiguration(
                forbiddenAccessPaywallType = { ActivityArguments.Paywall.PaywallType.Bundle2 },
                displayPaywall = { true }
            )
        )
    }

    fun provideFennoDexMenuItemBuilder(
        colorHelper: ColorResolver,
        stringHelper: StringResources,
        fennoDexConfiguration: ViewerConfiguration
    ): OverflowMenuFactory {
        // The menu factory reads the configuration it is given. Menu items match the viewer only
        // if this is the same configuration instance later passed to provideFennoDexDependencies.
        return IssueMenuFactory(
            colorHelper,
            stringHelper,
            fennoDexConfiguration
        )
    }

    fun provideFennoDexDependencies(
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        fragmentFactoryModule: NavigationSubcomponent,
        contentUriFactory: DeepLinkUriFactory2,
        fennoDexBookmarkRepository: IssueActionSource,
        imageLoaderDefault: ImageLoader,
        imageLoaderThumbnail: ImageLoader,
        fennoDexConfiguration: ViewerConfiguration,
        telemetryProgressPercentMilestone: TelemetryProgressPercentMilestone,
        fennoDexMenuItemBuilder: OverflowMenuFactory
    ): ViewerDependencies {
        // Navigators are created by calling the subcomponent's factory methods here, while
        // repositories are read as properties. The sentryLogger becomes breadCrumber, and the
        // fragment factory comes from navigationTransitions().
        return ViewerDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.issueRepository,
            libraryRepository = serviceSubcomponent.downloadRepository,
            progressRepository = serviceSubcomponent.sessionStore,
            supportPageRepository = serviceSubcomponent.issueShareLinkSource,
            paywallNavigator = activityNavigatorSubcomponent.paywallActivityNavigator(),
            imageLoaderDefault = imageLoaderDefault,
            imageLoaderThumbnail = imageLoaderThumbnail,
            printIssueDownloadService = serviceSubcomponent.printIssueRepository,
            fennoDexConfiguration = fennoDexConfiguration,
            garrazoFragmentFactory = fragmentFactoryModule.navigationTransitions(),
            externalWebViewNavigator = activityNavigatorSubcomponent.externalWebViewNavigator(),
            fennoDexBookmarkRepository = fennoDexBookmarkRepository,
            contentUriFactory = contentUriFactory,
            telemetryProgressPercentMilestone = telemetryProgressPercentMilestone,
            fennoDexMenuItemBuilder = fennoDexMenuItemBuilder
        )
    }

    fun createHideGarrazoRelay(): PublishRelay<FennoDexAction> {
        // A PublishRelay replays nothing, so a subscriber sees only actions accepted after it
        // subscribes. As a relay it has no completion or error events to end the stream.
        return PublishRelay.create<FennoDexAction>()
    }

    fun provideHideGarrazoObservable(
        relay: PublishRelay<FennoDexAction>
    ): Observable<FennoDexAction> {
        // hide() wraps the relay as a plain Observable, so subscribers can listen but cannot call
        // accept to emit actions themselves.
        return relay.hide()
    }

    /**
     * The fragment factory here comes from navigationEvents(), unlike the navigationTransitions()
     * used for FennoDexDependencies. Content is laid out as a vertical grid with itemWidth left
     * null.
     */
    fun provideGarrazoDependencies(
        service: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        hideGarrazo: PublishRelay<FennoDexAction>,
        fetchPersonalizationRepository: FetchPersonalizationRepository
    ): GarrazoDependencies {
        // Each hideGarrazo call emits FennoDexAction.Open; it reaches subscribers of
        // provideHideGarrazoObservable only when both providers receive the same relay
        // instance.
        return GarrazoDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            garrazoRepository = service.garrazoRepository,
            onGarrazoHide = { hideGarrazo.accept(FennoDexAction.Open) },
            fetchPersonalizationRepository = fetchPersonalizationRepository,
            prinoTiaFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            prismContentConfiguration = PrismContentConfiguration(
                groupStyle = GroupStyle.Grid(GroupStyle.Orientation.VERTICAL),
                itemWidth = null
            )
        )
    }
}
