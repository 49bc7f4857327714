package com.evtetec.media.video.injection;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;
import androidx.fragment.app.Fragment;
import analytics.AnalyticsTracker;
import app.android.StringResources;
import app.event.EventBusSource;
import app.events.EventRelay;
import app.media.context.MediaStoryContext;
import app.player.config2.VideoPlayerConfiguration;
import app.player4.PlayerCommandStore;
import app.player4.PlayerEventStore;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.common.video.model.ImmersiveType;
import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.view.VideoIntent;
import com.evtetec.media.video.view.VideoPlayerView;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import media.player.config.VideoPlayerDeviceConfig;
import player.fragments.MediaPlayerFragment;

/**
 * The video player's component, written in the form Dagger generates: one per MediaPlayerFragment,
 * built from the application, the player's command relay (which the fragment's injector also hands
 * to the fragment), the video event relay and the player configuration, and the fragment module and
 * dependencies set on the builder.
 */
public final class DaggerVideoPlayerComponent {
  private DaggerVideoPlayerComponent() {
  }

  public static VideoPlayerComponent.Builder builder(Application application,
      PlayerCommandStore mediaPlayerCommandRelay, EventRelay videoEventRelay,
      VideoPlayerConfiguration videoPlayerConfiguration) {
    return new Builder(Preconditions.checkNotNull(application),
        Preconditions.checkNotNull(mediaPlayerCommandRelay), Preconditions.checkNotNull(videoEventRelay),
        Preconditions.checkNotNull(videoPlayerConfiguration));
  }

  private static final class Builder implements VideoPlayerComponent.Builder {
    private final Application application;

    private final PlayerCommandStore mediaPlayerCommandRelay;

    private final EventRelay videoEventRelay;

    private final VideoPlayerConfiguration videoPlayerConfiguration;

    private VideoPlayerFragmentModule videoPlayerFragmentModule;

    private VideoPlayerDependencies videoPlayerDependencies;

    private MviCycleCustomizationModule mviCycleCustomizationModule;

    private Builder(Application application, PlayerCommandStore mediaPlayerCommandRelay,
        EventRelay videoEventRelay, VideoPlayerConfiguration videoPlayerConfiguration) {
      this.application = application;
      this.mediaPlayerCommandRelay = mediaPlayerCommandRelay;
      this.videoEventRelay = videoEventRelay;
      this.videoPlayerConfiguration = videoPlayerConfiguration;
    }

    @Override
    public VideoPlayerComponent.Builder withModule(VideoPlayerFragmentModule videoPlayerFragmentModule) {
      this.videoPlayerFragmentModule = Preconditions.checkNotNull(videoPlayerFragmentModule);
      return this;
    }

    @Override
    public VideoPlayerComponent.Builder withDependencies(VideoPlayerDependencies videoPlayerDependencies) {
      this.videoPlayerDependencies = Preconditions.checkNotNull(videoPlayerDependencies);
      return this;
    }

    @Override
    public VideoPlayerComponent.Builder withMviCycleCustomization(
        MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.mviCycleCustomizationModule = Preconditions.checkNotNull(mviCycleCustomizationModule);
      return this;
    }

    @Override
    public VideoPlayerComponent build() {
      Preconditions.checkBuilderRequirement(videoPlayerFragmentModule, VideoPlayerFragmentModule.class);
      Preconditions.checkBuilderRequirement(videoPlayerDependencies, VideoPlayerDependencies.class);
      if (mviCycleCustomizationModule == null) {
        this.mviCycleCustomizationModule = new MviCycleCustomizationModule();
      }
      return new VideoPlayerComponentImpl(this);
    }
  }

  /**
   * One player fragment. The router, lifecycle relay, couriers, view, view model and cycle are made
   * once per component; the helpers on each request.
   */
  private static final class VideoPlayerComponentImpl extends VideoPlayerComponent {
    private final VideoPlayerMviModule mviModule = new VideoPlayerMviModule();

    private final VideoPlayerViewModule viewModule = new VideoPlayerViewModule();

