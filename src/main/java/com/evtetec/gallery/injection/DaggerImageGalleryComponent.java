package com.evtetec.gallery.injection;

import analytics.AnalyticsTracker;
import android.app.Application;
import android.os.Bundle;
import app.adapters.AdaptersByClass;
import app.event.EventBusSource;
import app.gallery.ImageGalleryContext;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MenuHelperProvider;
import com.evtetec.dependencyinjection.MenuModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.dependencyinjection.MviToolbarActivityHelperFactory;
import com.evtetec.gallery.ImageGalleryActivity;
import com.evtetec.gallery.view.GalleryIntent;
import com.evtetec.gallery.view.ImageGalleryView;
import com.evtetec.gallery.viewmodel.ImageGalleryViewModel;
import com.evtetec.gallery.viewmodel.ImageGalleryViewState;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The image gallery's component, written in the form Dagger generates: one per
 * ImageGalleryActivity, built from the activity, the host's deep link factory and the share
 * settings that the activity's injector holds, and the dependencies added on the builder.
 */
public final class DaggerImageGalleryComponent {
  private DaggerImageGalleryComponent() {
  }

  public static ImageGalleryComponent.Builder builder(ImageGalleryActivity activity,
      DeepLinkFactory deepLinkFactory, AnalyticsTracker analyticsTracker) {
    return new Builder(Preconditions.checkNotNull(activity), Preconditions.checkNotNull(deepLinkFactory),
        Preconditions.checkNotNull(analyticsTracker));
  }

  private static final class Builder implements ImageGalleryComponent.Builder {
    private final ImageGalleryActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final AnalyticsTracker analyticsTracker;

    private ImageGalleryDependencies dependencies;

    private Builder(ImageGalleryActivity activity, DeepLinkFactory deepLinkFactory,
        AnalyticsTracker analyticsTracker) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.analyticsTracker = analyticsTracker;
    }

