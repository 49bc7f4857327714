package com.evtetec.torsarex.application.injection;

import android.app.Activity;
import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.commerce.container.injection.CommerceContainerActivityModule;
import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.commerce.container.injection.CommerceContainerFragmentModule;
import com.evtetec.commerce.container.injection.CommerceContainerInteractorFactory;
import com.evtetec.commerce.container.injection.CommerceContainerStoreFactory;
import com.evtetec.commerce.container.injection.DaggerCommerceContainerComponent;
import com.evtetec.commerce.screen.injection.DaggerSecondaryScreenComponent;
import com.evtetec.commerce.screen.injection.ScreenFragmentComponentProvider;
import com.evtetec.commerce.screen.injection.SecondaryScreenComponentFactory;
import screen.ScreenFragment;
import com.evtetec.purchase.PaywallConfigBuilder;
import com.evtetec.torsarex.commerce.injection.CommerceActivityModule;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.torsarex.commerce.injection.CommerceFragmentModule;
import androidx.fragment.app.FragmentManager;
import app.commerce.CommerceContainerConfiguration;
import app.commerce.injection.CommerceContainerFragmentSubcomponent;
import app.commerce.injection.CommerceContainerSubcomponent;
import app.injection.ApiComponent;
import com.evtetec.ui.image.ImageUrlResolver;
import analytics.AnalyticsTracker;
import app.prinotia.injection.PrinoTiaComponent;
import app.prinotia.injection.PrinoTiaComponentFactory;
import app.prinotia.injection.PrinoTiaProviderFactory;
import badge.BadgeConfigurationProvider;
import badge.ViewConfigurationProvider;
import catalog.CardsComponent;
import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaMembersInjector;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.ComponentCatalogFactoryKt;
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer;
import com.evtetec.prism.cards.ui.helper.NullImageResourceIdProvider;
import com.evtetec.torsarex.prinotia.HomePrinoTiaDependenciesModule;
import com.evtetec.torsarex.prinotia.injection.PrinoTiaFragmentModule;
import com.evtetec.torsarex.prinotia.injection.PrinoTiaFragmentSubcomponent;
import com.evtetec.torsarex.prinotia.injection.PrinoTiaNavigatorModule;
import com.evtetec.torsarex.prinotia.injection.PrinoTiaPresenterModule;
import webview.privacy.EmptyWebViewPrivacyConfig;
import android.content.Context;
import app.issue.FennoDexConfiguration;
import article.viewer.ArticleViewerContextHolder;
import com.bumptech.glide.RequestManager;
import com.evtetec.articleviewernative.ArticleViewerActivity;
import com.evtetec.articleviewernative.injection.ArticleViewerComponentFactory;
import com.evtetec.articleviewernative.injection.ArticleViewerNativeComponentFactory;
import com.evtetec.articleviewernative.injection.ArticleViewerNativeDependencies;
import com.evtetec.articleviewernative.injection.DaggerArticleViewerNativeComponent;
import com.evtetec.fennodex.FennoDexActivity;
import com.evtetec.fennodex.injection.DaggerFennoDexComponent;
import com.evtetec.fennodex.injection.FennoDexDependencies;
import com.evtetec.fennodex.injection.FennoDexSubcomponentFactory;
import com.evtetec.fennodex.injection.FennoDexSubcomponentModule;
import com.evtetec.torsarex.article.ArticleViewerActivitySubcomponent;
import com.evtetec.torsarex.article.ArticleViewerDependencyModule;
import com.evtetec.torsarex.article.ArticleViewerFactory;
import com.evtetec.torsarex.image.ImageUrlResolverModule;
import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent;
import com.evtetec.torsarex.issue.injection.FennoDexComponentFactory;
import com.evtetec.torsarex.issue.injection.FennoDexDependencyModule;
import com.evtetec.torsarex.issue.injection.FennoDexSubcomponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverModule;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.android.PreferenceStore;
import app.android.StringResources;
import app.event.EventBusSource;
import app.killswitch.KillSwitchModule;
import app.zalmelio.ApplicationTelxContext;
import bootstrap.ItemListener;
import bootstrap.LaunchResultSource;
import com.evtetec.activity.home.HomeActivity;
import com.evtetec.activity.home.injection.HomeComponent;
import com.evtetec.activity.home.injection.HomeComponentFactory;
import com.evtetec.activity.home.injection.HomeDependencies;
import com.evtetec.activity.home.injection.HomeMviModule;
import com.evtetec.activity.home.injection.HomeViewModelModule;
import com.evtetec.activity.home.injection.HomeViewModule;
import com.evtetec.activity.home.view.HomeConfiguration;
import com.evtetec.activity.home.view.HomeIntent;
import com.evtetec.activity.home.view.HomePagerAdapter;
import com.evtetec.activity.home.view.HomeView;
import com.evtetec.activity.home.viewmodel.HomeViewModel;
import com.evtetec.activity.home.viewmodel.HomeViewState;
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapComponent;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapComponentFactory;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapMviModule;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapViewModelModule;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapViewModule;
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapView;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.courier.SendingCourier;
import com.evtetec.courier.TelxCourier;
import com.evtetec.cuento.eventdispatch.DispatchedEventNode;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.deeplinks.web.repository.WebDeepLinkRepository;
import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayActivity;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ActivityHelper2;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libdeeplink.DeepLinkActivity;
import com.evtetec.libdeeplink.DeepLinkDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.persistence.core.work.CompletableWorkerMembersInjector;
import com.evtetec.persistence.core.work.StaleDataPurgeWorker;
import com.evtetec.mvi.MviActivityInjector;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.navigation.AccessibilitySettingsNavigator;
import com.evtetec.navigation.ActivityNavigator;
import com.evtetec.navigation.AlmeTroNavigator;
import com.evtetec.navigation.AppReviewNavigator;
import com.evtetec.navigation.ArticleViewerNavigator;
import com.evtetec.navigation.BlankFragmentNavigator;
import com.evtetec.navigation.EntityLayoutFragmentNavigator;
import com.evtetec.navigation.EntityLayoutScreenNavigator;
import com.evtetec.navigation.EntityLayoutSectionNavigator;
import com.evtetec.navigation.BrowserNavigator;
import com.evtetec.navigation.ExternalWebViewNavigator;
import com.evtetec.navigation.FennoDexNavigator;
import com.evtetec.navigation.FilterMenuFragmentNavigator;
import com.evtetec.navigation.FullScreenVideoPlayerNavigator;
import com.evtetec.navigation.GarrazoFragmentNavigator;
import com.evtetec.navigation.HomeNavigator;
import com.evtetec.navigation.IdentityActivityNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;
import com.evtetec.navigation.PaywallGatewayNavigator;
import com.evtetec.navigation.PhotoGalleryViewerNavigator;
import com.evtetec.navigation.PlaceholderFragmentNavigator;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;
import com.evtetec.navigation.SearchNavigator;
import com.evtetec.navigation.SettingsNavigator;
import com.evtetec.navigation.ShareNavigator;
import com.evtetec.navigation.SortMenuFragmentNavigator;
import com.evtetec.navigation.SyteToNavigator;
import com.evtetec.navigation.TopicNavigator;
import com.evtetec.navigation.UnspecifiedFragmentNavigator;
import com.evtetec.navigation.ViewMenuFragmentNavigator;
import com.evtetec.telx.AdapterRegistry;
import com.evtetec.telx.ReceiverRegistry;
import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.braze.BrazeNotificationOpenedReceiver;
import com.evtetec.telx.braze.BrazeNotificationReceiver;
import com.evtetec.telx.mparticle.MParticleFacade;
import com.evtetec.telx.sentry.SentryBreadcrumbLogger;
import com.evtetec.torsarex.application.TorsaRexApplication;
import com.evtetec.torsarex.application.TorsaRexApplicationActivityLifecycleCallbacks;
import com.evtetec.torsarex.application.TorsaRexApplicationInjector;
import com.evtetec.torsarex.deeplink.injection.DeepLinkDependenciesModule;
import com.evtetec.torsarex.deeplink.injection.PaywallGatewayActivitySubcomponent;
import com.evtetec.torsarex.deeplink.injection.PaywallGatewayDependenciesFactory;
import com.evtetec.torsarex.deeplink.injection.PaywallGatewayDependenciesModule;
import com.evtetec.torsarex.home.HomeActivitySubcomponent;
import com.evtetec.torsarex.home.HomeInjectorFactory;
import com.evtetec.torsarex.home.HomeViewFactory;
import com.evtetec.torsarex.home.HomeDependencyModule;
import com.evtetec.torsarex.legacy.LegacyHelper;
import com.evtetec.torsarex.navigation.DefaultDownloadNavigator;
import com.evtetec.torsarex.magazine.injector.MagazineFeedFragmentSubcomponent;
import com.evtetec.torsarex.magazine.injector.MagazineFeedLayoutFragmentDependenciesModule;
import com.evtetec.torsarex.magazine.injector.AlmeTroEntityActivityDependenciesModule;
import com.evtetec.torsarex.magazine.injector.AlmeTroEntityActivitySubcomponent;
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.search.libsearch.entity.injection.DaggerEntityComponent;
import com.evtetec.search.libsearch.entity.injection.EntityComponentModule;
import com.evtetec.torsarex.search.EntityInjector;
import com.evtetec.torsarex.search.EntityInjectorFactory;
import com.evtetec.torsarex.search.EntitySubcomponent;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.injection.DaggerSearchComponent;
import com.evtetec.search.libsearch.search.injection.SearchComponentFactory;
import com.evtetec.torsarex.search.SearchInjector;
import com.evtetec.torsarex.search.SearchInjectorFactory;
import com.evtetec.torsarex.search.SearchSubcomponent;
import magazine.MagazineFeedLayoutFragment;
import app.adapters.AdaptersByClass;
import com.evtetec.library.torsarex.LibraryFragment;
import com.evtetec.library.torsarex.injection.AdapterModule;
import com.evtetec.library.torsarex.injection.LibraryDependencies;
import com.evtetec.library.torsarex.injection.LibraryFragmentModule;
import com.evtetec.library.torsarex.injection.LibraryMviModule;
import com.evtetec.library.torsarex.injection.LibraryViewComponent;
import com.evtetec.library.torsarex.injection.LibraryViewModelModule;
import com.evtetec.library.torsarex.injection.LibraryViewModule;
import com.evtetec.library.torsarex.injection.ViewAdapterModule;
import com.evtetec.library.torsarex.view.LibraryView;
import com.evtetec.library.torsarex.view.LibraryViewAction;
import com.evtetec.library.torsarex.viewmodel.LibraryViewModel;
import com.evtetec.library.torsarex.viewmodel.LibraryViewState;
import com.evtetec.torsarex.library.injection.LibraryDependencyModule;
import com.evtetec.torsarex.library.injection.LibraryFragmentSubcomponent;
import com.evtetec.torsarex.library.injection.TorsaRexLibraryFactory;