    private final VideoPlayerViewModelModule viewModelModule = new VideoPlayerViewModelModule();

    private final VideoPlayerFragmentSessionCourierModule sessionCourierModule =
        new VideoPlayerFragmentSessionCourierModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final Application application;

    private final PlayerCommandStore mediaPlayerCommandRelay;

    private final EventRelay videoEventRelay;

    private final VideoPlayerConfiguration videoPlayerConfiguration;

    private final VideoPlayerFragmentModule fragmentModule;

    private final VideoPlayerDependencies dependencies;

    private final MviCycleCustomizationModule mviCycleCustomizationModule;

    private final MediaPlayerFragment fragment;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<FeatureContext.FeatureContextBuilder> featureContextBuilderProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<VideoPlayerView> viewProvider;

    private final Provider<VideoPlayerViewModel> viewModelProvider;

    private final Provider<MviViewBinder<VideoIntent, VideoPlayerViewState>> cycleProvider;

    private VideoPlayerComponentImpl(DaggerVideoPlayerComponent.Builder builder) {
      this.application = builder.application;
      this.mediaPlayerCommandRelay = builder.mediaPlayerCommandRelay;
      this.videoEventRelay = builder.videoEventRelay;
      this.videoPlayerConfiguration = builder.videoPlayerConfiguration;
      this.fragmentModule = builder.videoPlayerFragmentModule;
      this.dependencies = builder.videoPlayerDependencies;
      this.mviCycleCustomizationModule = builder.mviCycleCustomizationModule;
      this.fragment = (MediaPlayerFragment) fragmentModule.getFragment();
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.featureContextBuilderProvider = DoubleCheck.provider(sessionCourierModule::createFeatureContextBuilder);
      this.courierProvider = DoubleCheck.provider(this::courier);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Bundle arguments() {
      return fragmentModule.getArguments();
    }

    private Activity activity() {
      return fragment.requireActivity();
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity());
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application);
    }

    private Resources resources() {
      return viewModule.getActivityResources(activity());
    }

    private String playerId() {
      return mviModule.getPlayerId(arguments());
    }

    private HashMap<String, Object> videoParams() {
      return mviModule.getVideoParams(arguments());
    }

    private VideoPlayerOrigin videoOrigin() {
      return mviModule.getVideoOrigin(arguments());
    }

    private AccessibilityManager accessibilityManager() {
      return mviModule.provideAccessibilityManager(application);
    }