    @Override
    public ImageGalleryComponent.Builder withDependencies(ImageGalleryDependencies module) {
      this.dependencies = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ImageGalleryComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, ImageGalleryDependencies.class);
      return new ImageGalleryComponentImpl(activity, deepLinkFactory, analyticsTracker, dependencies);
    }
  }

  /**
   * One gallery screen. The event bus, lifecycle relay, the two context builders and the courier
   * that reads them, the view, view model and cycle are made once per component; the helpers,
   * adapters and subjects on each request.
   */
  private static final class ImageGalleryComponentImpl extends ImageGalleryComponent {
    private final ImageGalleryMviModule mviModule = new ImageGalleryMviModule();

    private final ImageGalleryViewModule viewModule = new ImageGalleryViewModule();

    private final ImageGalleryViewModelModule viewModelModule = new ImageGalleryViewModelModule();

    private final DeepLinkModule deepLinkModule = new DeepLinkModule();

    private final MenuModule menuModule = new MenuModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final ImageGalleryActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final AnalyticsTracker analyticsTracker;

    private final ImageGalleryDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<ImageGalleryContext.ImageGalleryContextBuilder> imageGalleryContextBuilderProvider;

    private final Provider<FeatureContext.FeatureContextBuilder> featureContextBuilderProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<ImageGalleryView> viewProvider;

    private final Provider<ImageGalleryViewModel> viewModelProvider;

    private final Provider<MviViewBinder<GalleryIntent, ImageGalleryViewState>> cycleProvider;

    private ImageGalleryComponentImpl(ImageGalleryActivity activity, DeepLinkFactory deepLinkFactory,
        AnalyticsTracker analyticsTracker, ImageGalleryDependencies dependencies) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.analyticsTracker = analyticsTracker;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.imageGalleryContextBuilderProvider = DoubleCheck.provider(
          () -> ImageGalleryStateProvider.provideImageGalleryState(mviModule));
      this.featureContextBuilderProvider = DoubleCheck.provider(
          () -> ImageGalleryModelFactory.proxyProvideModel(mviModule, contentId()));
      // The gallery's context is added over the dependencies' courier, and the feature context
      // over that.
      this.courierProvider = DoubleCheck.provider(() -> ImageGalleryCourierFactory.proxyProvideCourier(mviModule,
          ImageGalleryCourierProvider.provideImageGalleryCourier(mviModule,
              CourierServiceFactory.proxyProvideCourierService(dependencies), imageGalleryContextBuilderProvider.get()),
          featureContextBuilderProvider.get()));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Bundle arguments() {
      return activity.getIntent().getExtras();
    }

    private String contentId() {
      return ImageGalleryIdProvider.provideImageGalleryId(mviModule, arguments());
    }

    private String type() {
      return ImageGalleryTitleFactory.proxyProvideTitle(mviModule, arguments());
    }

    private int initialPhotoPosition() {
      return ImageGalleryPositionFactory.proxyProvidePosition(mviModule, arguments());
    }

    private Application application() {
      return activity.getApplication();
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity);
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courierProvider.get());
    }

    private AdaptersByClass itemDelegate() {
      return ImageGalleryBinderProvider.provideImageGalleryBinder(viewModule,
          ImageGalleryItemAdapterProvider.provideImageGalleryItemAdapter(viewModule,
              ImageLoaderFactory.proxyProvideImageLoader(dependencies)));
    }

    private AdaptersByClass gridItemDelegate() {
      return GridAdapterPresenterProvider.provideGridAdapterPresenter(viewModule,
          GridImageGalleryItemAdapterProvider.provideGridImageGalleryItemAdapter(viewModule,
              ImageLoaderGridGalleryFactory.proxyProvideImageLoaderGridGallery(dependencies)));
    }

    private ImageGalleryView view() {
      return ImageGalleryViewInjector.provideImageGalleryViewWrapper(viewModule, viewErrorHandler(),
          ImageGalleryInteractorProvider.provideImageGalleryInteractor(viewModule, itemDelegate(),
              ImageGalleryEventSubjectFactory.proxyProvideEventSubject(mviModule)),
          ImageGalleryPresenterProvider.provideImageGalleryPresenter(viewModule, gridItemDelegate(),
              ImageGalleryEventSubjectFactory.proxyProvideEventSubject(mviModule)),
          gridItemDelegate(), applicationHelperModule.provideStringHelper(application()),
          applicationHelperModule.provideColorResolver(application()),
          applicationHelperModule.provideDrawableResolver(application()),
          MviToolbarActivityHelperFactory.provideActivityHelper(menuModule, activity),
          MenuHelperProvider.provide(menuModule, activity), activity.getSupportFragmentManager(),
          ImageGallerySubjectFactory.proxyProvideViewSubject(mviModule), activityHelper(), contentId(),
          ImageGalleryFlagProvider.provideImageGalleryFlag(mviModule, arguments()),
          ConnectivityServiceProvider.provideConnectivityService(viewModule, application()),
          activity.getSavedStateRegistry(), GalleryViewStateFactory.proxyProvideViewState(dependencies),
          BookmarkMessagingFactory.proxyProvideBookmarkMessaging(dependencies), courierProvider.get());
    }

    private ImageGalleryViewModel viewModel() {
      return ImageGalleryViewModelProviderFactory.proxyProvideViewModelProvider(viewModelModule, activity,
          ImageGalleryResultFactoryProvider.provideImageGalleryResultFactory(viewModelModule,
              ContentApiFactory.proxyProvideContentApi(dependencies),
              ImageGalleryViewModelFactory.proxyProvideViewModel(viewModelModule, itemDelegate()),
              UrlProviderFactory.proxyProvideUrlProvider(dependencies),
              OneIdRepositoryFactory.proxyProvideOneIdRepository(dependencies),
              MoshiFactory.proxyProvideMoshi(dependencies),
              ImageGalleryBannerRepositoryFactory.proxyProvideImageGalleryBannerRepository(dependencies),
              courierProvider.get(), featureContextBuilderProvider.get()),
          ImageGalleryViewStateFactoryProvider.provideImageGalleryViewStateFactory(viewModelModule,
              courierProvider.get(), imageGalleryContextBuilderProvider.get()),
          ImageGalleryViewModelStoreFactory.proxyProvideViewModelStore(viewModelModule),
          ImageGalleryDefaultViewStateProvider.provideImageGalleryDefaultViewState(mviModule, contentId(), type()),
          mviModule.provideViewModelErrorHandler(courierProvider.get()),
          BreadcrumbListenerFactory.proxyProvideBreadcrumbListener(dependencies));
    }

    private MviRenderer router() {
      ActivityHelper activityHelper = activityHelper();
      return ImageGalleryMviStoreFactory.proxyProvideMviStore(deepLinkModule, activityHelper,
          NavigationFactory.proxyProvideNavigation(dependencies),
          ImageGalleryShareHelperFactory.proxyProvideShareHelper(mviModule, activityHelper,
              applicationHelperModule.provideStringHelper(application()), analyticsTracker, courierProvider.get()),
          DeepLinkRouterFactory.proxyProvideDeepLinkRouter(deepLinkModule, deepLinkFactory,
              DeepLinkParserSetFactory.proxyProvideDeepLinkParsers(deepLinkModule)));
    }

    /**
     * The gallery (or photo) is loaded once the cycle connects; the paywall's result and the
     * toolbar's home button come in as further intents.
     */
    private MviViewBinder<GalleryIntent, ImageGalleryViewState> cycle() {
      ImageGalleryView view = viewProvider.get();
      ImageGalleryViewModel viewModel = viewModelProvider.get();
      MviCycle<GalleryIntent, ImageGalleryViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), router(),
          BreadcrumbListenerFactory.proxyProvideBreadcrumbListener(dependencies));
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          activityHelperModule.provideDialogHelper(activity, activityHelper(),
              applicationHelperModule.provideStringHelper(application())),
          courierProvider.get());
      Set<Observable<GalleryIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(activity,
          ImageGalleryViewFactory.proxyProvideView(mviModule, contentId(), type(), initialPhotoPosition())));
      intentSources.add(ImageGalleryStateSubjectProvider.provideImageGalleryStateSubject(mviModule,
          routerProvider.get(), contentId(), initialPhotoPosition(), type()));
      intentSources.add(ImageGalleryViewModelSubjectProvider.provideImageGalleryViewSubject(mviModule,
          routerProvider.get()));
      List<Observable<GalleryIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<GalleryIntent, ImageGalleryViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel),
              courierProvider.get(), dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courierProvider.get(),
              dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<GalleryIntent, ImageGalleryViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
