package com.evtetec.articleviewernative.injection;

import analytics.AnalyticsTracker;
import android.app.Application;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.android.IntegerResources;
import app.android.LayoutResources;
import app.android.StringResources;
import app.android.ThemedColorResolver;
import app.android.ThemedDrawableResolver;
import app.article.ArticleSectionAdapters;
import app.event.EventBusSource;
import app.events.EventRelay;
import app.player4.PlayerCommandStore;
import article.PageViewProgressDetails;
import com.evtetec.ConnectivityService;
import com.evtetec.articleviewernative.ArticleViewerActivity;
import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.articleviewernative.view.ArticleViewerAction;
import com.evtetec.articleviewernative.view.ArticleViewerNativeView;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerEvent;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MenuModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfo;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.evtetec.model.core.FeatureContext;

/**
 * The article viewer's component, written in the form Dagger generates: one per ArticleViewerActivity,
 * built from the activity that the activity's injector holds, the application's share settings and
 * the dependencies set on the builder.
 */
public final class DaggerArticleViewerNativeComponent {
  private DaggerArticleViewerNativeComponent() {
  }

  public static ArticleViewerNativeComponent.Builder builder(ArticleViewerActivity activity,
      AnalyticsTracker shareApplicationData) {
    return new Builder(Preconditions.checkNotNull(activity),
        Preconditions.checkNotNull(shareApplicationData));
  }

  private static final class Builder implements ArticleViewerNativeComponent.Builder {
    private final ArticleViewerActivity activity;

    private final AnalyticsTracker shareApplicationData;

    private ArticleViewerNativeDependencies dependencies;

    private Builder(ArticleViewerActivity activity, AnalyticsTracker shareApplicationData) {
      this.activity = activity;
      this.shareApplicationData = shareApplicationData;
    }