    /**
     * The session's courier: events carry the player's context, the feature context (video page)
     * and the story context from the video's parameters.
     */
    private SendingCourier courier() {
      SendingCourier sessionCourier = sessionCourierModule.createCourier(dependencies.getCourier(),
          dependencies.getMediaPlayerBuilderContext(), dependencies.getCourierRepository());
      SendingCourier videoPlayerCourier = sessionCourierModule.createVideoPlayerCourier(sessionCourier,
          featureContextBuilderProvider.get());
      MediaStoryContext storyContext = sessionCourierModule.createStoryContext(videoParams());
      return sessionCourierModule.createVideoPlayerStoryCourier(videoPlayerCourier, storyContext);
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courierProvider.get());
    }

    private VideoPlayerView view() {
      ActivityHelper activityHelper = activityHelper();
      StringResources stringResources = stringResources();
      VideoPlayerViewHelpers viewHelpers = viewModule.createViewHelpers(activityHelper, stringResources,
          applicationHelperModule.provideColorResolver(application),
          applicationHelperModule.provideStringHelperWrapper(stringResources), resources());
      VideoPlayerDeviceConfig deviceConfig = viewModule.createDeviceConfig(resources(), activityHelper);
      return viewModule.createVideoPlayerView(viewHelpers, deviceConfig, viewModule.createPrismConfig(resources()),
          viewModule.createConnectivityService(application), courierProvider.get(), videoPlayerConfiguration,
          fragmentModule.getSavedStateRegistry(), viewErrorHandler(), fragmentModule.getChildFragmentManager(),
          dependencies.getExtraControlsProvider());
    }

    private VideoPlayerViewModel viewModel() {
      SendingCourier courier = courierProvider.get();
      PlayerEventStore mediaPlayerEventRelay = new PlayerEventStore();
      return viewModelModule.createVideoPlayerViewModel(fragment,
          viewModelModule.createResultFactory(dependencies.getOneIdRepository(),
              dependencies.getMediaPlayerRepository(), dependencies.getVideoRepository(),
              dependencies.getMeteringRepository(), stringResources(), courier,
              featureContextBuilderProvider.get(),
              viewModelModule.createControlsConfig(resources(), videoPlayerConfiguration),
              videoPlayerConfiguration, dependencies.getMediaProgressService(),
              dependencies.getAuthenticationPredicate(), dependencies.getDismissBannerAction()),
          viewModelModule.createViewStateFactory(),
          viewModelModule.createSideEffectFactory(dependencies.getMediaPlayerBuilderContext(),
              mediaPlayerEventRelay, dependencies.getCourierRepository()),
          mviModule.provideInitialState(mviModule.provideCaptioningManager(activity()), videoOrigin()),
          mviModule.provideViewModelErrorHandler(courier), dependencies.getBreadCrumber());
    }

    /**
     * The player's intents: the initial intent built from the fragment's arguments (once the cycle
     * connects), the fragment's lifecycle, activity results, the player commands for this player,
     * cast connection changes and the accessibility state.
     */
    private MviViewBinder<VideoIntent, VideoPlayerViewState> cycle() {
      SendingCourier courier = courierProvider.get();
      VideoPlayerView view = viewProvider.get();
      VideoPlayerViewModel viewModel = viewModelProvider.get();
      ActivityHelper activityHelper = activityHelper();
      Bundle arguments = arguments();
      MviRenderer renderer = mviModule.provideVideoPlayerPresenter(videoEventRelay, mediaPlayerCommandRelay,
          dependencies.getPaywallNavigator(), dependencies.getBrowserNavigator(), activityHelper,
          mviModule.provideShareHelper(activityHelper, stringResources(), new AnalyticsTracker(), courier));
      MviCycle<VideoIntent, VideoPlayerViewState> mviCycle = mviModule.provideCycle(mviModule.provideView(view),
          mviModule.provideViewModel(viewModel), mviCycleCustomizationModule.getMviCycleCustomization(), renderer,
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          activityHelperModule.provideDialogHelper(activity(), activityHelper, stringResources()), courier);
      AccessibilityManager accessibilityManager = accessibilityManager();
      ImmersiveType immersiveType = mviModule.getImmersiveType(arguments);
      VideoIntent playerIntent = mviModule.buildPlayerIntent(playerId(), mviModule.getVideoId(arguments),
          videoOrigin(), mviModule.getMediaPageViewType(arguments), mviModule.getVideoType(arguments),
          videoParams(), mviModule.isSkipNextEnabled(arguments), mviModule.isSkipPreviousEnabled(arguments),
          mviModule.isMuted(arguments), mviModule.isOverlayEnabled(arguments), mviModule.getStartType(arguments),
          mviModule.getBingeCount(arguments), immersiveType, dependencies.getCastConnectionService(),
          accessibilityManager, videoPlayerConfiguration);
      Set<Observable<VideoIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(), playerIntent));
      intentSources.add(mviModule.provideLifecycleObservable(lifecycleEventRelayProvider.get(), activityHelper,
          (Fragment) fragment));
      intentSources.add(mviModule.provideActivityResultObservable(routerProvider.get()));
      intentSources.add(mviModule.provideMediaPlayerCommandIntents(mediaPlayerCommandRelay, playerId()));
      intentSources.add(mviModule.provideCastingStateObservable(dependencies.getCastConnectionService(),
          videoPlayerConfiguration));
      intentSources.add(mviModule.provideAccessibilityIntents(accessibilityManager));
      List<Observable<VideoIntent>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<VideoIntent, VideoPlayerViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier, dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<VideoIntent, VideoPlayerViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