import com.evtetec.dependencyinjection.FragmentHelperModule;
import com.evtetec.mvi.MviFragmentInjector;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponentFactory;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingDecoratedCourierProvider;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingDependencies;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingFragmentModule;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingModule;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingPresenterProvider;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingViewModelModule;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingViewModule;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState;
import com.evtetec.torsarex.search.BrowseLandingInjector;
import com.evtetec.torsarex.search.BrowseLandingInjectorFactory;
import com.evtetec.torsarex.search.BrowseLandingSubcomponent;
import app.android.IntegerResources;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dependencies.BrazeReceiverDependencies;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import app.theme.ThemeFactory;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponentProvider;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.torsarex.application.injection.compose.theme.TorsaRexApplicationThemeModule;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponentCreator;
import com.evtetec.torsarex.personalization.PersonalizationComponentImpl;
import com.evtetec.torsarex.prinotia.FeedLayoutSubcomponent;
import com.evtetec.torsarex.prinotia.HomeFeedLayoutFragmentDependenciesModule;
import layout.CollapsingAppBarHelperFactory;
import ui.layout.LayoutFragment;
import bralevo.FullscreenActivitySubcomponent;
import bralevo.FullscreenInjectionFactory;
import bralevo.FullscreenInjectionModule;
import com.evtetec.media.common.player.PictureInPictureActivityInjector;
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity;
import com.evtetec.video.fullscreen.injection.DaggerFullscreenVideoPlayerComponent;
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerComponent;
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerComponentFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The application graph, written in the form Dagger generates. Application-wide objects are
 * created once (DoubleCheck); each activity gets its own subcomponent, and each MVI screen its
 * own component inside it.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ApplicationComponent.Builder {
    private ApplicationModule applicationModule;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponent = this;

    private ApplicationModule applicationModule;

    private final ApplicationModule2 applicationModule2 = new ApplicationModule2();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final TelxModule telxModule = new TelxModule();

    private final TelemetryModule telemetryModule = new TelemetryModule();

    private final CourierContextModule courierContextModule = new CourierContextModule();

    private final KillSwitchModule killSwitchModule = new KillSwitchModule();

    /** The fullscreen video player's event relay, one for the application (the relay module's singleton). */
    private final Provider<app.events.EventRelay> videoEventRelayProvider = DoubleCheck.provider(
        new com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerRelayModule()::provideVideoEventRelay);

    private final WorkManagerModule workManagerModule = new WorkManagerModule();

    private final FragmentNavigatorModule fragmentNavigatorModule = new FragmentNavigatorModule();

    private final BootstrapModule bootstrapModule = new BootstrapModule();

    private final BootstrapBrandModule bootstrapBrandModule = new BootstrapBrandModule();

    private final HomeDependencyModule homeDependencyModule = new HomeDependencyModule();

    private final DeepLinkDependenciesModule deepLinkDependenciesModule =
        new DeepLinkDependenciesModule();

    private final PurgeModule purgeModule = new PurgeModule();

    private final OkHttpModule okHttpModule = new OkHttpModule();

    private final PaywallGatewayDependenciesModule paywallGatewayDependenciesModule =
        new PaywallGatewayDependenciesModule();

    private final HomeFeedLayoutFragmentDependenciesModule homeFeedLayoutFragmentDependenciesModule =
        new HomeFeedLayoutFragmentDependenciesModule();


    private final TorsaRexApplicationThemeModule applicationThemeModule = new TorsaRexApplicationThemeModule();

    private final Provider<Telx> telxProvider;

    private final Provider<CourierTelxComponent> courierTelxComponentProvider;

    private final Provider<SendingCourier> rootCourierProvider;

    private Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    private final Provider<SendingCourier> applicationCourierProvider;

    private Provider<TelemetrySubcomponent> telemetrySubcomponentProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<LegacyHelper> legacyHelperProvider;

    private final Provider<NavigationSubcomponent> navigationSubcomponentProvider;

    private final Provider<TorsaRexApplicationActivityLifecycleCallbacks> lifecycleCallbacksProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      Provider<Telx> telx = () -> TelxFactory.provideTelx(telxModule,
          killSwitchModule.provideTelxKillSwitch(killSwitchModule.createPreferenceRepository(application())));
      this.telxProvider = DoubleCheck.provider(telx);
      Provider<CourierTelxComponent> courierTelx = CourierTelxComponentImpl::new;
      this.courierTelxComponentProvider = DoubleCheck.provider(courierTelx);
      this.rootCourierProvider = DoubleCheck.provider(TelemetryCourierFactory.create(telemetryModule,
          courierTelxComponentProvider, this::application));
      // The service graph (the service modules' repositories, stores and APIs) is built by
      // ServiceSubcomponentImpl from the application and the root courier.
      Provider<ServiceSubcomponent> service = () -> applicationModule.provideServiceSubcomponent(
          new ServiceSubcomponentImpl.Builder(application(), rootCourierProvider,
              () -> telemetrySubcomponentProvider.get(), () -> apiComponentProvider.get(),
              () -> legacyHelperProvider.get(), this::stringResources,
              () -> WorkManagerFactory.provideWorkManager(workManagerModule, application()),
              () -> imageUrlResolverProvider.get()));
      serviceSubcomponentProvider = DoubleCheck.provider(service);
      Provider<SendingCourier> applicationCourier = () -> CourierProvider.proxyProvideCourierClient(
          courierContextModule, rootCourierProvider.get(), applicationTelxContextSource());
      this.applicationCourierProvider = DoubleCheck.provider(applicationCourier);
      Provider<TelemetrySubcomponent> telemetry = TelemetrySubcomponentImpl::new;
      telemetrySubcomponentProvider = DoubleCheck.provider(telemetry);
      Provider<PreferenceStore> preferenceStore = applicationModule::provideSharedPreferencesHelper;
      this.preferenceStoreProvider = DoubleCheck.provider(preferenceStore);
      Provider<LegacyHelper> legacyHelper = () -> applicationModule.provideLegacyHelper(application());
      legacyHelperProvider = DoubleCheck.provider(legacyHelper);
      Provider<NavigationSubcomponent> navigation = NavigationSubcomponentImpl::new;
      this.navigationSubcomponentProvider = DoubleCheck.provider(navigation);
      Provider<TorsaRexApplicationActivityLifecycleCallbacks> lifecycleCallbacks = () ->
          LifecycleCallbacksFactory.provideLifecycleCallbacks(applicationModule,
              telemetrySubcomponentProvider.get(), preferenceStoreProvider.get(),
              applicationModule.provideNotificationManager(application()));
      this.lifecycleCallbacksProvider = DoubleCheck.provider(lifecycleCallbacks);
    }

    /** The network component is built from the service graph's JSON adapter factories. */
    private final Provider<ApiComponent> apiComponentProvider = DoubleCheck.provider(
        () -> okHttpModule.provideOkHttpClient(application(), serviceSubcomponentProvider.get()));

    private final Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverProvider = DoubleCheck.provider(
        () -> applicationModule.provideImageSubcomponent(ScaledImageUrlResolverSubcomponentImpl::new));

    /** Both resolvers scale an image url to the display: the whole of its larger side, or a fifth of it. */
    private final class ScaledImageUrlResolverSubcomponentImpl implements ScaledImageUrlResolverSubcomponent {
      private final ScaledImageUrlResolverModule module = new ScaledImageUrlResolverModule();

      @Override
      public ImageUrlResolver getImageUrlResolver() {
        return module.provideImageUrlResolver(module.provideImageLoaderUrlProcessorMax(
            module.getMaxDisplayDimension(application()), module.provideImageLoaderUrlProcessor()));
      }

      @Override
      public ImageUrlResolver getImageGridUrlResolver() {
        return module.provideAlternateImageUrlResolver(module.provideImageLoaderUrlProcessorPercentage20(
            module.getMaxDisplayDimension(application()), module.provideImageLoaderUrlProcessor()));
      }
    }

    private Application application() {
      return ApplicationFactory.provideApplication(applicationModule);
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private SharedPreferences sharedPreferences() {
      return applicationModule.provideSharedPreferences(application());
    }

    private Observable<ApplicationTelxContext> applicationTelxContextSource() {
      return courierContextModule.provideApplicationTelxContextSource(serviceSubcomponentProvider.get(),
          stringResources(), legacyHelperProvider.get(),
          courierContextModule.provideNotificationsHelper(application()));
    }

    /**
     * Each activity that dagger-android injects has its subcomponent factory here, by class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
      factories.put(MagazineFeedLayoutFragment.class, MagazineFeedFragmentSubcomponentFactory::new);
      factories.put(BootstrapActivity.class, BootstrapActivitySubcomponentFactory::new);
      factories.put(HomeActivity.class, HomeActivitySubcomponentFactory::new);
      factories.put(DeepLinkActivity.class, DeepLinkActivitySubcomponentFactory::new);
      factories.put(com.solrotix.webview.WebViewActivity.class, WebViewActivityInjectorFactory::new);
      factories.put(com.solrotix.webview.WebViewFragment.class, WebViewFragmentInjectorFactory::new);
      factories.put(PaywallGatewayActivity.class, PaywallGatewayActivitySubcomponentFactory::new);
      factories.put(BrazeNotificationReceiver.class, BrazeNotificationReceiverInjectorFactory::new);
      factories.put(BrazeNotificationOpenedReceiver.class, BrazeNotificationOpenedReceiverInjectorFactory::new);
      factories.put(StaleDataPurgeWorker.class, StaleDataPurgeWorkerInjectorFactory::new);
      factories.put(com.evtetec.persistence.article.work.ArticleDownloadWorker.class,
          ArticleDownloadWorkerSubcomponentFactory::new);
      factories.put(com.evtetec.persistence.printissue.work.PrintIssueDownloadWorker.class,
          PrintIssueDownloadWorkerSubcomponentFactory::new);
      factories.put(com.evtetec.torsarex.article.DownloadActivity.class, DownloadActivitySubcomponentFactory::new);
      factories.put(com.evtetec.dtci.cuento.glide.core.GlideModule.class, GlideModuleInjectorFactory::new);
      factories.put(LayoutFragment.class, FeedLayoutSubcomponentFactory::new);
      factories.put(FennoDexActivity.class, FennoDexActivitySubcomponentFactory::new);
      factories.put(ArticleViewerActivity.class, ArticleViewerActivitySubcomponentFactory::new);
      factories.put(com.evtetec.gallery.ImageGalleryActivity.class, ImageGalleryActivitySubcomponentFactory::new);
      factories.put(BrowseLandingFragment.class, BrowseLandingSubcomponentFactory::new);
      factories.put(AlmeTroEntityActivity.class, AlmeTroEntityActivitySubcomponentFactory::new);
      factories.put(EntityActivity.class, EntityActivitySubcomponentFactory::new);
      factories.put(SearchActivity.class, SearchActivitySubcomponentFactory::new);
      factories.put(PrinoTiaFragment.class, PrinoTiaFragmentSubcomponentFactory::new);
      factories.put(LibraryFragment.class, LibraryFragmentSubcomponentFactory::new);
      factories.put(FullscreenVideoPlayerActivity.class, FullscreenActivitySubcomponentFactory::new);
      factories.put(player.fragments.MediaPlayerFragment.class, MediaPlayerFragmentSubcomponentFactory::new);
      factories.put(audio.player.AudioPlayerFragment.class, AudioPlayerFragmentSubcomponentFactory::new);
      factories.put(com.evtetec.settings.SettingsHostActivity.class, SettingsHostActivityInjectorFactory::new);
      factories.put(com.evtetec.settings.SettingsPageFragment.class, SettingsPageFragmentInjectorFactory::new);
      factories.put(com.evtetec.softwarelicense.view.SoftwareLicenseActivity.class,
          SoftwareLicenseActivityInjectorFactory::new);
      factories.put(CommerceContainerActivity.class, CommerceContainerSubcomponentFactory::new);
      factories.put(CommerceContainerFragment.class, CommerceContainerFragmentSubcomponentFactory::new);
      factories.put(com.evtetec.libissuearchive.view.SyteToActivity.class, SyteToActivitySubcomponentFactory::new);
      factories.put(sortfilter.SortFilterDialogFragment.class, SyteToSortDialogSubcomponentFactory::new);
      factories.put(app.di2.SortFilterDialogFragment.class, SyteToFilterDialogSubcomponentFactory::new);
      factories.put(garrazo.GarrazoBottomSheet.class, GarrazoSubcomponentFactory::new);
      factories.put(com.evtetec.libmagazinedetails.AlmeTroActivity.class, AlmeTroActivitySubcomponentFactory::new);
      factories.put(com.evtetec.cuento.entity.topic.TopicLayoutActivity.class, TopicLayoutActivitySubcomponentFactory::new);
      factories.put(filtermenu.state.FilterMenuViewStateBase.class, BrowseLandingLayoutFragmentInjectorFactory::new);
      factories.put(com.evtetec.cuento.entity.search.SearchLayoutActivity.class, SearchLayoutActivitySubcomponentFactory::new);
      factories.put(base.DefaultContentItem.class, LibraryLayoutFragmentInjectorFactory::new);
      factories.put(com.evtetec.libupdate.UpdateActivity.class, UpdateActivityInjectorFactory::new);
      factories.put(com.evtetec.cuento.entity.search.SearchHostActivity.class, SearchHostActivityInjectorFactory::new);
      factories.put(com.evtetec.cuento.entity.search.SearchLayoutFragment.class, SearchLayoutFragmentInjectorFactory::new);
      return factories;
    }

    /**
     * The paywall gateway checks the entitlements and opens the paywall, the web page a link names
     * or home, with this activity as host.
     */
    private final class PaywallGatewayActivitySubcomponentFactory implements PaywallGatewayActivitySubcomponent.Builder {
      @Override
      public PaywallGatewayActivitySubcomponent create(PaywallGatewayActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.inject(PaywallGatewayDependenciesFactory.providePaywallGatewayDependencies(
              paywallGatewayDependenciesModule, navigatorSubcomponent, serviceSubcomponentProvider.get()));
        };
      }
    }

    private BrazeReceiverDependencies brazeReceiverDependencies() {
      return new BrazeReceiverDependencies(telemetrySubcomponentProvider.get().getCourier());
    }

    /**
     * The push receivers send what they receive through the application courier.
     */
    private final class BrazeNotificationReceiverInjectorFactory
        implements AndroidInjector.Factory<BrazeNotificationReceiver> {
      @Override
      public AndroidInjector<BrazeNotificationReceiver> create(BrazeNotificationReceiver arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> instance.injectDependencies(brazeReceiverDependencies());
      }
    }

    private final class BrazeNotificationOpenedReceiverInjectorFactory
        implements AndroidInjector.Factory<BrazeNotificationOpenedReceiver> {
      @Override
      public AndroidInjector<BrazeNotificationOpenedReceiver> create(BrazeNotificationOpenedReceiver arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> instance.inject(brazeReceiverDependencies());
      }
    }

    /**
     * The stale-data purge applies the service layer's seven-day retention policy.
     */
    private final class StaleDataPurgeWorkerInjectorFactory implements StaleDataPurgeWorkerInjector.Builder {
      @Override
      public StaleDataPurgeWorkerInjector create(StaleDataPurgeWorker arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> CompletableWorkerMembersInjector.injectDependencies(instance,
            purgeModule.providePurgeWorker(purgeModule.providePurgeWork(serviceSubcomponentProvider.get(),
                purgeModule.provideRetentionPolicy())));
      }
    }

    /** The download workers' one slot: the work that holds it downloads, the others wait for it. */
    private final Provider<java.util.concurrent.atomic.AtomicReference<java.util.UUID>> downloadSemaphoreProvider =
        DoubleCheck.provider(() -> SessionIdReferenceFactory.provideSessionIdReference(applicationModule));

    /**
     * An article's download (ArticleWorkProvider): the service graph's stores and repositories, the
     * article's image resolvers, the download slot, WorkManager and the notification permissions.
     */
    private final class ArticleDownloadWorkerSubcomponentFactory
        implements com.evtetec.torsarex.article.ArticleDownloadWorkerSubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.article.ArticleDownloadWorkerSubcomponent create(
          com.evtetec.persistence.article.work.ArticleDownloadWorker arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.torsarex.article.ArticleWorkProvider provider = new com.evtetec.torsarex.article.ArticleWorkProvider();
          com.evtetec.persistence.core.work.EntityDownloadWorkerMembersInjector.injectDependencies(instance,
              com.evtetec.torsarex.article.ArticleDownloadStoreFactory.provideArticleStore(provider,
                  serviceSubcomponentProvider.get(), provider.createArticleImageUrlResolver(imageUrlResolverProvider.get()),
                  imageUrlResolverProvider.get(), downloadSemaphoreProvider.get(),
                  WorkManagerFactory.provideWorkManager(workManagerModule, application()),
                  applicationHelperModule.provideNotificationPermissions(application())));
        };
      }
    }

    /** A print issue's download (DownloadWorkerFactory), over the same slot as the articles'. */
    private final class PrintIssueDownloadWorkerSubcomponentFactory
        implements app.library.PrintIssueDownloadWorkerSubcomponent.Builder {
      @Override
      public app.library.PrintIssueDownloadWorkerSubcomponent create(
          com.evtetec.persistence.printissue.work.PrintIssueDownloadWorker arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> com.evtetec.persistence.core.work.EntityDownloadWorkerMembersInjector.injectDependencies(
            instance, new app.library.DownloadWorkerFactory().create(serviceSubcomponentProvider.get(),
                imageUrlResolverProvider.get(), downloadSemaphoreProvider.get(),
                WorkManagerFactory.provideWorkManager(workManagerModule, application()),
                applicationHelperModule.provideNotificationPermissions(application())));
      }
    }

    /** The download link's headless activity adds, removes or deletes through the service graph. */
    private final class DownloadActivitySubcomponentFactory
        implements com.evtetec.torsarex.article.DownloadActivitySubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.article.DownloadActivitySubcomponent create(
          com.evtetec.torsarex.article.DownloadActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          com.evtetec.torsarex.article.DownloadActivityMembersInjector.injectCourier(instance,
              serviceSubcomponentProvider.get());
        };
      }
    }

    /**
     * Glide's module (made by Glide when it first starts) asks for its injector: the image client,
     * file store and remote image repository of the service graph.
     */
    private final class GlideModuleInjectorFactory implements GlideModuleInjector.Builder {
      @Override
      public GlideModuleInjector create(com.evtetec.dtci.cuento.glide.core.GlideModule arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> app.image.GlideModuleMembersInjector.injectMembers(instance,
            new FeedFactoryModule().provideFeedFactory(serviceSubcomponentProvider.get()));
      }
    }

    /** The personalization repositories, made once, over the service graph. */
    private final Provider<PersonalizationComponent> personalizationComponentProvider = DoubleCheck.provider(
        () -> new PersonalizationComponentCreator().createComponent(
            new PersonalizationComponentImpl.Factory(serviceSubcomponentProvider)));

    /**
     * The home tab's layout fragment: an entity layout component over the home feed's
     * dependencies, built for the fragment and the activity that hosts it. The component is
     * handed to the fragment's MVI members and to its own inject, which takes the event filter.
     */
    private final class FeedLayoutSubcomponentFactory implements FeedLayoutSubcomponent.Builder {
      @Override
      public FeedLayoutSubcomponent create(LayoutFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          HomeFeedLayoutFragmentDependenciesModule module = homeFeedLayoutFragmentDependenciesModule;
          EntityLayoutViewDependencies viewDependencies = module.provideViewDependencies(
              applicationThemeModule.themeConfiguration(), new ThemeFactory().create(),
              applicationThemeModule.customThemeConfiguration(), module.cardBinder(),
              new CollapsingAppBarHelperFactory().createCollapsingAppBarHelper(application()),
              serviceSubcomponentProvider.get());
          EntityLayoutDependencies dependencies = module.provideHomeLayoutFragmentDependencies(
              serviceSubcomponentProvider.get(), apiComponentProvider.get(), telemetrySubcomponentProvider.get(),
              viewDependencies, applicationModule.provideShareIntentHelper(stringResources()),
              deepLinkFactory(navigatorSubcomponent(activity)), navigationSubcomponentProvider.get(),
              personalizationComponentProvider.get(), module.providePersonalizationMessaging(stringResources()));
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              activity, dependencies, module.provideEntityLayoutInjector(instance));
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(component);
          instance.inject(component);
        };
      }
    }

    /**
     * A feed section of the home tab (the home feed): its PrinoTiaComponent over the home feed's
     * dependencies, built for the fragment and the activity that hosts it. The cards are drawn
     * with the default compose catalog and the home catalog's group card laid over it.
     */
    private final class PrinoTiaFragmentSubcomponentFactory implements PrinoTiaFragmentSubcomponent.Builder {
      @Override
      public PrinoTiaFragmentSubcomponent create(PrinoTiaFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          HomePrinoTiaDependenciesModule module = new HomePrinoTiaDependenciesModule();
          NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(activity);
          DeepLinkFactory deepLinkFactory = deepLinkFactory(navigatorSubcomponent);
          FragmentNavigatorSubcomponent fragmentNavigatorSubcomponent =
              new PrinoTiaFragmentModule().provideFragmentNavigatorSubcomponent(
                  new FragmentNavigatorSubcomponentBuilder(), instance);
          GroupedCardRenderer innerListFactory = module.provideInnerListFactory(
              module.providePrismLayoutConfiguration(application()));
          CardsComponent cardsComponent = new PrinoTiaPresenterModule().providePresenter(activity,
              cardsActivity -> new CardsComponentImpl(module, innerListFactory));
          PrinoTiaViewDependencies viewDependencies = module.provideViewDependencies(instance,
              serviceSubcomponentProvider.get(), applicationThemeModule.themeConfiguration(),
              homeFeedLayoutFragmentDependenciesModule.providePersonalizationMessaging(stringResources()),
              module.provideThemeConfiguration(), cardsComponent.getRenderer(), cardsComponent.getActionHandler(),
              applicationThemeModule.customThemeConfiguration(),
              module.provideCustomListFactory(module.providePrismLayoutConfiguration(application())));
          PrinoTiaDependencies dependencies = module.provideDependencies(application(), activity, instance,
              telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(),
              navigationSubcomponentProvider.get(), personalizationComponentProvider.get(),
              fragmentNavigatorSubcomponent, new AnalyticsTracker(), deepLinkFactory,
              new PrinoTiaNavigatorModule().provideExternalNavigator(serviceSubcomponentProvider.get(),
                  fragmentNavigatorSubcomponent, deepLinkFactory),
              applicationModule.provideUriSchemeCatalog(stringResources()), module.providePrinoTiaConfiguration(),
              module.provideRefreshHandler(apiComponentProvider.get()), viewDependencies);
          PrinoTiaComponent component = PrinoTiaProviderFactory.providePrinoTiaFromDependencies(
              new PrinoTiaComponentFactory(), dependencies);
          new PrinoTiaMembersInjector(() -> prinoTiaFragmentInjector(dependencies), () -> component,
              () -> dependencies).injectMembers(instance);
        };
      }

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return ApplicationComponentImpl.this.dispatchingAndroidInjector();
      }
    }

    /**
     * The injector of a feed section's fragment: the application's, with the feed's filter, sort
     * and view option menus (shown in the fragment's child fragment manager), each over the feed's
     * dependencies (FilterSortViewMenuModule).
     */
    private DispatchingAndroidInjector<Object> prinoTiaFragmentInjector(PrinoTiaDependencies dependencies) {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = androidInjectorFactories();
      factories.put(filter.datepicker.FilterMenuFragment.class, () -> new FilterMenuFragmentSubcomponentFactory(dependencies));
      factories.put(app.sortmenu.SortMenuFragment.class, () -> new SortMenuSubcomponentFactory(dependencies));
      factories.put(app.viewmenu.fragment.ViewMenuBottomSheetFragment.class,
          () -> new ViewMenuFragmentSubcomponentFactory(dependencies));
      return DispatchingAndroidInjector_Factory.newInstance(factories,
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class FilterMenuFragmentSubcomponentFactory
        implements com.evtetec.filterMenu.injection.FilterMenuFragmentSubcomponent.Builder {
      private final PrinoTiaDependencies dependencies;

      private FilterMenuFragmentSubcomponentFactory(PrinoTiaDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public com.evtetec.filterMenu.injection.FilterMenuFragmentSubcomponent create(
          filter.datepicker.FilterMenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.mvi.MviDialogFragmentInjector.injectChildFragmentInjector(instance, dispatchingAndroidInjector());
          com.evtetec.mvi.MviDialogFragmentInjector.injectInjectMviDependencies(instance,
              com.evtetec.filterMenu.injection.FilterMenuReducerFactory.provideFilterMenuComponent(
                  new com.evtetec.filterMenu.injection.FilterMenuModule(),
                  com.evtetec.filterMenu.injection.DaggerFilterMenuComponent.builder(),
                  app.prinotia.injection.PrinoTiaFilterMenuFactory.provideFilterMenu(
                      new app.prinotia.injection.FilterSortViewMenuModule(), dependencies),
                  instance));
        };
      }
    }

    private final class SortMenuSubcomponentFactory implements com.evtetec.sortMenu.injection.SortMenuSubcomponent.Builder {
      private final PrinoTiaDependencies dependencies;

      private SortMenuSubcomponentFactory(PrinoTiaDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public com.evtetec.sortMenu.injection.SortMenuSubcomponent create(app.sortmenu.SortMenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectChildInjector(instance, dispatchingAndroidInjector());
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectInjectMviDependencies(instance,
              com.evtetec.sortMenu.injection.SortMenuInteractorFactory.provideInteractor(
                  new com.evtetec.sortMenu.injection.SortMenuModule(),
                  com.evtetec.sortMenu.injection.DaggerSortMenuComponent.builder(),
                  app.prinotia.injection.PrinoTiaSortMenuFactory.provideSortMenu(
                      new app.prinotia.injection.FilterSortViewMenuModule(), dependencies),
                  instance));
        };
      }
    }

    private final class ViewMenuFragmentSubcomponentFactory
        implements com.evtetec.viewMenu.injection.ViewMenuFragmentSubcomponent.Builder {
      private final PrinoTiaDependencies dependencies;

      private ViewMenuFragmentSubcomponentFactory(PrinoTiaDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public com.evtetec.viewMenu.injection.ViewMenuFragmentSubcomponent create(
          app.viewmenu.fragment.ViewMenuBottomSheetFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectChildInjector(instance, dispatchingAndroidInjector());
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectInjectMviDependencies(instance,
              com.evtetec.viewMenu.injection.ViewMenuPresenterFactory.proxyProvidePresenter(
                  new com.evtetec.viewMenu.injection.ViewMenuModule(),
                  com.evtetec.viewMenu.injection.DaggerViewMenuComponent.builder(),
                  app.prinotia.injection.PrinoTiaViewMenuFactory.provideViewMenu(
                      new app.prinotia.injection.FilterSortViewMenuModule(), dependencies),
                  instance));
        };
      }
    }

    /**
     * Builds the fragment-bound navigators from the fragment's FragmentNavigatorDependencies.
     */
    private static final class FragmentNavigatorSubcomponentBuilder
        implements FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder {
      private FragmentNavigatorDependencies module;

      @Override
      public FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder module(FragmentNavigatorDependencies module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public FragmentNavigatorSubcomponent build() {
        Preconditions.checkBuilderRequirement(module, FragmentNavigatorDependencies.class);
        FragmentNavigatorDependencies dependencies = module;
        return dependencies::paywallActivityNavigator;
      }
    }

    /**
     * The feed's cards: one action handler, and the renderer over the default compose catalog with
     * the home catalog (HomePrinoTiaDependenciesModule.provideComponentCatalog) laid over it. The
     * renderer is made once, on first use, since the home catalog takes this component's handler.
     */
    private static final class CardsComponentImpl implements CardsComponent {
      private final ComponentActionHandler actionHandler = new ComponentActionHandler();

      private final Provider<CardComponentRenderer> rendererProvider;

      private CardsComponentImpl(HomePrinoTiaDependenciesModule module, GroupedCardRenderer innerListFactory) {
        Provider<CardComponentRenderer> renderer = () -> new DefaultComponentToComposeRender(
            new ComponentCatalog.OverlayCatalog(
                ComponentCatalogFactoryKt.createComponentCatalog(innerListFactory, null, photo -> null,
                    EmptyWebViewPrivacyConfig.INSTANCE, new NullImageResourceIdProvider(), null, null,
                    new ViewConfigurationProvider(), new BadgeConfigurationProvider(),
                    actionHandler.actionListener()),
                module.provideComponentCatalog(this, innerListFactory)));
        this.rendererProvider = DoubleCheck.provider(renderer);
      }

      @Override
      public CardComponentRenderer getRenderer() {
        return rendererProvider.get();
      }

      @Override
      public ComponentActionHandler getActionHandler() {
        return actionHandler;
      }
    }

    /**
     * The issue reader: its component is built from the activity, the deep link factory and the
     * share settings, with the FennoDexDependencies that the issue module assembles from the
     * application's subcomponents.
     */
    private final class FennoDexActivitySubcomponentFactory implements FennoDexSubcomponent.Factory {
      @Override
      public FennoDexSubcomponent create(FennoDexActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, FennoDexSubcomponentFactory.proxyProvideFennoDexSubcomponent(
              new FennoDexSubcomponentModule(),
              DaggerFennoDexComponent.builder(instance, deepLinkFactory(navigatorSubcomponent), new AnalyticsTracker()),
              fennoDexDependencies(navigatorSubcomponent)));
        };
      }
    }

    /**
     * One configuration goes to both the viewer and its menu, so the two agree.
     */
    private FennoDexDependencies fennoDexDependencies(NavigatorSubcomponent navigatorSubcomponent) {
      FennoDexDependencyModule module = new FennoDexDependencyModule();
      TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
      ServiceSubcomponent service = serviceSubcomponentProvider.get();
      Function1<Context, RequestManager> glideRequestFactory = module.provideGlideRequestFactory();
      FennoDexConfiguration configuration = module.provideFennoDexConfiguration();
      return FennoDexComponentFactory.provideFennoDexComponent(module, telemetry, service,
          navigatorSubcomponent, navigationSubcomponentProvider.get(),
          applicationModule.provideUriSchemeCatalog(stringResources()),
          module.provideFennoDexBookmarkRepository(service),
          module.provideImageLoaderDefault(glideRequestFactory, new ImageUrlResolverSubcomponentImpl(), telemetry),
          module.provideImageLoaderThumbnail(glideRequestFactory, imageUrlResolverProvider.get(), telemetry),
          configuration, module.provideTelemetryProgressPercentMilestone(),
          module.provideFennoDexMenuItemBuilder(applicationHelperModule.provideColorResolver(application()),
              stringResources(), configuration));
    }

    /** The resolver that leaves an image url as it is. */
    private final class ImageUrlResolverSubcomponentImpl implements ImageUrlResolverSubcomponent {
      private final ImageUrlResolverModule module = new ImageUrlResolverModule();

      @Override
      public ImageUrlResolver getImageUrlResolver() {
        return module.provideImageUrlResolver(module.provideImageLoaderUrlProcessor());
      }
    }

    /**
     * The article viewer: its component is built from the activity and the share settings, with the
     * ArticleViewerNativeDependencies that the article module assembles.
     */
    private final class ArticleViewerActivitySubcomponentFactory implements ArticleViewerActivitySubcomponent.Builder {
      @Override
      public ArticleViewerActivitySubcomponent create(ArticleViewerActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, ArticleViewerComponentFactory.provideComponent(
              new ArticleViewerNativeComponentFactory(),
              DaggerArticleViewerNativeComponent.builder(instance, new AnalyticsTracker()),
              articleViewerNativeDependencies(instance, navigatorSubcomponent)));
        };
      }
    }

    /**
     * One context holder feeds the courier and the viewer; both image loaders send through that
     * courier.
     */
    private ArticleViewerNativeDependencies articleViewerNativeDependencies(ArticleViewerActivity activity,
        NavigatorSubcomponent navigatorSubcomponent) {
      ArticleViewerDependencyModule module = new ArticleViewerDependencyModule();
      TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
      ArticleViewerContextHolder builderContext = module.createBuilderContext();
      SendingCourier courier = module.provideCourier(telemetry, builderContext);
      Function1<Context, RequestManager> glideRequestFactory = module.provideGlideRequestFactory();
      ScaledImageUrlResolverSubcomponent imageUrlResolver = imageUrlResolverProvider.get();
      return ArticleViewerFactory.provideArticleViewer(module, courier, builderContext, telemetry,
          serviceSubcomponentProvider.get(), navigatorSubcomponent, navigationSubcomponentProvider.get(),
          module.provideImageLoader(glideRequestFactory, imageUrlResolver, courier),
          module.provideImageLoaderWithLocalEncryptedPersistence(glideRequestFactory, imageUrlResolver, courier),
          imageUrlResolver, module.createArticleViewerConfiguration(), deepLinkFactory(navigatorSubcomponent),
          module.provideFullScreenChromeClient(new ActivityHelperModule().provideActivityHelper(activity)));
    }

    /**
     * The fullscreen video player: its component is built from the activity and the player
     * configuration, with the dependencies the fullscreen module takes from the telemetry.
     */
    private final class FullscreenActivitySubcomponentFactory
        implements FullscreenActivitySubcomponent.FullscreenActivitySubcomponentBuilder {
      @Override
      public FullscreenActivitySubcomponent create(FullscreenVideoPlayerActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          FullscreenInjectionModule module = new FullscreenInjectionModule();
          FullscreenVideoPlayerComponent component = new FullscreenVideoPlayerComponentFactory().buildComponent(
              DaggerFullscreenVideoPlayerComponent.builder(instance, module.provideVideoPlayerConfiguration(),
                  videoEventRelayProvider.get()),
              FullscreenInjectionFactory.proxyProvideFullscreenInjection(module, telemetrySubcomponentProvider.get()));
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, component);
          PictureInPictureActivityInjector.injectActivity(instance, component);
        };
      }
    }

    /**
     * The video player fragment (in the fullscreen player): its component over the player's
     * dependencies (the telemetry's courier, the service graph's video source, metering and
     * identity, the fragment's paywall navigator), a media player component of its own (players
     * made by the media player factory, held by the fragment's player view model) and the fullscreen
     * player's configuration. The fragment and its component share one player command relay; its
     * presentation mode changes go to the fullscreen player through the video event relay.
     */
    private final class MediaPlayerFragmentSubcomponentFactory
        implements bralevo.FullscreenFragmentSubcomponent.FullscreenFragmentSubcomponentBuilder {
      @Override
      public bralevo.FullscreenFragmentSubcomponent create(player.fragments.MediaPlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule module =
              new com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule();
          TelemetryComponent telemetry = telemetrySubcomponentProvider.get();
          ServiceSubcomponent service = serviceSubcomponentProvider.get();
          com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent mediaPlayerSubcomponent =
              module.buildMediaPlayerSubcomponent(telemetry, service,
                  com.evtetec.torsarex.media.injection.DaggerMediaPlayerSubcomponent.builder(application(),
                      killSwitchModule.provideTelxKillSwitch(killSwitchModule.createPreferenceRepository(application()))));
          com.evtetec.media.video.injection.VideoPlayerDependencies dependencies =
              module.createVideoPlayerDependencies(telemetry, mediaPlayerSubcomponent, service,
                  module.buildNavigatorSubcomponent(new FragmentNavigatorSubcomponentBuilder(), instance),
                  new bralevo.MediaPlayerRepositoryModule().provideMediaPlayerRepository(mediaPlayerSubcomponent,
                      module.provideMediaPlayerServiceViewModel(instance)));
          app.player4.PlayerCommandStore mediaPlayerCommandRelay = new app.player4.PlayerCommandStore();
          com.evtetec.media.video.injection.VideoPlayerComponent component =
              new com.evtetec.media.video.injection.VideoPlayerComponentFactory().createComponent(
                  com.evtetec.media.video.injection.DaggerVideoPlayerComponent.builder(application(),
                      mediaPlayerCommandRelay, videoEventRelayProvider.get(),
                      new FullscreenInjectionModule().provideVideoPlayerConfiguration()),
                  instance, dependencies);
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviFragmentInjector.injectInjectMviDependencies(instance, component);
          instance.setMediaPlayerCommandRelay(mediaPlayerCommandRelay);
        };
      }
    }

    /**
     * The audio player fragment (an article's audio item): its component over the article audio
     * module's dependencies (the telemetry's courier and breadcrumbs, a media player component of
     * its own, players held by the fragment's player view model) and a player command relay of its
     * own.
     */
    private final class AudioPlayerFragmentSubcomponentFactory
        implements com.evtetec.torsarex.article.ArticleAudioFragmentSubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.article.ArticleAudioFragmentSubcomponent create(audio.player.AudioPlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.torsarex.article.ArticleAudioPlayerFragmentDependencyModule module =
              new com.evtetec.torsarex.article.ArticleAudioPlayerFragmentDependencyModule();
          TelemetryComponent telemetry = telemetrySubcomponentProvider.get();
          com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent mediaPlayerSubcomponent =
              com.evtetec.torsarex.article.ArticleAudioMediaPlayerFactory.provideMediaPlayer(module,
                  telemetry.getCourier(), serviceSubcomponentProvider.get(),
                  com.evtetec.torsarex.media.injection.DaggerMediaPlayerSubcomponent.builder(application(),
                      killSwitchModule.provideTelxKillSwitch(killSwitchModule.createPreferenceRepository(application()))));
          com.evtetec.media.audio.injection.AudioPlayerDependencies dependencies =
              com.evtetec.torsarex.article.ArticleAudioPlayerFactory.provideAudioPlayer(module, telemetry.getCourier(),
                  telemetry, mediaPlayerSubcomponent,
                  new bralevo.MediaPlayerRepositoryModule().provideMediaPlayerRepository(mediaPlayerSubcomponent,
                      com.evtetec.torsarex.article.ArticleAudioPlaybackFactory.providePlayback(module, instance)));
          com.evtetec.media.audio.injection.AudioPlayerComponent component =
              com.evtetec.media.audio.injection.SessionFactory.provideInstance(
                  new com.evtetec.media.audio.injection.AudioPlayerComponentFactory(),
                  com.evtetec.media.audio.injection.DaggerAudioPlayerComponent.builder(application(),
                      new app.player4.PlayerCommandStore()),
                  instance, dependencies);
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviFragmentInjector.injectInjectMviDependencies(instance, component);
        };
      }
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(TorsaRexApplication application) {
      injectTorsaRexApplication(application);
    }

    private TorsaRexApplication injectTorsaRexApplication(TorsaRexApplication instance) {
      TorsaRexApplicationInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
      TorsaRexApplicationInjector.injectCourier(instance, CourierFactory2.provideCourier(applicationModule,
          telemetrySubcomponentProvider.get()));
      TorsaRexApplicationInjector.injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
      TorsaRexApplicationInjector.injectInjectStartup(instance, application(),
          telemetrySubcomponentProvider.get());
      TorsaRexApplicationInjector.injectInjectAppComponent(instance, serviceSubcomponentProvider.get());
      TorsaRexApplicationInjector.injectInjectTelemetry(instance, telemetrySubcomponentProvider.get());
      TorsaRexApplicationInjector.injectInjectAppSetup(instance, serviceSubcomponentProvider.get());
      TorsaRexApplicationInjector.injectInjectWorkManager(instance,
          WorkManagerFactory.provideWorkManager(workManagerModule, application()));
      return instance;
    }

    /**
     * Telx with its handlers and receivers. The registries are Telx's own, so what is registered
     * there reaches the Telx instance the couriers send through.
     */
    private final class CourierTelxComponentImpl implements CourierTelxComponent {
      private final AdaptersModule adaptersModule = new AdaptersModule();

      private final ReceiversModule receiversModule = new ReceiversModule();

      @Override
      public TelxCourier provideCourier() {
        return CourierFactory.proxyProvideCourier(telxModule, telxProvider.get());
      }

      @Override
      public Set<TelxAdapter<?, ?>> provideTelxHandlers() {
        Set<TelxAdapter<?, ?>> handlers = new LinkedHashSet<>();
        handlers.addAll(adaptersModule.provideTelemetryAdapters(
            adaptersModule.provideApplicationAttributeBuilder(), stringResources()));
        handlers.addAll(adaptersModule.provideSentryAdapters());
        handlers.addAll(adaptersModule.provideSentryTelxErrorProcessors(serviceSubcomponentProvider.get()));
        return handlers;
      }

      /**
       * The mParticle receiver, started once the first identity state is known, and the Sentry
       * receiver; a receiver's failure reaches the root courier as a ReceiverExceptionEvent.
       */
      @Override
      public Set<TelxReceiver> provideTelxListeners() {
        ServiceSubcomponent serviceSubcomponent = serviceSubcomponentProvider.get();
        Function1<Throwable, Unit> errorHandler =
            receiversModule.provideReceiverExceptionHandler(rootCourierProvider);
        Set<Function1<MParticleFacade, Completable>> doOnInitialized = new LinkedHashSet<>();
        doOnInitialized.add(receiversModule.provideSetInitialMParticleUserAttributesRunnableFactory(
            applicationTelxContextSource()));
        Completable identityListener = receiversModule.provideOneIdIdentityListenerCompletable(
            rootCourierProvider.get(), serviceSubcomponent,
            receiversModule.provideOneIdIdentityTelxGlobalListener());
        Set<TelxReceiver> receivers = new LinkedHashSet<>();
        receivers.add(receiversModule.asTelxReceiver(receiversModule.provideMParticleReceiver(
            application(), serviceSubcomponent, receiversModule.provideMParticleConfiguration(),
            doOnInitialized, errorHandler, identityListener)));
        receivers.add(receiversModule.provideSentryReceiver(application(), serviceSubcomponent,
            receiversModule.provideSentryWrapper(serviceSubcomponent), errorHandler));
        return receivers;
      }

      @Override
      public AdapterRegistry provideTelxConfiguration() {
        return TelxAdapterFactory.proxyProvideTelxAdapter(telxModule, telxProvider.get());
      }

      @Override
      public ReceiverRegistry provideTelxRegistry() {
        return TelxEventsFactory.provideTelxEvents(telxModule, telxProvider.get());
      }
    }

    private final class TelemetrySubcomponentImpl implements TelemetrySubcomponent {
      private final Provider<ActivityHelper2> activityHelperProvider = DoubleCheck.provider(
          TelemetryActivityHelperFactory.create(telemetryModule, applicationCourierProvider));

      @Override
      public SendingCourier getCourier() {
        return applicationCourierProvider.get();
      }

      @Override
      public app.fragment.viewmodel.BreadcrumbListener getSentryLogger() {
        return new SentryBreadcrumbLogger();
      }

      @Override
      public TelxComponent getTelemetryProvider() {
        return TelemetryTrackerFactory.provideTracker(telemetryModule, courierTelxComponentProvider.get());
      }

      @Override
      public ActivityHelper2 getActivityHelper() {
        return activityHelperProvider.get();
      }
    }

    /**
     * The fragment navigators; each call builds a new one.
     */
    private final class NavigationSubcomponentImpl implements NavigationSubcomponent {
      @Override
      public GarrazoFragmentNavigator navigationTransitions() {
        return fragmentNavigatorModule.garrazoFragmentNavigator();
      }

      @Override
      public FilterMenuFragmentNavigator navigationRouter() {
        return fragmentNavigatorModule.filterMenuFragmentNavigator();
      }

      @Override
      public SortMenuFragmentNavigator navigationController() {
        return fragmentNavigatorModule.sortMenuFragmentNavigator();
      }

      @Override
      public UnspecifiedFragmentNavigator navigationGraph() {
        return fragmentNavigatorModule.unspecifiedFragmentNavigator();
      }

      @Override
      public PrinoTiaFragmentNavigator navigationEvents() {
        return fragmentNavigatorModule.prinoTiaFragmentNavigator();
      }

      @Override
      public PlaceholderFragmentNavigator navigationState() {
        return fragmentNavigatorModule.placeholderFragmentNavigator();
      }

      @Override
      public EntityLayoutFragmentNavigator navigationHistory() {
        return fragmentNavigatorModule.entityLayoutFragmentNavigator();
      }

      @Override
      public BlankFragmentNavigator navigationSession() {
        return fragmentNavigatorModule.blankFragmentNavigator();
      }

      @Override
      public ViewMenuFragmentNavigator navigationStack() {
        return fragmentNavigatorModule.viewMenuFragmentNavigator();
      }

      @Override
      public EntityLayoutScreenNavigator navigationTabs() {
        return fragmentNavigatorModule.entityLayoutScreenNavigator();
      }

      @Override
      public EntityLayoutSectionNavigator navigationLinks() {
        return fragmentNavigatorModule.entityLayoutSectionNavigator();
      }
    }

    private final class NavigatorSubcomponentBuilder implements NavigatorSubcomponent.HostActivityBuilder {
      private NavigationModule navigationModule;

      @Override
      public NavigatorSubcomponent.HostActivityBuilder module(NavigationModule module) {
        this.navigationModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public NavigatorSubcomponent build() {
        Preconditions.checkBuilderRequirement(navigationModule, NavigationModule.class);
        return new NavigatorSubcomponentImpl(navigationModule);
      }
    }

    /**
     * The activity navigators of one host activity, and the same navigators by the names the
     * deep link dependencies read.
     */
    private final class NavigatorSubcomponentImpl implements NavigatorSubcomponent, ActivityNavigatorSubcomponent {
      private final NavigationModule navigationModule;

      private NavigatorSubcomponentImpl(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
      }

      @Override
      public PaywallActivityNavigator paywallActivityNavigator() {
        return NavigationHostFactory.provideNavigationHost(navigationModule);
      }

      @Override
      public SearchNavigator searchNavigator() {
        return NavigationTabFactory.provideNavigationTab(navigationModule);
      }

      @Override
      public ActivityNavigator activityNavigator() {
        return ActivityNavigatorFactory.proxyProvideActivityNavigator(navigationModule);
      }

      @Override
      public ActivityNavigator getActivityArgumentNavigator() {
        return activityNavigator();
      }

      @Override
      public TopicNavigator topicOrCollectionNavigator() {
        return TopicNavigatorFactory.proxyProvideTopicNavigator(navigationModule);
      }

      @Override
      public IdentityActivityNavigator identityActivityNavigator() {
        return NavigationDialogProvider.provideNavigationDialog(navigationModule);
      }

      @Override
      public SearchNavigator exactMatchNavigator() {
        return NavigationTabFactory.provideNavigationTab(navigationModule);
      }

      @Override
      public SyteToNavigator syteToNavigator() {
        return NavigationStateProvider.provideNavigationState(navigationModule);
      }

      @Override
      public SettingsNavigator settingsNavigator() {
        return NavigationMenuFactory.provideNavigationMenu(navigationModule);
      }

      @Override
      public AlmeTroNavigator almeTroNavigator() {
        return NavigatorFactory2.provideNavigator(navigationModule);
      }

      @Override
      public ShareNavigator shareNavigator() {
        return NavigationSectionFactory.provideNavigationSection(navigationModule);
      }

      @Override
      public FullScreenVideoPlayerNavigator fullscreenVideoNavigator() {
        return NavigationHistoryProvider.provideNavigationHistory(navigationModule);
      }

      @Override
      public ArticleViewerNavigator articleNavigator() {
        return navigationModule.articleViewerNavigator();
      }

      @Override
      public DefaultDownloadNavigator downloadNavigator() {
        return DownloadNavigatorFactory.proxyProvideDownloadNavigator(navigationModule);
      }

      @Override
      public AccessibilitySettingsNavigator accessibilitySettingsNavigator() {
        return NavigationBarFactory.provideNavigationBar(navigationModule);
      }

      @Override
      public AppReviewNavigator appReviewNavigator() {
        return NavigationControllerFactory.provideNavigationController(navigationModule,
            AnalyticsTrackerFactory.provideAnalyticsTracker(navigationModule, application()));
      }

      @Override
      public FennoDexNavigator fennoDexNavigator() {
        return NavigationTransitionProvider.provideNavigationTransition(navigationModule);
      }

      @Override
      public PhotoGalleryViewerNavigator photoGalleryNavigator() {
        return NavigationStateFactory.provideNavigationState(navigationModule);
      }

      @Override
      public ExternalWebViewNavigator externalWebViewNavigator() {
        return NavigatorProvider.provideExternalWebViewNavigator(navigationModule);
      }

      @Override
      public BrowserNavigator browserNavigator() {
        return navigationModule.browserNavigator();
      }

      @Override
      public PaywallGatewayNavigator paywallScreenNavigator() {
        return NavigationRouterFactory2.provideNavigationRouter(navigationModule);
      }

      @Override
      public HomeNavigator mainNavigator() {
        return NavigationModalProvider.provideNavigationModal(navigationModule);
      }
    }

    private NavigatorSubcomponent navigatorSubcomponent(Activity activity) {
      return ActivityRouterFactory.proxyProvideActivityRouter(applicationModule2,
          new NavigatorSubcomponentBuilder(), activity, serviceSubcomponentProvider.get());
    }

    private DeepLinkFactory deepLinkFactory(NavigatorSubcomponent navigatorSubcomponent) {
      return DeepLinkFactoryFactory.proxyProvideDeepLinkFactory(applicationModule2, navigatorSubcomponent);
    }

    private DeepLinkUriFactory deepLinkUriFactory() {
      return DeepLinkUriFactoryProvider.provideDeepLinkUriFactory(bootstrapBrandModule, stringResources(),
          serviceSubcomponentProvider.get());
    }

    /**
     * Parts every MVI screen of an activity shares: the helpers bound to the activity and the
     * handlers that report what the view and view model throw.
     */
    private abstract class MviActivityGraph {
      final AppCompatActivity activity;

      final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

      final MviCycleCustomizationModule cycleCustomizationModule = new MviCycleCustomizationModule();

      final EventBusSource router;

      final LifecycleEventRelay lifecycleEventRelay;

      MviActivityGraph(AppCompatActivity activity, EventBusSource router,
          LifecycleEventRelay lifecycleEventRelay) {
        this.activity = activity;
        this.router = router;
        this.lifecycleEventRelay = lifecycleEventRelay;
      }

      ActivityHelper activityHelper() {
        return activityHelperModule.provideActivityHelper(activity);
      }

      DialogHelper dialogHelper() {
        return activityHelperModule.provideDialogHelper(activity, activityHelper(), stringResources());
      }
    }

    private final class BootstrapActivitySubcomponentFactory implements BootstrapActivitySubcomponent.Builder {
      @Override
      public BootstrapActivitySubcomponent create(BootstrapActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new BootstrapActivitySubcomponentImpl(arg0);
      }
    }

    private final class BootstrapActivitySubcomponentImpl implements BootstrapActivitySubcomponent {
      private final BootstrapActivity activity;

      private final NavigatorSubcomponent navigatorSubcomponent;

      private BootstrapActivitySubcomponentImpl(BootstrapActivity activity) {
        this.activity = activity;
        this.navigatorSubcomponent = navigatorSubcomponent(activity);
      }

      private BootstrapDependencies bootstrapDependencies() {
        TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
        ItemListener splashAnimationEvents = BrandDetailsFactory.provideBrandDetails(bootstrapBrandModule);
        LaunchResultSource onExitNavigation = BrandConfigFactory.provideBrandConfig(bootstrapBrandModule,
            navigatorSubcomponent);
        DeeplinkResolver deeplinkResolver = DeepLinkHandlerFactory.provideDeepLinkHandler(bootstrapBrandModule,
            telemetry, deepLinkUriFactory(), deepLinkFactory(navigatorSubcomponent));
        ApplicationVersionCheckService versionCheckService = BootstrapViewModelFactory.provideBootstrapViewModel(
            bootstrapBrandModule, activity, telemetry);
        Function0<Unit> defaultNavigation = ShutdownActionFactory.provideShutdownAction(bootstrapBrandModule,
            navigatorSubcomponent);
        return BootstrapInjectionFactory.proxyProvideBootstrapInjection(bootstrapModule, telemetry,
            serviceSubcomponentProvider.get(), splashAnimationEvents, onExitNavigation, deeplinkResolver,
            versionCheckService, defaultNavigation);
      }

      @Override
      public void inject(BootstrapActivity instance) {
        BootstrapDependencies dependencies = bootstrapDependencies();
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MviActivityInjector.injectInjectActivity(instance,
            new BootstrapComponentFactory().createComponent(new BootstrapComponentBuilder(instance), dependencies));
        instance.injector = dependencies;
      }
    }

    private final class BootstrapComponentBuilder implements BootstrapComponent.Builder {
      private final BootstrapActivity activity;

      private BootstrapDependencies dependencies;

      private BootstrapComponentBuilder(BootstrapActivity activity) {
        this.activity = activity;
      }

      @Override
      public BootstrapComponent.Builder setModule(BootstrapDependencies module) {
        this.dependencies = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public BootstrapComponent build() {
        Preconditions.checkBuilderRequirement(dependencies, BootstrapDependencies.class);
        return new BootstrapComponentImpl(activity, dependencies);
      }
    }

    /**
     * The boot screen's cycle: the splash view, the boot view model and the router that starts
     * the next screen. The first intent carries the link the activity was opened with, if any.
     */
    private final class BootstrapComponentImpl extends BootstrapComponent {
      private final BootstrapMviModule mviModule = new BootstrapMviModule();

      private final BootstrapViewModule viewModule = new BootstrapViewModule();

      private final BootstrapViewModelModule viewModelModule = new BootstrapViewModelModule();

      private final MviActivityGraph graph;

      private final BootstrapDependencies dependencies;

      private final Provider<MviViewBinder<BootstrapIntent, BootstrapViewState>> cycleProvider;

      private BootstrapComponentImpl(BootstrapActivity activity, BootstrapDependencies dependencies) {
        this.graph = new MviActivityGraph(activity, mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        this.dependencies = dependencies;
        Provider<MviViewBinder<BootstrapIntent, BootstrapViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private SendingCourier courier() {
        return mviModule.createCourier(dependencies.getCourier());
      }

      private String appLinkData() {
        return mviModule.getAppLinkData(graph.activity);
      }

      private MviViewBinder<BootstrapIntent, BootstrapViewState> cycle() {
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier());
        BootstrapView view = viewModule.provideView(graph.activity.getIntent(),
            dependencies.getBootstrapSplashAnimationEvents(), graph.activity.getSavedStateRegistry(),
            viewErrorHandler);
        BootstrapViewModel viewModel = viewModelModule.provideViewModel(graph.activity,
            () -> viewModelModule.createResultFactory(dependencies.getBootstrapNavigationFactory(), courier(),
                dependencies.getDeeplinkNavigationFunctionFactory(),
                dependencies.getApplicationVersionCheckService(),
                dependencies.getPopulateProgressInMemoryCache(), dependencies.getDefaultNavigation()),
            viewModelModule::createViewStateFactory,
            viewModelModule::createSideEffectFactory,
            () -> mviModule.createDefaultViewState(appLinkData()),
            mviModule.provideViewModelErrorHandler(courier()),
            dependencies.getBreadCrumber());
        MviRenderer router = mviModule.createViewRouter(graph.activity, graph.activityHelper());
        MviCycle<BootstrapIntent, BootstrapViewState> mviCycle = mviModule.provideCycle(
            mviModule.provideView(view), mviModule.provideViewModel(viewModel),
            graph.cycleCustomizationModule.getMviCycleCustomization(), router, dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier());
        Set<Observable<BootstrapIntent>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(graph.activity, mviModule.createDeeplinkAction(appLinkData())));
        List<Observable<BootstrapIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
            intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<BootstrapIntent, BootstrapViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
            mviCycle,
            mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(), dialogFunction),
            mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
            additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<BootstrapIntent, BootstrapViewState> getCycle() {
        return cycleProvider.get();
      }
    }

    private final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Builder {
      @Override
      public HomeActivitySubcomponent create(HomeActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeActivitySubcomponentImpl(arg0);
      }
    }

    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
      private final HomeActivity activity;

      private final NavigatorSubcomponent navigatorSubcomponent;

      private HomeActivitySubcomponentImpl(HomeActivity activity) {
        this.activity = activity;
        this.navigatorSubcomponent = navigatorSubcomponent(activity);
      }

      private HomeDependencies homeDependencies() {
        HomeConfiguration configuration = HomeViewFactory.provideHomeView(homeDependencyModule);
        return HomeInjectorFactory.provideHomeInjector(homeDependencyModule, stringResources(),
            telemetrySubcomponentProvider.get(), navigationSubcomponentProvider.get(),
            serviceSubcomponentProvider.get(), legacyHelperProvider.get(), navigatorSubcomponent,
            configuration, sharedPreferences());
      }

      @Override
      public void inject(HomeActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MviActivityInjector.injectInjectActivity(instance, new HomeComponentFactory()
            .buildComponent(new HomeComponentBuilder(instance), homeDependencies()));
      }
    }

    private final class HomeComponentBuilder implements HomeComponent.Builder {
      private final HomeActivity activity;

      private HomeDependencies dependencies;

      private HomeComponentBuilder(HomeActivity activity) {
        this.activity = activity;
      }

      @Override
      public HomeComponent.Builder withModule(HomeDependencies module) {
        this.dependencies = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public HomeComponent build() {
        Preconditions.checkBuilderRequirement(dependencies, HomeDependencies.class);
        return new HomeComponentImpl(activity, dependencies);
      }
    }

    /**
     * The home screen's cycle: the tabbed view, the view model that loads the tabs and the router.
     * The tab the intent names is selected first; new intents and back presses come in through
     * the activity's event bus.
     */
    private final class HomeComponentImpl extends HomeComponent {
      private final HomeMviModule mviModule = new HomeMviModule();

      private final HomeViewModule viewModule = new HomeViewModule();

      private final HomeViewModelModule viewModelModule = new HomeViewModelModule();

      private final MviActivityGraph graph;

      private final HomeDependencies dependencies;

      private final DispatchedEventNode.SingleChild.Root<app.event.BackPressed> backPressedDispatcher;

      private final Provider<MviViewBinder<HomeIntent, HomeViewState>> cycleProvider;

      private HomeComponentImpl(HomeActivity activity, HomeDependencies dependencies) {
        this.graph = new MviActivityGraph(activity, mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        this.dependencies = dependencies;
        this.backPressedDispatcher = mviModule.provideBackPressedDispatcher();
        Provider<MviViewBinder<HomeIntent, HomeViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private SendingCourier courier() {
        return mviModule.provideCourier(dependencies.getCourier());
      }

      private MviViewBinder<HomeIntent, HomeViewState> cycle() {
        Application application = application();
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier());
        HomePagerAdapter pagerAdapter = viewModule.provideHomeViewPagerAdapter(
            graph.activity.getSupportFragmentManager());
        HomeView view = viewModule.provideHomeView(applicationHelperModule.provideDrawableResolver(application),
            pagerAdapter, mviModule.asSingleChild(backPressedDispatcher), courier(), dependencies,
            graph.activityHelper(), applicationHelperModule.provideLayoutResources(application),
            graph.activity.getSavedStateRegistry(), viewErrorHandler);
        HomeViewModel viewModel = viewModelModule.provideViewModel(graph.activity,
            () -> viewModelModule.provideHomeResultFactory(dependencies.getConfigurationService(), courier(),
                dependencies.getSharedPreferences()),
            () -> viewModelModule.provideViewStateFactory(new telemetry.HomeContextBuilder()),
            viewModelModule::provideSideEffectFactory,
            mviModule::provideDefaultViewState,
            mviModule.provideViewModelErrorHandler(courier()),
            dependencies.getBreadCrumber());
        MviRenderer router = mviModule.provideRouter(dependencies, graph.activityHelper(), courier());
        MviCycle<HomeIntent, HomeViewState> mviCycle = mviModule.provideCycle(mviModule.provideView(view),
            mviModule.provideViewModel(viewModel), graph.cycleCustomizationModule.getMviCycleCustomization(),
            router, dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier());
        Bundle extras = graph.activity.getIntent().getExtras();
        Set<Observable<HomeIntent>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(graph.activity, mviModule.provideHomeView(
            mviModule.getTabName(extras != null ? extras : Bundle.EMPTY), dependencies)));
        intentSources.add(mviModule.provideOnNewIntentObservable(graph.router));
        intentSources.add(mviModule.provideBackPressedObservable(graph.router, backPressedDispatcher));
        List<Observable<HomeIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
            intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<HomeIntent, HomeViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
            mviCycle,
            mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(), dialogFunction),
            mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
            additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<HomeIntent, HomeViewState> getCycle() {
        return cycleProvider.get();
      }
    }

    private final class DeepLinkActivitySubcomponentFactory implements AndroidInjector.Factory<DeepLinkActivity> {
      @Override
      public AndroidInjector<DeepLinkActivity> create(DeepLinkActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new DeepLinkActivitySubcomponentImpl(arg0);
      }
    }

    /**
     * Links that reach the deep link activity resolve through the same factory as the boot
     * sequence; a link it can't use opens home.
     */
    private final class DeepLinkActivitySubcomponentImpl implements AndroidInjector<DeepLinkActivity> {
      private final NavigatorSubcomponentImpl navigatorSubcomponent;

      private DeepLinkActivitySubcomponentImpl(DeepLinkActivity activity) {
        this.navigatorSubcomponent = (NavigatorSubcomponentImpl) navigatorSubcomponent(activity);
      }

      @Override
      public void inject(DeepLinkActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AppSubcomponent appSubcomponent = new AppSubcomponent() {
          @Override
          public WebDeepLinkRepository getDeepLinkConfig() {
            return new WebDeepLinkRepository(deepLinkUriFactory());
          }
        };
        DeepLinkDependencies dependencies = deepLinkDependenciesModule.providesDependencies(
            telemetrySubcomponentProvider.get(), deepLinkFactory(navigatorSubcomponent), appSubcomponent,
            navigatorSubcomponent);
        instance.inject(dependencies);
      }
    }

    /**
     * The external web view's dependencies: the service graph's token store and the application
     * courier with the web view's feature context.
     */
    private com.solrotix.webview.WebViewDependencies webViewDependencies() {
      app.webview2.WebViewModule module = new app.webview2.WebViewModule();
      return module.createWebViewDependencies(module.provideTokenRepository(serviceSubcomponentProvider.get()),
          module.provideFeatureContext(), telemetrySubcomponentProvider.get());
    }

    /** The external web view activity (a link's page); the page fragment it holds is injected below. */
    private final class WebViewActivityInjectorFactory
        implements AndroidInjector.Factory<com.solrotix.webview.WebViewActivity> {
      @Override
      public AndroidInjector<com.solrotix.webview.WebViewActivity> create(com.solrotix.webview.WebViewActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(webViewDependencies());
        };
      }
    }

    /** The web view fragment held by the web view activity. */
    private final class WebViewFragmentInjectorFactory
        implements AndroidInjector.Factory<com.solrotix.webview.WebViewFragment> {
      @Override
      public AndroidInjector<com.solrotix.webview.WebViewFragment> create(com.solrotix.webview.WebViewFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(webViewDependencies());
        };
      }
    }

    /**
     * The web view fragment a paywall screen's web view card puts in its container: the
     * container's courier with the web view's feature context, and its token store.
     */
    private final class CommerceWebViewFragmentSubcomponentFactory
        implements app.webview.injection.WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder {
      private final CommerceContainerDependencies dependencies;

      private CommerceWebViewFragmentSubcomponentFactory(CommerceContainerDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public app.webview.injection.WebViewFragmentSubcomponent create(com.solrotix.webview.WebViewFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          app.webview.injection.WebViewModule module = new app.webview.injection.WebViewModule();
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(app.webview.injection.WebViewDependenciesFactory.provideWebViewDependencies(
              module, dependencies, app.webview.injection.WebViewCoreModelFactory.provideCoreModel(module)));
        };
      }
    }

    private final MagazineFeedLayoutFragmentDependenciesModule magazineFeedLayoutFragmentDependenciesModule =
        new MagazineFeedLayoutFragmentDependenciesModule();

    /**
     * The magazine tab's layout fragment: the entity layout component of the home tab over the
     * magazine feed's dependencies (its repository, the magazine lead as header, the toolbar
     * hidden), built for the fragment and the activity that hosts it.
     */
    private final class MagazineFeedFragmentSubcomponentFactory implements MagazineFeedFragmentSubcomponent.Builder {
      @Override
      public MagazineFeedFragmentSubcomponent create(MagazineFeedLayoutFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          MagazineFeedLayoutFragmentDependenciesModule module = magazineFeedLayoutFragmentDependenciesModule;
          EntityLayoutViewDependencies viewDependencies = module.provideViewDependencies(new ThemeFactory().create(),
              applicationThemeModule.customThemeConfiguration(), module.provideHeaderComponentBinder(stringResources()),
              new CollapsingAppBarHelperFactory().createCollapsingAppBarHelper(application()),
              applicationThemeModule.themeConfiguration());
          EntityLayoutDependencies dependencies = module.provideMagazineFeedLayoutFragmentDependencies(
              serviceSubcomponentProvider.get(), apiComponentProvider.get(), telemetrySubcomponentProvider.get(),
              applicationModule.provideShareIntentHelper(stringResources()),
              deepLinkFactory(navigatorSubcomponent(activity)), navigationSubcomponentProvider.get(),
              personalizationComponentProvider.get(), module.provideBookmarkPersonalizationRepository(),
              viewDependencies, navigatorSubcomponent(activity));
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              activity, dependencies, module.provideMagazineFeedFragmentHost(instance));
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(component);
          instance.inject(component);
        };
      }
    }

    /**
     * The cards the screens render: the default catalog with the app's card overrides chained
     * after it. The store's group cards render their children with this same catalog.
     */
    private final class AppComponentUImpl implements AppComponentU {
      private final CardCatalogModule cardCatalogModule = new CardCatalogModule();

      private final Provider<ComponentCatalog2> componentCatalogProvider = DoubleCheck.provider(
          () -> cardCatalogModule.provideCardCatalog(
              cardCatalogModule.provideDefaultCardCatalog(applicationModule.provideEmptyImageResourceIdProvider()),
              cardCatalogModule.provideCardCatalogStore(
                  () -> cardCatalogModule.provideCardGroupDefaultGridSpan(
                      applicationHelperModule.provideIntegerResources(application())),
                  this::componentCatalog, applicationModule.provideEmptyImageResourceIdProvider())));

      @Override
      public ComponentCatalog2 componentCatalog() {
        return componentCatalogProvider.get();
      }
    }

    private final Provider<AppComponentU> appComponentUProvider = DoubleCheck.provider(
        () -> applicationModule.provideU1Component(AppComponentUImpl::new));

    private final class BrowseLandingSubcomponentFactory implements BrowseLandingSubcomponent.Builder {
      @Override
      public BrowseLandingSubcomponent create(BrowseLandingFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BrowseLandingSubcomponentImpl(arg0);
      }
    }

    /**
     * The browse tab's fragment, with the navigators of the activity that hosts it.
     */
    private final class BrowseLandingSubcomponentImpl implements BrowseLandingSubcomponent {
      private final NavigatorSubcomponent navigatorSubcomponent;

      private BrowseLandingSubcomponentImpl(BrowseLandingFragment fragment) {
        this.navigatorSubcomponent = navigatorSubcomponent(fragment.requireActivity());
      }

      private BrowseLandingDependencies browseLandingDependencies() {
        return BrowseLandingInjectorFactory.provideBrowseLandingInjector(new BrowseLandingInjector(),
            telemetrySubcomponentProvider.get(), navigatorSubcomponent, serviceSubcomponentProvider.get(),
            appComponentUProvider.get(), applicationModule.provideResourceWrapper(application()), stringResources(),
            applicationModule.provideEmptyImageResourceIdProvider());
      }

      @Override
      public void inject(BrowseLandingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        BrowseLandingComponent component = BrowseLandingPresenterProvider.providePresenter(
            new BrowseLandingComponentFactory(), new BrowseLandingComponentBuilder(instance, navigatorSubcomponent),
            instance, browseLandingDependencies());
        MviFragmentInjector.injectInjectMviDependencies(instance, component);
        instance.inject(component);
      }
    }

    private final class BrowseLandingComponentBuilder implements BrowseLandingComponent.BrowseLandingComponentBuilder {
      private final BrowseLandingFragment fragment;

      private final NavigatorSubcomponent navigatorSubcomponent;

      private BrowseLandingFragmentModule fragmentModule;

      private BrowseLandingDependencies dependencies;

      private BrowseLandingComponentBuilder(BrowseLandingFragment fragment,
          NavigatorSubcomponent navigatorSubcomponent) {
        this.fragment = fragment;
        this.navigatorSubcomponent = navigatorSubcomponent;
      }

      @Override
      public BrowseLandingComponent.BrowseLandingComponentBuilder fragmentModule(
          BrowseLandingFragmentModule fragmentModule) {
        this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
        return this;
      }

      @Override
      public BrowseLandingComponent.BrowseLandingComponentBuilder dependencies(
          BrowseLandingDependencies dependencies) {
        this.dependencies = Preconditions.checkNotNull(dependencies);
        return this;
      }

      @Override
      public BrowseLandingComponent build() {
        Preconditions.checkBuilderRequirement(fragmentModule, BrowseLandingFragmentModule.class);
        Preconditions.checkBuilderRequirement(dependencies, BrowseLandingDependencies.class);
        return new BrowseLandingComponentImpl(fragment, navigatorSubcomponent, fragmentModule, dependencies);
      }
    }

    /**
     * The browse tab's cycle: the card grid under the search bar, the view model that loads the
     * browse landing page, and the handler that opens search or the tapped entity. The content
     * loads when the fragment resumes.
     */
    private final class BrowseLandingComponentImpl extends BrowseLandingComponent {
      private final BrowseLandingModule mviModule = new BrowseLandingModule();

      private final BrowseLandingViewModule viewModule = new BrowseLandingViewModule();

      private final BrowseLandingViewModelModule viewModelModule = new BrowseLandingViewModelModule();

      private final FragmentHelperModule fragmentHelperModule = new FragmentHelperModule();

      private final MviActivityGraph graph;

      private final BrowseLandingFragment fragment;

      private final NavigatorSubcomponent navigatorSubcomponent;

      private final BrowseLandingFragmentModule fragmentModule;

      private final BrowseLandingDependencies dependencies;

      private final Provider<BrowseLandingView> viewProvider;

      private final Provider<MviViewBinder<BrowseLandingIntent, BrowseLandingViewState>> cycleProvider;

      private BrowseLandingComponentImpl(BrowseLandingFragment fragment, NavigatorSubcomponent navigatorSubcomponent,
          BrowseLandingFragmentModule fragmentModule, BrowseLandingDependencies dependencies) {
        this.graph = new MviActivityGraph((AppCompatActivity) fragment.requireActivity(), mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        this.fragment = fragment;
        this.navigatorSubcomponent = navigatorSubcomponent;
        this.fragmentModule = fragmentModule;
        this.dependencies = dependencies;
        Provider<BrowseLandingView> view = this::view;
        this.viewProvider = DoubleCheck.provider(view);
        Provider<MviViewBinder<BrowseLandingIntent, BrowseLandingViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private SendingCourier courier() {
        return BrowseLandingDecoratedCourierProvider.provideDecoratedCourier(mviModule, dependencies.getCourier());
      }

      private BrowseLandingView view() {
        IntegerResources integerResources = applicationHelperModule.provideIntegerResources(application());
        return viewModule.provideView(
            fragmentHelperModule.provideFragmentHelper(fragmentModule.asToolbarFragment(fragment), graph.activity),
            viewModule.providePagedAdapter(viewModule.provideDiffUtilCallback()),
            mviModule.provideScrollStateRelay(graph.router), viewModule.provideSearchFocusChangeListener(),
            dependencies.getParentComponentCatalog(), viewModule.provideGridSize(integerResources),
            viewModule.provideDecorationSpace(integerResources), fragmentModule.getSavedStateRegistry(),
            mviModule.provideViewErrorHandler(courier()), dependencies.getCastViewInflater(),
            dependencies.getBackgroundColorOverride());
      }

      private MviViewBinder<BrowseLandingIntent, BrowseLandingViewState> cycle() {
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier());
        BrowseLandingView view = viewProvider.get();
        BrowseLandingViewModel viewModel = viewModelModule.provideViewModel(fragmentModule.getFragment(),
            viewModelModule.provideBrowseLandingResultFactory(courier(), dependencies.getBrowseLandingRepository()),
            viewModelModule.provideViewStateFactory(), viewModelModule.provideSideEffectFactory(),
            mviModule.provideInitialViewState(), mviModule.provideViewModelErrorHandler(courier()),
            dependencies.getBreadCrumber());
        MviRenderer router = mviModule.provideDeepLinkHandler(dependencies.getSearchNavigator(),
            deepLinkFactory(navigatorSubcomponent));
        MviCycle<BrowseLandingIntent, BrowseLandingViewState> mviCycle = mviModule.provideCycle(
            mviModule.provideView(view), mviModule.provideViewModel(viewModel),
            graph.cycleCustomizationModule.getMviCycleCustomization(), router, dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier());
        Set<Observable<BrowseLandingIntent>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(), graph.lifecycleEventRelay,
            mviModule.provideEmptyView()));
        List<Observable<BrowseLandingIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
            intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<BrowseLandingIntent, BrowseLandingViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
            mviCycle,
            mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(), dialogFunction),
            mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
            additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<BrowseLandingIntent, BrowseLandingViewState> getCycle() {
        return cycleProvider.get();
      }

      @Override
      public app.event.EventFilter getSystemEventInterceptor() {
        return viewModule.provideSystemEventInterceptor(viewProvider.get());
      }
    }

    private final LibraryDependencyModule libraryDependencyModule = new LibraryDependencyModule();

    private final class LibraryFragmentSubcomponentFactory implements LibraryFragmentSubcomponent.Builder {
      @Override
      public LibraryFragmentSubcomponent create(LibraryFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LibraryFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The library tab's fragment: the library's dependencies over the app's telemetry and services
     * and the navigators of the activity that hosts it.
     */
    private final class LibraryFragmentSubcomponentImpl implements LibraryFragmentSubcomponent {
      private final NavigatorSubcomponent navigatorSubcomponent;

      private LibraryFragmentSubcomponentImpl(LibraryFragment fragment) {
        this.navigatorSubcomponent = navigatorSubcomponent(fragment.requireActivity());
      }

      private LibraryDependencies libraryDependencies() {
        LibraryDependencyModule module = libraryDependencyModule;
        ServiceSubcomponent services = serviceSubcomponentProvider.get();
        TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
        return TorsaRexLibraryFactory.provideTorsaRexLibrary(module, telemetry, services, navigatorSubcomponent,
            module.provideImageLoaderDefault(module.provideGlideRequestFactory(), imageUrlResolverProvider.get(),
                telemetry),
            module.createLibraryConfiguration(stringResources()),
            module.provideLibraryConfigurationService(stringResources(), services),
            module.createAccessHistoryService(services));
      }

      @Override
      public void inject(LibraryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        LibraryViewComponent component = new com.evtetec.library.torsarex.injection.LibraryComponentFactory()
            .createComponent(new LibraryViewComponentBuilder(instance), instance, libraryDependencies());
        MviFragmentInjector.injectInjectMviDependencies(instance, component);
        instance.injectView(component);
      }
    }

    private final class LibraryViewComponentBuilder implements LibraryViewComponent.Builder {
      private final LibraryFragment fragment;

      private LibraryFragmentModule fragmentModule;

      private LibraryDependencies dependencies;

      private LibraryViewComponentBuilder(LibraryFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public LibraryViewComponent.Builder setFragmentModule(LibraryFragmentModule module) {
        this.fragmentModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public LibraryViewComponent.Builder setDependencies(LibraryDependencies module) {
        this.dependencies = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public LibraryViewComponent build() {
        Preconditions.checkBuilderRequirement(fragmentModule, LibraryFragmentModule.class);
        Preconditions.checkBuilderRequirement(dependencies, LibraryDependencies.class);
        return new LibraryViewComponentImpl(fragment, fragmentModule, dependencies);
      }
    }

    /**
     * The library tab's cycle: the bookmarks and downloads list with its filter, sort and overflow
     * sheets, the view model that loads them, and the navigators that open a tapped item. The
     * library loads when the cycle connects and again on the first resume.
     */
    private final class LibraryViewComponentImpl extends LibraryViewComponent {
      private final LibraryMviModule mviModule = new LibraryMviModule();

      private final LibraryViewModule viewModule = new LibraryViewModule();

      private final LibraryViewModelModule viewModelModule = new LibraryViewModelModule();

      private final AdapterModule adapterModule = new AdapterModule();

      private final ViewAdapterModule viewAdapterModule = new ViewAdapterModule();

      private final FragmentHelperModule fragmentHelperModule = new FragmentHelperModule();

      private final MviActivityGraph graph;

      private final LibraryFragment fragment;

      private final LibraryFragmentModule fragmentModule;

      private final LibraryDependencies dependencies;

      private final Provider<SendingCourier> courierProvider;

      private final Provider<AdaptersByClass> adapterDelegateProvider;

      private final Provider<LibraryView> viewProvider;

      private final Provider<MviViewBinder<LibraryViewAction, LibraryViewState>> cycleProvider;

      private LibraryViewComponentImpl(LibraryFragment fragment, LibraryFragmentModule fragmentModule,
          LibraryDependencies dependencies) {
        this.graph = new MviActivityGraph((AppCompatActivity) fragment.requireActivity(), mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        this.fragment = fragment;
        this.fragmentModule = fragmentModule;
        this.dependencies = dependencies;
        this.courierProvider = DoubleCheck.provider(
            () -> viewModelModule.provideCourier(dependencies, viewModelModule.provideFeatureContext()));
        this.adapterDelegateProvider = DoubleCheck.provider(
            () -> adapterModule.createAdapterDelegate(dependencies.getImageLoaderWrapper()));
        Provider<LibraryView> view = this::view;
        this.viewProvider = DoubleCheck.provider(view);
        Provider<MviViewBinder<LibraryViewAction, LibraryViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private LibraryView view() {
        AdaptersByClass adapterDelegate = adapterDelegateProvider.get();
        return viewModule.provideLibraryView(dependencies, fragmentModule.getChildFragmentManager(),
            mviModule.provideFragmentHelper(fragmentModule.getChildFragmentManager()), adapterDelegate,
            adapterModule.createPreInflateViews(),
            viewModule.createLibraryAdapter(adapterDelegate, mviModule.provideEventSubject()),
            viewModule.createInlineAdapter(adapterDelegate, mviModule.provideEventSubject()),
            fragmentHelperModule.provideFragmentHelper(fragmentModule.asToolbarFragment(fragment), graph.activity),
            applicationHelperModule.provideStringHelperWrapper(stringResources()), dependencies.getOneIdRepository(),
            dependencies.getEntitlementRepository(), dependencies.getLibraryConfiguration(), stringResources(),
            viewAdapterModule.provideEmptyAdapter(adapterDelegate), courierProvider.get(),
            fragmentModule.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courierProvider.get()));
      }

      private MviViewBinder<LibraryViewAction, LibraryViewState> cycle() {
        SendingCourier courier = courierProvider.get();
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier);
        LibraryView view = viewProvider.get();
        AdaptersByClass adapterDelegate = adapterDelegateProvider.get();
        LibraryViewModel viewModel = viewModelModule.provideLibraryViewModel(fragmentModule.getFragment(),
            viewModelModule.provideLibraryResultFactory(dependencies.getLibraryConfigurationService(),
                dependencies.getRepository(), dependencies.getArticleDownloadService(),
                dependencies.getArticleRepository(), dependencies.getIssueRepository(),
                dependencies.getPrintIssueDownloadService(), viewAdapterModule.provideHeaderAdapter(adapterDelegate),
                viewAdapterModule.provideSpacerAdapter(adapterDelegate),
                viewAdapterModule.provideFooterAdapter(adapterDelegate),
                viewAdapterModule.provideContentAdapter(adapterDelegate), dependencies.getPaywallRepository(),
                viewModelModule.provideConnectivityService(application()), courier,
                dependencies.getAccessHistoryService(), dependencies.getDownloadSettingsRepository()),
            viewModelModule.provideLibraryViewStateFactory(viewAdapterModule.provideSearchAdapter(adapterDelegate)),
            viewModelModule.provideSideEffectFactory(), mviModule.provideDefaultViewState(stringResources()),
            mviModule.provideViewModelErrorHandler(courier), dependencies.getBreadCrumber());
        MviRenderer router = mviModule.provideNavigator(dependencies.getShareNavigator(),
            dependencies.getArticleViewerNavigator(), dependencies.getPhotoGalleryViewerNavigator(),
            dependencies.getFennoDexNavigator(), dependencies.getAlmeTroNavigator(),
            dependencies.getFullScreenVideoPlayerNavigator());
        MviCycle<LibraryViewAction, LibraryViewState> mviCycle = mviModule.provideCycle(mviModule.provideView(view),
            mviModule.provideViewModel(viewModel), graph.cycleCustomizationModule.getMviCycleCustomization(), router,
            dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier);
        Set<Observable<LibraryViewAction>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(), mviModule.provideInitialView()));
        intentSources.add(mviModule.provideBackPressedRelayObservable(graph.router));
        intentSources.add(mviModule.provideRefreshObservable(graph.lifecycleEventRelay));
        List<Observable<LibraryViewAction>> additionalSources = mviModule.provideSafeAdditionalSources(
            intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<LibraryViewAction, LibraryViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
            mviCycle,
            mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier, dialogFunction),
            mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
            additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<LibraryViewAction, LibraryViewState> getCycle() {
        return cycleProvider.get();
      }

      @Override
      public app.event.EventNodeProvider getView() {
        return viewModule.bindView(viewProvider.get());
      }

      @Override
      public app.event.EventFilter getPresenter() {
        return mviModule.provideSystemEventInterceptor(viewProvider.get());
      }
    }

    /**
     * An issue's page: the entity layout component over the magazine details' dependencies (the
     * issue's layout, its digital or print replica lead as header, the issue share mapper), with
     * the activity as host.
     */
    private final class AlmeTroEntityActivitySubcomponentFactory implements AlmeTroEntityActivitySubcomponent.Builder {
      @Override
      public AlmeTroEntityActivitySubcomponent create(AlmeTroEntityActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          AlmeTroEntityActivityDependenciesModule module = new AlmeTroEntityActivityDependenciesModule();
          EntityLayoutViewDependencies viewDependencies = module.provideViewDependencies(
              applicationThemeModule.themeConfiguration(), new ThemeFactory().create(),
              applicationThemeModule.customThemeConfiguration(),
              module.provideDigitalLeadComponentBinder(stringResources()),
              module.providePrintReplicaLeadComponentBinder(stringResources()));
          EntityLayoutDependencies dependencies = module.provideEntityLayoutDependencies(
              serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(),
              navigationSubcomponentProvider.get(), personalizationComponentProvider.get(), sharedPreferences(),
              viewDependencies, module.provideShareMenuItemProvider(),
              applicationModule.provideShareIntentHelper(stringResources()), deepLinkFactory(navigatorSubcomponent));
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              instance, dependencies, module.provideEntityLayoutActivityModule(instance));
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, component);
          instance.inject(component);
        };
      }
    }

    /**
     * An issue's details on the View screen (taken with the magazine-details compose flag off): its
     * component is built from the activity, its deep link navigator and the share settings, with the
     * AlmeTroDependencies that AlmeTroDependenciesModule assembles (the issue repository and download
     * services, the issue card factory over its own card adapters, the reader, article and paywall
     * navigators).
     */
    private final class AlmeTroActivitySubcomponentFactory
        implements com.evtetec.torsarex.magazine.injector.AlmeTroActivitySubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.magazine.injector.AlmeTroActivitySubcomponent create(
          com.evtetec.libmagazinedetails.AlmeTroActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        com.evtetec.torsarex.magazine.injector.AlmeTroDependenciesModule module =
            new com.evtetec.torsarex.magazine.injector.AlmeTroDependenciesModule();
        return instance -> {
          ServiceSubcomponent service = serviceSubcomponentProvider.get();
          // Unscoped, as in the module: the screen's list and the card factory each get their own adapters.
          AdaptersByClass contentAdapters = com.evtetec.torsarex.magazine.injector.AlmeTroPresenterFactory
              .providePresenter(module, applicationHelperModule.provideLayoutResources(application()));
          app.magazine2.MagazineContentFactoryImpl contentFactory =
              com.evtetec.torsarex.magazine.injector.AlmeTroRepositoryFactory.provideRepository(module,
                  contentAdapters, stringResources());
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance,
              com.evtetec.libmagazinedetails.injection.MagazinePresenter_Factory.provideMagazinePresenter(
                  new com.evtetec.libmagazinedetails.injection.AlmeTroComponentFactory(),
                  com.evtetec.libmagazinedetails.injection.DaggerAlmeTroComponent.builder(instance,
                      new NavigationModule(instance, service.getIdentityRepository(), service.getComposeFeatureFlags())
                          .deepLinkNavigator(),
                      new AnalyticsTracker()),
                  com.evtetec.torsarex.magazine.injector.AlmeTroActivityComponentFactory.provideComponent(module,
                      telemetrySubcomponentProvider.get(),
                      com.evtetec.torsarex.magazine.injector.AlmeTroPresenterFactory.providePresenter(module,
                          applicationHelperModule.provideLayoutResources(application())),
                      contentFactory, navigatorSubcomponent, service)));
        };
      }
    }

    /**
     * A topic's compose layout (taken with the compose topic flag on): the entity layout component
     * over the topic's layout, with its lead card as header and the personalization messages, with
     * the activity as host.
     */
    private final class TopicLayoutActivitySubcomponentFactory
        implements com.evtetec.torsarex.topic.injection.TopicLayoutActivitySubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.topic.injection.TopicLayoutActivitySubcomponent create(
          com.evtetec.cuento.entity.topic.TopicLayoutActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          com.evtetec.torsarex.topic.injection.TopicDependenciesModule module =
              new com.evtetec.torsarex.topic.injection.TopicDependenciesModule();
          EntityLayoutViewDependencies viewDependencies = com.evtetec.torsarex.topic.injection
              .EntityLayoutViewDependenciesFactory.provideEntityLayoutViewDependencies(module,
                  new ThemeFactory().create(), applicationThemeModule.customThemeConfiguration(),
                  com.evtetec.torsarex.topic.injection.TorsaRexTopicLeadCardBinderFactory
                      .provideTorsaRexTopicLeadCardBinder(module),
                  applicationThemeModule.themeConfiguration());
          EntityLayoutDependencies dependencies = com.evtetec.torsarex.topic.injection
              .EntityLayoutDependenciesFactory.provideEntityLayoutDependencies(module,
                  serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(),
                  navigationSubcomponentProvider.get(), personalizationComponentProvider.get(), viewDependencies,
                  com.evtetec.torsarex.topic.injection.TopicRepositoryFactory.provideTopicRepository(module,
                      stringResources()),
                  applicationModule.provideShareIntentHelper(stringResources()), deepLinkFactory(navigatorSubcomponent));
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              instance, dependencies, com.evtetec.torsarex.topic.injection.TopicLayoutDependenciesFactory
                  .provideTopicLayoutDependencies(module, instance));
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, component);
          instance.inject(component);
        };
      }
    }

    /**
     * The browse tab's compose layout (taken with the compose browse-landing flag on): the entity
     * layout component over the browse layout, its landing header and the personalization
     * messages, built for the fragment and the activity that hosts it.
     */
    private final class BrowseLandingLayoutFragmentInjectorFactory
        implements com.evtetec.torsarex.browse.injection.BrowseFragmentInjector.Builder {
      @Override
      public com.evtetec.torsarex.browse.injection.BrowseFragmentInjector create(
          filtermenu.state.FilterMenuViewStateBase arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          com.evtetec.torsarex.browse.injection.BrowseLayoutDependenciesModule module =
              new com.evtetec.torsarex.browse.injection.BrowseLayoutDependenciesModule();
          EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies =
              module.provideComposeViewDependencies(new ThemeFactory().create(),
                  applicationThemeModule.customThemeConfiguration(), module.createHeaderComponentBinder(),
                  applicationThemeModule.themeConfiguration());
          EntityLayoutDependencies dependencies = module.provideBrowseLayoutFragmentDependencies(
              applicationModule.provideShareIntentHelper(stringResources()),
              deepLinkFactory(navigatorSubcomponent(activity)), serviceSubcomponentProvider.get(),
              telemetrySubcomponentProvider.get(), navigationSubcomponentProvider.get(),
              module.createPersonalizationMessaging(stringResources()), viewDependencies);
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              activity, dependencies, module.createFragmentHost(instance));
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(component);
          instance.inject(component);
        };
      }
    }

    /**
     * The search layout's dependencies, with the search bar as header, for its activity and for the
     * search host's results fragment.
     */
    private EntityLayoutDependencies searchLayoutDependencies(
        com.evtetec.torsarex.search.layout.SearchLayoutDependenciesModule module,
        NavigatorSubcomponent navigatorSubcomponent) {
      EntityLayoutViewDependencies viewDependencies = module.provideViewDependencies(
          module.provideCustomLayoutThemeConfiguration(new ThemeFactory().create()),
          applicationThemeModule.customThemeConfiguration(), module.provideSearchHeaderComponentBinder(),
          applicationThemeModule.themeConfiguration());
      return module.provideSearchLayoutActivityDependencies(
          applicationModule.provideShareIntentHelper(stringResources()), deepLinkFactory(navigatorSubcomponent),
          serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(),
          navigationSubcomponentProvider.get(), personalizationComponentProvider.get(), viewDependencies,
          module.provideEntityLayoutConfiguration(), module.providePersonalizationMessaging(stringResources()));
    }

    /**
     * Search's compose layout (taken with the compose search flag on): the entity layout component
     * over the search layout, with the search bar as header, with the activity as host.
     */
    private final class SearchLayoutActivitySubcomponentFactory
        implements com.evtetec.torsarex.search.layout.SearchLayoutActivitySubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.search.layout.SearchLayoutActivitySubcomponent create(
          com.evtetec.cuento.entity.search.SearchLayoutActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          com.evtetec.torsarex.search.layout.SearchLayoutDependenciesModule module =
              new com.evtetec.torsarex.search.layout.SearchLayoutDependenciesModule();
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              instance, searchLayoutDependencies(module, navigatorSubcomponent), module.provideActivityHelper(instance));
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, component);
          instance.inject(component);
        };
      }
    }

    /**
     * The library tab's compose layout (taken with the compose library flag on): the entity layout
     * component over the library layout, built by its generated factories for the fragment and the
     * activity that hosts it.
     */
    private final class LibraryLayoutFragmentInjectorFactory
        implements com.evtetec.torsarex.library.injection.LibraryScreenSubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.library.injection.LibraryScreenSubcomponent create(base.DefaultContentItem arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          com.evtetec.torsarex.library.injection.LibraryLayoutDependenciesModule module =
              new com.evtetec.torsarex.library.injection.LibraryLayoutDependenciesModule();
          EntityLayoutDependencies dependencies = com.evtetec.torsarex.library.injection.LayoutDependenciesFactory
              .provideLayoutDependencies(module, applicationModule.provideShareIntentHelper(stringResources()),
                  deepLinkFactory(navigatorSubcomponent(activity)), serviceSubcomponentProvider.get(),
                  telemetrySubcomponentProvider.get(), navigationSubcomponentProvider.get(),
                  personalizationComponentProvider.get(),
                  com.evtetec.torsarex.library.injection.LayoutServiceFactory.provideLayoutService(module,
                      stringResources()),
                  com.evtetec.torsarex.library.injection.LayoutViewDependenciesFactory.provideLayoutViewDependencies(
                      module, new ThemeFactory().create(), applicationThemeModule.themeConfiguration()));
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              activity, dependencies,
              com.evtetec.torsarex.library.injection.LayoutBindingsFactory.provideLayoutBindings(module, instance));
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(component);
          instance.inject(component);
        };
      }
    }

    /**
     * The app update screen (nothing in the program opens it): its typography, activity helper,
     * dependencies and theme.
     */
    private final class UpdateActivityInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.libupdate.UpdateActivity> {
      @Override
      public AndroidInjector<com.evtetec.libupdate.UpdateActivity> create(com.evtetec.libupdate.UpdateActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          instance.setTypography(new prism.DefaultPrismTypography());
          instance.setActivityHelper(new ActivityHelperModule().provideActivityHelper(instance));
          instance.setUpdateDependencies(new dependencies.UpdateDependencies());
          instance.setUpdateThemeConfiguration(new app.update.CommerceFragmentModule());
        };
      }
    }

    /**
     * The search host (nothing in the program opens it): its search bar's cycle, with the search
     * layout's fragment for the results. The relay hands the view the intent the activity was
     * started with.
     */
    private final class SearchHostActivityInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.cuento.entity.search.SearchHostActivity> {
      @Override
      public AndroidInjector<com.evtetec.cuento.entity.search.SearchHostActivity> create(
          com.evtetec.cuento.entity.search.SearchHostActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, new SearchHostComponentImpl(instance));
        };
      }
    }

    private final class SearchHostComponentImpl
        extends com.evtetec.cuento.entity.search.injection.SearchHostComponent {
      private final com.evtetec.cuento.entity.search.injection.SearchHostMviModule mviModule =
          new com.evtetec.cuento.entity.search.injection.SearchHostMviModule();

      private final com.evtetec.cuento.entity.search.injection.SearchHostViewModule viewModule =
          new com.evtetec.cuento.entity.search.injection.SearchHostViewModule();

      private final com.evtetec.cuento.entity.search.injection.SearchHostViewModelModule viewModelModule =
          new com.evtetec.cuento.entity.search.injection.SearchHostViewModelModule();

      private final MviActivityGraph graph;

      private final relay.SystemRelay systemRelay = new relay.SystemRelay();

      private final Provider<MviViewBinder<com.evtetec.cuento.entity.search.view.SearchIntent,
          searchstate.SearchViewState>> cycleProvider;

      private SearchHostComponentImpl(com.evtetec.cuento.entity.search.SearchHostActivity activity) {
        this.graph = new MviActivityGraph(activity, mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        systemRelay.accept(new relay.Launched(activity.getIntent()));
        Provider<MviViewBinder<com.evtetec.cuento.entity.search.view.SearchIntent,
            searchstate.SearchViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private MviViewBinder<com.evtetec.cuento.entity.search.view.SearchIntent, searchstate.SearchViewState> cycle() {
        TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
        SendingCourier courier = telemetry.getCourier();
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier);
        com.evtetec.cuento.entity.search.view.SearchHostView view = viewModule.provideComposeView$torsarex(
            graph.activityHelper(), graph.activity.getSupportFragmentManager(),
            arguments -> com.evtetec.cuento.entity.search.SearchLayoutFragmentKt.createSearchLayoutFragment(
                arguments.getQuery(), null),
            systemRelay, applicationThemeModule.themeConfiguration(),
            new com.evtetec.cuento.entity.search.injection.SearchHostDependencies(
                new searchtheme.SearchThemeConfiguration()),
            mviModule.provideDefaultViewState(), viewErrorHandler);
        searchhost.SearchHostViewModel viewModel = viewModelModule.provideViewModel(graph.activity,
            viewModelModule::provideResult, viewModelModule::provideViewState, viewModelModule::provideSideEffect,
            mviModule::provideDefaultViewState, mviModule.provideViewModelErrorHandler(courier),
            telemetry.getSentryLogger());
        MviCycle<com.evtetec.cuento.entity.search.view.SearchIntent, searchstate.SearchViewState> mviCycle =
            mviModule.provideCycle(mviModule.provideView(view), mviModule.provideViewModel(viewModel),
                graph.cycleCustomizationModule.getMviCycleCustomization(), sideEffect -> { },
                telemetry.getSentryLogger());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier);
        AndroidMviCycle<com.evtetec.cuento.entity.search.view.SearchIntent, searchstate.SearchViewState>
            androidMviCycle = mviModule.provideAndroidMviCycle(mviCycle,
                mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier,
                    dialogFunction),
                mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
                mviModule.provideSafeAdditionalSources(mviModule.provideAdditionalIntentSources(),
                    mviModule.provideView(view), viewErrorHandler));
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<com.evtetec.cuento.entity.search.view.SearchIntent, searchstate.SearchViewState> getCycle() {
        return cycleProvider.get();
      }
    }

    /**
     * The search layout's fragment, which the search host shows its results in: the entity layout
     * component over the search layout, as the search layout's own activity has it, built for the
     * fragment and the activity that hosts it.
     */
    private final class SearchLayoutFragmentInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.cuento.entity.search.SearchLayoutFragment> {
      @Override
      public AndroidInjector<com.evtetec.cuento.entity.search.SearchLayoutFragment> create(
          com.evtetec.cuento.entity.search.SearchLayoutFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          AppCompatActivity activity = (AppCompatActivity) instance.requireActivity();
          EntityLayoutComponent2 component = new EntityLayoutComponentProvider().createComponent(application(),
              activity, searchLayoutDependencies(new com.evtetec.torsarex.search.layout.SearchLayoutDependenciesModule(),
                  navigatorSubcomponent(activity)),
              new com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments(instance));
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.injectDependencies(component);
          instance.inject(component);
        };
      }
    }

    /**
     * The image gallery: its component is built from the activity, the deep link factory and the
     * share settings, with the ImageGalleryDependencies that the gallery's dependency module
     * assembles (the content service, the telemetry, the navigators and the two image loaders).
     */
    private final class ImageGalleryActivitySubcomponentFactory
        implements com.evtetec.torsarex.imageGallery.injection.ImageGalleryActivitySubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.imageGallery.injection.ImageGalleryActivitySubcomponent create(
          com.evtetec.gallery.ImageGalleryActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance,
              com.evtetec.gallery.injection.ImageGalleryPresenterFactory.proxyProvidePresenter(
                  new com.evtetec.gallery.injection.ImageGalleryComponentFactory(),
                  com.evtetec.gallery.injection.DaggerImageGalleryComponent.builder(instance,
                      deepLinkFactory(navigatorSubcomponent), new AnalyticsTracker()),
                  imageGalleryDependencies(navigatorSubcomponent)));
        };
      }
    }

    private com.evtetec.gallery.injection.ImageGalleryDependencies imageGalleryDependencies(
        NavigatorSubcomponent navigatorSubcomponent) {
      com.evtetec.torsarex.imageGallery.injection.ImageGalleryDependencyModule module =
          new com.evtetec.torsarex.imageGallery.injection.ImageGalleryDependencyModule();
      ServiceSubcomponent service = serviceSubcomponentProvider.get();
      TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
      Function1<Context, RequestManager> glideRequestFactory = module.provideGlideRequestFactory();
      return module.provideImageGalleryDependencies(service, apiComponentProvider.get(), telemetry,
          navigatorSubcomponent, module.provideImageLoader(glideRequestFactory, imageUrlResolverProvider.get(), telemetry),
          module.provideImageLoaderGridGallery(glideRequestFactory, imageUrlResolverProvider.get(), telemetry),
          module.provideImageGalleryBannerRepository(service));
    }

    /**
     * A topic's (or collection's) screen: its component is built from the activity and the deep
     * link factory, with the EntityDependencies that EntityInjector assembles (the topic and
     * collection repositories, the paywall navigator, the filter menu and the browse card catalog).
     */
    private final class EntityActivitySubcomponentFactory implements EntitySubcomponent.Builder {
      @Override
      public EntitySubcomponent create(EntityActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, new EntityComponentModule().createComponent(
              DaggerEntityComponent.builder(instance, deepLinkFactory(navigatorSubcomponent)),
              EntityInjectorFactory.provideEntityInjector(new EntityInjector(), telemetrySubcomponentProvider.get(),
                  serviceSubcomponentProvider.get(), navigatorSubcomponent, appComponentUProvider.get(),
                  applicationModule.provideResourceWrapper(application()), stringResources(),
                  navigationSubcomponentProvider.get(), applicationModule.provideEmptyImageResourceIdProvider())));
        };
      }
    }

    /**
     * The legacy search screen: its component is built from the activity and the deep link
     * factory, with the SearchDependencies that SearchInjector assembles (the search service, the
     * entitlements, the paywall navigator and the browse card catalog).
     */
    private final class SearchActivitySubcomponentFactory implements SearchSubcomponent.Builder {
      @Override
      public SearchSubcomponent create(SearchActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance, new SearchComponentFactory().build(
              DaggerSearchComponent.builder(instance, deepLinkFactory(navigatorSubcomponent)),
              SearchInjectorFactory.provideSearchInjector(new SearchInjector(), telemetrySubcomponentProvider.get(),
                  serviceSubcomponentProvider.get(), navigatorSubcomponent, appComponentUProvider.get(),
                  applicationModule.provideResourceWrapper(application()), stringResources(),
                  applicationModule.provideEmptyImageResourceIdProvider())));
        };
      }
    }

    /**
     * The issue archive: its component is built from the activity, with the SyteToDependencies that
     * SyteToDependencyModule assembles (the archive and decade filter sources, the issue navigators,
     * the card adapters and the issue card mapper).
     */
    private final class SyteToActivitySubcomponentFactory
        implements com.evtetec.torsarex.issue.injection.SyteToSubcomponent.Factory {
      @Override
      public com.evtetec.torsarex.issue.injection.SyteToSubcomponent create(
          com.evtetec.libissuearchive.view.SyteToActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponent navigatorSubcomponent = navigatorSubcomponent(arg0);
        com.evtetec.torsarex.issue.injection.SyteToDependencyModule module =
            new com.evtetec.torsarex.issue.injection.SyteToDependencyModule();
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          AdaptersByClass adapters = com.evtetec.torsarex.issue.injection.ArchiveStoreFactory.provideArchiveStore(
              module, stringResources());
          MviActivityInjector.injectInjectActivity(instance,
              com.evtetec.libissuearchive.injection.SyteToSubcomponentFactory.proxyProvideSubcomponent(
                  new com.evtetec.libissuearchive.injection.SyteToComponentFactory(),
                  com.evtetec.libissuearchive.injection.DaggerSyteToComponent.builder(instance),
                  com.evtetec.torsarex.issue.injection.ArchiveComponentFactory.provideArchiveComponent(module,
                      telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), navigatorSubcomponent,
                      adapters, com.evtetec.torsarex.issue.injection.NetworkClientFactory.provideNetworkClient(
                          module, adapters))));
        };
      }
    }

    /**
     * The content-details sheet (an article's or a gallery's recommended items): its component
     * over the GarrazoDependencies that GarrazoDependencyModule assembles from the application's
     * subcomponents, with the deep link factory of the activity that shows it.
     */
    private final class GarrazoSubcomponentFactory
        implements com.evtetec.torsarex.garrazo.injection.GarrazoSubcomponent.Builder {
      @Override
      public com.evtetec.torsarex.garrazo.injection.GarrazoSubcomponent create(garrazo.GarrazoBottomSheet arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.torsarex.garrazo.injection.GarrazoDependencyModule module =
              new com.evtetec.torsarex.garrazo.injection.GarrazoDependencyModule();
          com.evtetec.garrazo.injection.GarrazoDependencies dependencies =
              com.evtetec.torsarex.garrazo.injection.GarrazoDependenciesFactory.provideDependencies(module,
                  serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(),
                  navigationSubcomponentProvider.get(),
                  com.evtetec.torsarex.garrazo.injection.GarrazoRelayFactory.provideRelay(module),
                  com.evtetec.torsarex.garrazo.injection.FetchPersonalizationRepositoryFactory
                      .provideFetchPersonalizationRepository(module,
                          com.evtetec.torsarex.garrazo.injection.PersonalizationProviderFactory
                              .providePersonalizationProvider(module)));
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectChildInjector(instance, dispatchingAndroidInjector());
          com.evtetec.mvi.MviBottomSheetDialogFragmentInjector.injectInjectMviDependencies(instance,
              com.evtetec.garrazo.injection.GarrazoInteractorFactory.provideGarrazoInteractor(
                  new com.evtetec.garrazo.injection.GarrazoComponentFactory(),
                  com.evtetec.garrazo.injection.DaggerGarrazoComponent.builder(
                      deepLinkFactory(navigatorSubcomponent(instance.requireActivity()))),
                  instance, dependencies));
        };
      }
    }

    /**
     * The archive's sort sheet: the sort option rows (and article cards) in its own card adapter.
     */
    private final class SyteToSortDialogSubcomponentFactory
        implements com.evtetec.libissuearchive.injection.SyteToSubcomponent.Builder {
      @Override
      public AndroidInjector<sortfilter.SortFilterDialogFragment> create(sortfilter.SortFilterDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.libissuearchive.injection.SyteToPinwheelModule module =
              new com.evtetec.libissuearchive.injection.SyteToPinwheelModule();
          AdaptersByClass adapters = com.evtetec.libissuearchive.injection.SyteToRepositoryFactory.provideRepository(module);
          instance.setAdapterDelegate(adapters);
          instance.setPinwheelAdapter(com.evtetec.libissuearchive.injection.SyteToDependencyFactory
              .proxyProvideArchiveRepository(module, adapters,
                  com.evtetec.libissuearchive.injection.SyteToSubjectFactory.proxyProvideSubject(module)));
          instance.setStringHelper(stringResources());
          instance.setAndroidInjector(dispatchingAndroidInjector());
        };
      }
    }

    /**
     * The archive's decade filter sheet: the filter option rows (and article cards) in its own card
     * adapter.
     */
    private final class SyteToFilterDialogSubcomponentFactory
        implements com.evtetec.libissuearchive.injection.SyteToFragmentSubcomponent.Builder {
      @Override
      public AndroidInjector<app.di2.SortFilterDialogFragment> create(app.di2.SortFilterDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.libissuearchive.injection.SyteToStringAdapterModule module =
              new com.evtetec.libissuearchive.injection.SyteToStringAdapterModule();
          AdaptersByClass adapters = com.evtetec.libissuearchive.injection.ArchiveInteractorFactory
              .proxyProvideInteractor(module, stringResources());
          app.di2.ActivityMembersInjector.injectDispatcher(instance, adapters);
          app.di2.ActivityMembersInjector.injectViewModelFactory(instance,
              com.evtetec.libissuearchive.injection.ArchiveViewModelInteractorFactory.proxyProvideInteractor(module,
                  adapters, com.evtetec.libissuearchive.injection.ArchiveSubjectFactory.proxyProvideSubject(module)));
          app.di2.ActivityMembersInjector.injectPresenter(instance, stringResources());
          app.di2.ActivityMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        };
      }
    }

    /**
     * What the settings screens need from the app: the settings service, the account, entitlement,
     * purchase and token stores, the navigators of the host activity and the settings
     * configuration. The licence page opens through the host's activity navigator, which names
     * every screen it can open.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private app.settings.SettingsDependencies settingsDependencies(NavigatorSubcomponentImpl navigators) {
      ServiceSubcomponent services = serviceSubcomponentProvider.get();
      TelemetrySubcomponent telemetry = telemetrySubcomponentProvider.get();
      com.evtetec.navigation.SoftwareLicenseActivityNavigator softwareLicenseNavigator =
          arguments -> navigators.activityNavigator().navigate(arguments);
      return new app.settings.SettingsDependencies(telemetry.getCourier(), telemetry.getSentryLogger(),
          services.getSettingsResponse(), navigators.externalWebViewNavigator(), services.getIdentityRepository(),
          services.getEntitlementSet(), navigators.paywallActivityNavigator(),
          (com.evtetec.purchase.PurchaseManager) services.getPurchaseManager(),
          navigators.navigationModule.manageSubscriptionNavigator(),
          (com.evtetec.purchase.PurchaseObserver) services.getPurchaseRepository(),
          navigators.identityActivityNavigator(), softwareLicenseNavigator, services.getTokenStore(),
          services.getPreferenceRepository(), services.getEnvironmentSettingsRepository(),
          services.getDebugSettingsRepository(), services.getNotificationStore(),
          new app.settings4.SettingsConfigFactory().createSettingsConfiguration(stringResources()), null, null,
          services.getComposeFeatureFlags(), null, null, null);
    }

    private final class SettingsHostActivityInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.settings.SettingsHostActivity> {
      @Override
      public AndroidInjector<com.evtetec.settings.SettingsHostActivity> create(
          com.evtetec.settings.SettingsHostActivity arg0) {
        Preconditions.checkNotNull(arg0);
        NavigatorSubcomponentImpl navigatorSubcomponent = (NavigatorSubcomponentImpl) navigatorSubcomponent(arg0);
        return instance -> {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          MviActivityInjector.injectInjectActivity(instance,
              new com.evtetec.settings.injection.hostactivity.SettingsHostActivityModule().provideSettingsSubcomponent(
                  new SettingsHostActivityComponentBuilder(instance), settingsDependencies(navigatorSubcomponent)));
        };
      }
    }

    private final class SettingsHostActivityComponentBuilder
        implements com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent.Factory {
      private final com.evtetec.settings.SettingsHostActivity activity;

      private app.settings.SettingsDependencies dependencies;

      private SettingsHostActivityComponentBuilder(com.evtetec.settings.SettingsHostActivity activity) {
        this.activity = activity;
      }

      @Override
      public com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent.Factory withDependencies(
          app.settings.SettingsDependencies dependencies) {
        this.dependencies = Preconditions.checkNotNull(dependencies);
        return this;
      }

      @Override
      public com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent build() {
        Preconditions.checkBuilderRequirement(dependencies, app.settings.SettingsDependencies.class);
        return new SettingsHostActivityComponentImpl(activity, dependencies);
      }
    }

    /**
     * The settings host's cycle: the view that stacks one page fragment per page id, the view
     * model that keeps the stack (its root page from the settings service) and the renderer that
     * closes the host or refreshes the page left on top. Back, up and the paywall's result come in
     * through the activity's event bus.
     */
    private final class SettingsHostActivityComponentImpl
        extends com.evtetec.settings.injection.hostactivity.SettingsHostActivityComponent {
      private final com.evtetec.settings.injection.hostactivity.SettingsHostActivityMviModule mviModule =
          new com.evtetec.settings.injection.hostactivity.SettingsHostActivityMviModule();

      private final com.evtetec.settings.injection.hostactivity.SettingsHostActivityViewModule viewModule =
          new com.evtetec.settings.injection.hostactivity.SettingsHostActivityViewModule();

      private final com.evtetec.settings.injection.hostactivity.SettingsHostActivityViewModelModule viewModelModule =
          new com.evtetec.settings.injection.hostactivity.SettingsHostActivityViewModelModule();

      private final com.evtetec.settings.SettingsHostActivity activity;

      private final MviActivityGraph graph;

      private final app.settings.SettingsDependencies dependencies;

      private final Provider<MviViewBinder<settings.SettingsIntent, viewstate.SettingsViewState>> cycleProvider;

      private SettingsHostActivityComponentImpl(com.evtetec.settings.SettingsHostActivity activity,
          app.settings.SettingsDependencies dependencies) {
        this.activity = activity;
        this.graph = new MviActivityGraph(activity, mviModule.provideRouter(), mviModule.provideLifecycleEventRelay()) {
        };
        this.dependencies = dependencies;
        Provider<MviViewBinder<settings.SettingsIntent, viewstate.SettingsViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private MviViewBinder<settings.SettingsIntent, viewstate.SettingsViewState> cycle() {
        SendingCourier courier = dependencies.getCourier();
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier);
        com.evtetec.settings.view.hostactivity.SettingsHostActivityView view = viewModule.provideView(
            graph.activityHelper(), activity.getSupportFragmentManager(), activity.getSavedStateRegistry(),
            viewErrorHandler);
        settingsviewmodel.SettingsHostActivityViewModel viewModel = viewModelModule.provideViewModel(activity,
            () -> viewModelModule.provideResultFactory(dependencies.getService(), dependencies.getTokenRepository()),
            viewModelModule::provideViewStateFactory,
            viewModelModule::provideSideEffect,
            mviModule.provideViewModelErrorHandler(courier),
            dependencies.getBreadCrumber());
        MviRenderer router = mviModule.createHostViewModel(activity,
            viewModelModule.provideFragmentViewModelProvider(activity.getSupportFragmentManager()));
        MviCycle<settings.SettingsIntent, viewstate.SettingsViewState> mviCycle = mviModule.provideCycle(
            mviModule.provideView(view), mviModule.provideViewModel(viewModel),
            graph.cycleCustomizationModule.getMviCycleCustomization(), router, dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier);
        Set<Observable<settings.SettingsIntent>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(activity, mviModule.provideInitialIntent()));
        intentSources.add(mviModule.provideUpNavigationPressedObservable(graph.router));
        intentSources.add(mviModule.provideActivityResultObservable(graph.router));
        intentSources.add(mviModule.provideBackPressedObservable(graph.router));
        List<Observable<settings.SettingsIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
            intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<settings.SettingsIntent, viewstate.SettingsViewState> androidMviCycle =
            mviModule.provideAndroidMviCycle(mviCycle,
                mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier,
                    dialogFunction),
                mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
                additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<settings.SettingsIntent, viewstate.SettingsViewState> getCycle() {
        return cycleProvider.get();
      }
    }

    private final class SettingsPageFragmentInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.settings.SettingsPageFragment> {
      @Override
      public AndroidInjector<com.evtetec.settings.SettingsPageFragment> create(
          com.evtetec.settings.SettingsPageFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          NavigatorSubcomponentImpl navigatorSubcomponent =
              (NavigatorSubcomponentImpl) navigatorSubcomponent(instance.requireActivity());
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent component =
              new com.evtetec.settings.injection.pagefragment.SettingsPageComponentProvider().createComponent(
                  new SettingsPageSubcomponentBuilder(navigatorSubcomponent), instance,
                  settingsDependencies(navigatorSubcomponent));
          MviFragmentInjector.injectInjectMviDependencies(instance, component);
        };
      }
    }

    /**
     * The software licence screen: its view model reads the licence file the intent names from the
     * assets with the network component's Moshi, and its theme comes from the app's settings factory.
     */
    private final class SoftwareLicenseActivityInjectorFactory
        implements AndroidInjector.Factory<com.evtetec.softwarelicense.view.SoftwareLicenseActivity> {
      @Override
      public AndroidInjector<com.evtetec.softwarelicense.view.SoftwareLicenseActivity> create(
          com.evtetec.softwarelicense.view.SoftwareLicenseActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          com.evtetec.softwarelicense.injection.SoftwareLicenseActivityModule module =
              new com.evtetec.softwarelicense.injection.SoftwareLicenseActivityModule();
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          com.evtetec.softwarelicense.view.SoftwareLicenseActivityMembersInjector.injectViewModel(instance,
              com.evtetec.softwarelicense.injection.SoftwareLicenseViewModelFactory.provideViewModel(module,
                  applicationHelperModule.provideAssetReader(application()), instance, apiComponentProvider.get(),
                  module.provideFileName(instance)));
          com.evtetec.softwarelicense.view.SoftwareLicenseActivityMembersInjector.injectActivityHelper(instance,
              new ActivityHelperModule().provideActivityHelper(instance));
          com.evtetec.softwarelicense.view.SoftwareLicenseActivityMembersInjector.injectCoordinator(instance,
              new config.settings.SettingsFactory().createSettings());
        };
      }
    }

    private final class SettingsPageSubcomponentBuilder
        implements com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent.Builder {
      private final NavigatorSubcomponentImpl navigatorSubcomponent;

      private com.evtetec.settings.injection.pagefragment.SettingsPageFragmentModule fragmentModule;

      private app.settings.SettingsDependencies dependencies;

      private SettingsPageSubcomponentBuilder(NavigatorSubcomponentImpl navigatorSubcomponent) {
        this.navigatorSubcomponent = navigatorSubcomponent;
      }

      @Override
      public com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent.Builder withDependencies(
          app.settings.SettingsDependencies dependencies) {
        this.dependencies = Preconditions.checkNotNull(dependencies);
        return this;
      }

      @Override
      public com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent.Builder withModule(
          com.evtetec.settings.injection.pagefragment.SettingsPageFragmentModule module) {
        this.fragmentModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragmentModule,
            com.evtetec.settings.injection.pagefragment.SettingsPageFragmentModule.class);
        Preconditions.checkBuilderRequirement(dependencies, app.settings.SettingsDependencies.class);
        return new SettingsPageSubcomponentImpl(navigatorSubcomponent, fragmentModule, dependencies);
      }
    }

    /**
     * A settings page's cycle: the list of the page's sections (each a card group built by the
     * settings item mapper over the page's adapters), the view model that loads the page id of the
     * fragment's argument from the settings service and writes the toggles and options, and the
     * renderer that opens what a tapped item names. Opening another page goes through the host's
     * cycle, which stacks it.
     */
    private final class SettingsPageSubcomponentImpl
        extends com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent {
      private final com.evtetec.settings.injection.pagefragment.SettingsPageFragmentMviModule mviModule =
          new com.evtetec.settings.injection.pagefragment.SettingsPageFragmentMviModule();

      private final com.evtetec.settings.injection.pagefragment.SettingsPageFragmentViewModule viewModule =
          new com.evtetec.settings.injection.pagefragment.SettingsPageFragmentViewModule();

      private final com.evtetec.settings.injection.pagefragment.SettingsPageFragmentViewModelModule viewModelModule =
          new com.evtetec.settings.injection.pagefragment.SettingsPageFragmentViewModelModule();

      private final FragmentHelperModule fragmentHelperModule = new FragmentHelperModule();

      private final NavigatorSubcomponentImpl navigatorSubcomponent;

      private final com.evtetec.settings.injection.pagefragment.SettingsPageFragmentModule fragmentModule;

      private final com.evtetec.settings.SettingsPageFragment fragment;

      private final MviActivityGraph graph;

      private final app.settings.SettingsDependencies dependencies;

      private final Provider<AdaptersByClass> adapterDelegateProvider;

      private final Provider<com.evtetec.settings.view.pagefragment.SettingsPageFragmentView> viewProvider;

      private final Provider<MviViewBinder<com.evtetec.settings.view.pagefragment.PageAction,
          com.evtetec.settings.viewmodel.pagefragment.PageViewState>> cycleProvider;

      private SettingsPageSubcomponentImpl(NavigatorSubcomponentImpl navigatorSubcomponent,
          com.evtetec.settings.injection.pagefragment.SettingsPageFragmentModule fragmentModule,
          app.settings.SettingsDependencies dependencies) {
        this.navigatorSubcomponent = navigatorSubcomponent;
        this.fragmentModule = fragmentModule;
        this.fragment = (com.evtetec.settings.SettingsPageFragment) fragmentModule.getFragment();
        this.graph = new MviActivityGraph((AppCompatActivity) fragment.requireActivity(), mviModule.provideRouter(),
            mviModule.provideLifecycleEventRelay()) {
        };
        this.dependencies = dependencies;
        this.adapterDelegateProvider = DoubleCheck.provider(
            () -> viewModule.provideAdapterDelegate(graph.activity, fragment, dependencies));
        Provider<com.evtetec.settings.view.pagefragment.SettingsPageFragmentView> view = this::view;
        this.viewProvider = DoubleCheck.provider(view);
        Provider<MviViewBinder<com.evtetec.settings.view.pagefragment.PageAction,
            com.evtetec.settings.viewmodel.pagefragment.PageViewState>> cycle = this::cycle;
        this.cycleProvider = DoubleCheck.provider(cycle);
      }

      private app.content2.SettingsItemMapper settingsContentTransformer() {
        return viewModule.provideSettingsContentTransformer(adapterDelegateProvider.get());
      }

      private com.evtetec.settings.view.pagefragment.SettingsPageFragmentView view() {
        SendingCourier courier = dependencies.getCourier();
        return viewModule.provideView(stringResources(), mviModule.provideFragmentManagerHelper(graph.activity),
            viewModule.providePinwheelAdapter(adapterDelegateProvider.get(), mviModule.provideSubject()),
            settingsContentTransformer(),
            fragmentHelperModule.provideFragmentHelper(fragmentModule.asToolbarFragment(fragment), graph.activity),
            applicationHelperModule.provideStringHelperWrapper(stringResources()), dependencies.getOneIdRepository(),
            dependencies.getTokenRepository(), dependencies.getEntitlementRepository(), graph.lifecycleEventRelay,
            fragmentModule.getSavedStateRegistry(), dependencies, mviModule.provideViewErrorHandler(courier));
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private MviViewBinder<com.evtetec.settings.view.pagefragment.PageAction,
          com.evtetec.settings.viewmodel.pagefragment.PageViewState> cycle() {
        SendingCourier courier = dependencies.getCourier();
        Application application = application();
        Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier);
        com.evtetec.settings.view.pagefragment.SettingsPageFragmentView view = viewProvider.get();
        String pageId = com.evtetec.settings.injection.pagefragment.SettingsPageFragmentArgumentFactory
            .provideArgument(mviModule, fragmentModule.getArguments());
        app.settings.SettingsConfiguration configuration = dependencies.getSettingsConfiguration();
        com.evtetec.settings.viewmodel.pagefragment.PageViewModel viewModel = viewModelModule.provideViewModel(
            fragment,
            () -> viewModelModule.provideResultFactory(dependencies.getService(), settingsContentTransformer(),
                viewModule.provideAutoPlaySettingsPreferenceRepository(application),
                dependencies.getCastSettingsPreferenceRepository(), dependencies.getComposeSettingsPreferenceRepository(),
                dependencies.getExpressiveComponentsSettingsPreferenceRepository(),
                dependencies.getFeatureSettingsPreferenceRepository(), dependencies.getAdsSettingsPreferenceRepository(),
                viewModule.provideDownloadSettingsPreferenceRepository(application),
                dependencies.getEnvironmentSettingsRepository(), dependencies.getDebugSettingsRepository(),
                viewModule.provideNotificationSettingsPreferenceRepository(application),
                dependencies.getOneIdRepository(), dependencies.getTokenRepository(),
                dependencies.getPreferenceRepository(), dependencies.getStaleDataPurgeRepository(), configuration,
                viewModule.provideOneIdTestUrlSettingsPreferenceRepository(application), pageId, courier),
            viewModelModule::provideViewStateFactory,
            viewModelModule::provideSideEffectFactory,
            mviModule.provideViewModelErrorHandler(courier),
            dependencies.getBreadCrumber());
        // The host's cycle, into which a tapped page item sends the page to open.
        MviViewBinder hostCycle = ((com.evtetec.settings.SettingsHostActivity) graph.activity).getMviCycleFacade();
        MviRenderer router = mviModule.provideMviPresenter(graph.activity, navigatorSubcomponent.externalWebViewNavigator(),
            hostCycle, new com.evtetec.settings.injection.hostactivity.SettingsHostActivityModule()
                .provideLoadPageMviIntentFactory(),
            dependencies.getPaywallNavigator(), dependencies.getIdentityNavigator(),
            navigatorSubcomponent.navigationModule.manageSubscriptionNavigator(),
            dependencies.getSoftwareLicenseNavigator(), deepLinkFactory(navigatorSubcomponent), graph.dialogHelper(),
            stringResources(), configuration, dependencies, courier,
            new com.evtetec.dependencyinjection.ErrorHelperModule().provideErrorHelper(graph.activityHelper(),
                stringResources(), applicationModule.provideShareIntentHelper(stringResources()), courier),
            mviModule.provideOpenCardErrorCallback(graph.activity,
                applicationHelperModule.provideStringHelperWrapper(stringResources())));
        MviCycle<com.evtetec.settings.view.pagefragment.PageAction,
            com.evtetec.settings.viewmodel.pagefragment.PageViewState> mviCycle = mviModule.provideCycle(
            mviModule.provideView(view), mviModule.provideViewModel(viewModel),
            graph.cycleCustomizationModule.getMviCycleCustomization(), router, dependencies.getBreadCrumber());
        Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
            graph.dialogHelper(), courier);
        Set<Observable<com.evtetec.settings.view.pagefragment.PageAction>> intentSources = new LinkedHashSet<>();
        intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(), mviModule.createArguments(pageId)));
        intentSources.add(viewModule.providePurchaseEventObservable(dependencies, configuration));
        intentSources.add(viewModule.providePurchaseActivatedEventObservable(dependencies, configuration));
        intentSources.add(viewModule.providePurchaseActivationErrorObservable(dependencies, configuration));
        List<Observable<com.evtetec.settings.view.pagefragment.PageAction>> additionalSources =
            mviModule.provideSafeAdditionalSources(intentSources, mviModule.provideView(view), viewErrorHandler);
        AndroidMviCycle<com.evtetec.settings.view.pagefragment.PageAction,
            com.evtetec.settings.viewmodel.pagefragment.PageViewState> androidMviCycle =
            mviModule.provideAndroidMviCycle(mviCycle,
                mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier,
                    dialogFunction),
                mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
                additionalSources);
        return mviModule.provideCycleView(androidMviCycle, view, graph.lifecycleEventRelay);
      }

      @Override
      public EventBusSource getRouter() {
        return graph.router;
      }

      @Override
      public MviViewBinder<com.evtetec.settings.view.pagefragment.PageAction,
          com.evtetec.settings.viewmodel.pagefragment.PageViewState> getCycle() {
        return cycleProvider.get();
      }
    }
    /**
     * The paywall container's dependencies: the service graph's purchase, entitlement, identity and
     * paywall repositories, the telemetry courier, and the commerce card catalog (the default
     * catalog with the commerce components and the web view component, whose fragments go into
     * the given fragment manager). Each group card renders its children with this same catalog.
     */
    private CommerceContainerDependencies commerceContainerDependencies(CommerceDependenciesModule module,
        Activity activity, FragmentManager fragmentManager) {
      ServiceSubcomponent service = serviceSubcomponentProvider.get();
      CommerceContainerConfiguration configuration = module.providesContainerConfiguration();
      Provider<ComponentCatalog2>[] catalog = new Provider[1];
      catalog[0] = DoubleCheck.provider(() -> module.providesCommerceComponentCatalog(
          module.providesCommerceCatalog$torsarex(new ActivityHelperModule().provideActivityHelper(activity),
              configuration, catalog[0], applicationModule.provideEmptyImageResourceIdProvider()),
          fragmentManager, service));
      return module.providesCommerceContainerDependencies(service, telemetrySubcomponentProvider.get(),
          sharedPreferences(), catalog[0].get(), configuration, module.providesEntitlementUpdater());
    }

    /**
     * The injector of a paywall container's host: the application's, with the container's screens
     * (ScreenFragment, BottomSheetScreenFragment for the bottom-sheet style), each a child of that container's component (its router dispatches to the
     * container's cycle) over the container's dependencies, context builder and courier.
     */
    private DispatchingAndroidInjector<Object> commerceScreenInjector(
        com.evtetec.commerce.container.injection.CommerceContainerSubcomponent container,
        CommerceContainerDependencies dependencies, PaywallConfigBuilder paywallConfigBuilder,
        SendingCourier courier) {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = androidInjectorFactories();
      factories.put(ScreenFragment.class, () -> (AndroidInjector.Factory<ScreenFragment>) fragment -> instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MviFragmentInjector.injectInjectMviDependencies(instance,
            ScreenFragmentComponentProvider.provideScreenFragmentComponent(new SecondaryScreenComponentFactory(),
                DaggerSecondaryScreenComponent.builder(container, paywallConfigBuilder, courier), instance,
                dependencies));
      });
      factories.put(screen.BottomSheetScreenFragment.class,
          () -> (AndroidInjector.Factory<screen.BottomSheetScreenFragment>) fragment -> instance -> {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.injectDependencies(com.evtetec.commerce.screen.injection.ScreenActivitySubcomponentProvider
            .provideScreenActivitySubcomponent(new com.evtetec.commerce.screen.injection.ScreenComponentFactory(),
                com.evtetec.commerce.screen.injection.DaggerScreenComponent.builder(container, paywallConfigBuilder,
                    courier), instance, dependencies));
      });
      factories.put(com.solrotix.webview.WebViewFragment.class,
          () -> new CommerceWebViewFragmentSubcomponentFactory(dependencies));
      return DispatchingAndroidInjector_Factory.newInstance(factories,
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The paywall container activity: the container's component over its dependencies, with the
     * activity as host (its fragment manager takes the screens; a further container opens as a
     * new activity). The commerce courier adds the paywall's context to each event.
     */
    private final class CommerceContainerSubcomponentFactory
        implements CommerceContainerSubcomponent.CommerceContainerSubcomponentBuilder {
      @Override
      public CommerceContainerSubcomponent create(CommerceContainerActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          CommerceActivityModule module = new CommerceActivityModule();
          PaywallConfigBuilder paywallConfigBuilder = module.providesPaywallConfigBuilder();
          SendingCourier courier = module.providesCommerceCourier(telemetrySubcomponentProvider.get(),
              paywallConfigBuilder, module.providesFeatureContext());
          FragmentManager fragmentManager = module.providesSupportFragmentManager(instance);
          CommerceContainerLauncher launcher = module.providesCommerceContainerLauncher(instance);
          CommerceContainerDependencies dependencies = commerceContainerDependencies(module, instance, fragmentManager);
          com.evtetec.commerce.container.injection.CommerceContainerActivitySubcomponent container = CommerceContainerStoreFactory.provideStore(
              new CommerceContainerActivityModule(),
              DaggerCommerceContainerComponent.activityBuilder(instance, launcher, fragmentManager,
                  paywallConfigBuilder, courier),
              dependencies);
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
              commerceScreenInjector(container, dependencies, paywallConfigBuilder, courier));
          MviActivityInjector.injectInjectActivity(instance, container);
        };
      }
    }

    /**
     * The paywall container as a fragment (settings' paywall): the same component with the
     * fragment as host (its child fragment manager takes the screens).
     */
    private final class CommerceContainerFragmentSubcomponentFactory
        implements CommerceContainerFragmentSubcomponent.CommerceContainerFragmentSubcomponentBuilder {
      @Override
      public CommerceContainerFragmentSubcomponent create(CommerceContainerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return instance -> {
          CommerceFragmentModule module = new CommerceFragmentModule();
          PaywallConfigBuilder paywallConfigBuilder = module.providesPaywallConfigBuilder();
          SendingCourier courier = module.providesCommerceCourier(telemetrySubcomponentProvider.get(),
              paywallConfigBuilder, module.providesFeatureContext());
          FragmentManager fragmentManager = module.providesChildFragmentManager(instance);
          CommerceContainerLauncher launcher = module.providesCommerceContainerLauncher(instance);
          CommerceContainerDependencies dependencies =
              commerceContainerDependencies(module, instance.requireActivity(), fragmentManager);
          com.evtetec.commerce.container.injection.CommerceContainerFragmentSubcomponent container =
              CommerceContainerInteractorFactory.provideInteractor(
              new CommerceContainerFragmentModule(),
              DaggerCommerceContainerComponent.fragmentBuilder(instance, launcher, fragmentManager,
                  paywallConfigBuilder, courier),
              dependencies, instance);
          DaggerFragment_MembersInjector.injectAndroidInjector(instance,
              commerceScreenInjector(container, dependencies, paywallConfigBuilder, courier));
          MviFragmentInjector.injectInjectMviDependencies(instance, container);
        };
      }
    }
  }
}