    @Override
    public ArticleViewerNativeComponent.Builder setDependencies(
        ArticleViewerNativeDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public ArticleViewerNativeComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, ArticleViewerNativeDependencies.class);
      return new ArticleViewerNativeComponentImpl(activity, shareApplicationData, dependencies);
    }
  }

  /**
   * One article screen. The router, lifecycle relay, player command store, event relay, view pool,
   * context builders, view, view model and cycle are made once per component; the helpers on each
   * request.
   */
  private static final class ArticleViewerNativeComponentImpl extends ArticleViewerNativeComponent {
    private final ArticleViewerNativeMviModule mviModule = new ArticleViewerNativeMviModule();

    private final ArticleViewerNativeViewModule viewModule = new ArticleViewerNativeViewModule();

    private final ArticleViewerNativeViewModelModule viewModelModule = new ArticleViewerNativeViewModelModule();

    private final ArticleViewerNativeTelemetryModule telemetryModule = new ArticleViewerNativeTelemetryModule();

    private final ArticleViewerNativeCommonModule commonModule = new ArticleViewerNativeCommonModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MenuModule menuModule = new MenuModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final ArticleViewerActivity activity;

    private final AnalyticsTracker shareApplicationData;

    private final ArticleViewerNativeDependencies dependencies;

    private final Provider<String> articleIdProvider;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<PlayerCommandStore> playerCommandStoreProvider;

    private final Provider<EventRelay> eventRelayProvider;

    private final Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider;

    private final Provider<FeatureContext.FeatureContextBuilder> featureContextBuilderProvider;

    private final Provider<PageViewProgressDetails.Builder> articleNativeContextBuilderProvider;

    private final Provider<ArticleViewerNativeView> viewProvider;

    private final Provider<ArticleViewerEvent> viewModelProvider;

    private final Provider<MviViewBinder<ArticleViewerAction, ArticleViewerNativeViewState>> cycleProvider;

    private ArticleViewerNativeComponentImpl(ArticleViewerActivity activity,
        AnalyticsTracker shareApplicationData, ArticleViewerNativeDependencies dependencies) {
      this.activity = activity;
      this.shareApplicationData = shareApplicationData;
      this.dependencies = dependencies;
      this.articleIdProvider = DoubleCheck.provider(
          () -> mviModule.getArticleIdFromBundle(activity.getIntent().getExtras()));
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.playerCommandStoreProvider = DoubleCheck.provider(commonModule::provideMediaPlayerCommandRelay);
      this.eventRelayProvider = DoubleCheck.provider(commonModule::provideEventRelay);
      this.sharedViewPoolProvider = DoubleCheck.provider(viewModule::provideSharedViewPool);
      this.featureContextBuilderProvider = DoubleCheck.provider(
          () -> telemetryModule.provideArticleContextBuilder(articleIdProvider.get()));
      this.articleNativeContextBuilderProvider = DoubleCheck.provider(
          telemetryModule::provideNativeArticleContextBuilder);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Application application() {
      return activity.getApplication();
    }

    /**
     * The parent courier with the article's feature context and its page view progress details
     * added, both read from their builders at each send.
     */
    private SendingCourier courier() {
      return telemetryModule.provideCourier(telemetryModule.provideNativeArticleCourier(
          telemetryModule.provideFeatureNativeArticleCourier(dependencies.getCourier(),
              featureContextBuilderProvider.get()),
          articleNativeContextBuilderProvider.get()));
    }

    private LayoutResources layoutResources() {
      return applicationHelperModule.provideLayoutResources(application());
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private ThemedColorResolver colorResolver() {
      return activityHelperModule.provideActivityStringResolver(activity);
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity, activityHelper(), stringResources());
    }

    private FragmentManager fragmentManager() {
      return activity.getSupportFragmentManager();
    }

    private ConnectivityService connectivityService() {
      return viewModule.provideConnectivityService(application());
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courier());
    }

    private ArticleSectionAdapters supportedAdapters() {
      ThemedDrawableResolver drawableResolver = activityHelperModule.provideActivityResourceHelper(activity);
      ArticleImageResolver imageResolver = viewModule.provideImageUrlResolver(dependencies.getImageUrlResolver());
      return viewModule.provideSupportedAdapters(layoutResources(), fragmentManager(), colorResolver(),
          drawableResolver, playerCommandStoreProvider.get(), stringResources(),
          dependencies.getImageLoaderDefault(), dependencies.getImageLoaderGallery(), imageResolver,
          articleIdProvider.get(), connectivityService(), sharedViewPoolProvider.get(),
          dependencies.getWebViewFullScreenChromeClient(), courier());
    }

    private ArticleViewerNativeView view() {
      EventBusSource router = routerProvider.get();
      IntegerResources integerResources = applicationHelperModule.provideIntegerResources(application());
      return viewModule.provideArticleViewerNativeView(layoutResources(),
          menuModule.provideToolbarActivityHelper(activity), menuModule.provideMenuHelper(activity),
          stringResources(), integerResources, activityHelper(), colorResolver(), fragmentManager(),
          playerCommandStoreProvider.get(), viewModule.provideBackPressedRelay(router),
          viewModule.provideScrollStateRelay(router), dependencies.getGarrazoFragmentFactory(),
          connectivityService(), activity.getSavedStateRegistry(), viewErrorHandler(), courier(),
          supportedAdapters(), articleIdProvider.get(), new DeviceInfo(application().getResources()),
          sharedViewPoolProvider.get(), dependencies.getArticleViewerConfiguration());
    }

    private ArticleViewerEvent viewModel() {
      return viewModelModule.provideArticleViewerNativeViewModel(activity,
          viewModelModule.provideArticleViewerNativeResultFactory(dependencies.getOneIdRepository(),
              dependencies.getRepository(), dependencies.getDownloadService(), courier(),
              featureContextBuilderProvider.get(), articleNativeContextBuilderProvider.get(),
              dependencies.getArticleViewerConfiguration(), dependencies.getBannerDismissAction()),
          viewModelModule.provideViewStateFactory(dependencies.getArticleViewerConfiguration()),
          viewModelModule.provideSideEffectFactory(dependencies),
          mviModule.provideInitialState(articleIdProvider.get()),
          mviModule.provideViewModelErrorHandler(courier()), dependencies.getBreadCrumber());
    }

    /**
     * The article is initialized once the cycle connects; video presentation mode changes and the
     * results of the screens the article starts come in as further intents.
     */
    private MviViewBinder<ArticleViewerAction, ArticleViewerNativeViewState> cycle() {
      ArticleViewerNativeView view = viewProvider.get();
      ArticleViewerEvent viewModel = viewModelProvider.get();
      String articleId = articleIdProvider.get();
      MviCycle<ArticleViewerAction, ArticleViewerNativeViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          viewModule.provideActionHandler(activityHelper(),
              viewModule.provideShareHelper(activityHelper(), stringResources(), shareApplicationData,
                  courier()),
              dependencies.getGalleryViewerNavigator(), dependencies.getDeeplinkFactory(),
              dependencies.getPaywallNavigator()),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courier());
      Set<Observable<ArticleViewerAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(activity, mviModule.provideInitialIntent(articleId)));
      intentSources.add(mviModule.provideVideoPresentationModeIntents(eventRelayProvider.get()));
      intentSources.add(mviModule.provideActivityResultObservable(routerProvider.get(), articleId));
      List<Observable<ArticleViewerAction>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<ArticleViewerAction, ArticleViewerNativeViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(),
              dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<ArticleViewerAction, ArticleViewerNativeViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
