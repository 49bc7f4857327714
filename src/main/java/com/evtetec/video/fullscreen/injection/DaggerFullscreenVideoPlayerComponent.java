package com.evtetec.video.fullscreen.injection;

import android.os.Bundle;
import app.event.EventBusSource;
import app.event.PictureInPictureModeChanged;
import app.events.EventRelay;
import app.player.config2.VideoPlayerConfiguration;
import app.player.fullscreen.FullscreenVideoPlayerViewState;
import app.player.fullscreen.PlayerViewModel;
import app.player.intent.PlayerIntent;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity;
import com.evtetec.video.fullscreen.view.FullscreenVideoPlayerView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import player.connectivity.Connectable;

/**
 * The fullscreen video player's component, written in the form Dagger generates: one per
 * FullscreenVideoPlayerActivity, built from the activity, the player configuration that the
 * activity's injector holds and the application's video event relay (the player fragment posts its
 * presentation mode changes there), and the dependencies set on the builder.
 */
public final class DaggerFullscreenVideoPlayerComponent {
  private DaggerFullscreenVideoPlayerComponent() {
  }

  public static FullscreenVideoPlayerComponent.Builder builder(FullscreenVideoPlayerActivity activity,
      VideoPlayerConfiguration videoPlayerConfiguration, EventRelay videoEventRelay) {
    return new Builder(Preconditions.checkNotNull(activity),
        Preconditions.checkNotNull(videoPlayerConfiguration), Preconditions.checkNotNull(videoEventRelay));
  }

  private static final class Builder implements FullscreenVideoPlayerComponent.Builder {
    private final FullscreenVideoPlayerActivity activity;

    private final VideoPlayerConfiguration videoPlayerConfiguration;

    private final EventRelay videoEventRelay;

    private FullscreenVideoPlayerDependencies dependencies;

    private Builder(FullscreenVideoPlayerActivity activity,
        VideoPlayerConfiguration videoPlayerConfiguration, EventRelay videoEventRelay) {
      this.activity = activity;
      this.videoPlayerConfiguration = videoPlayerConfiguration;
      this.videoEventRelay = videoEventRelay;
    }

    @Override
    public FullscreenVideoPlayerComponent.Builder setDependencies(
        FullscreenVideoPlayerDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public FullscreenVideoPlayerComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, FullscreenVideoPlayerDependencies.class);
      return new FullscreenVideoPlayerComponentImpl(activity, videoPlayerConfiguration, videoEventRelay,
          dependencies);
    }
  }

  /**
   * One fullscreen player screen. The router, lifecycle relay, view, view model and
   * cycle are made once per component; the helpers on each request.
   */
  private static final class FullscreenVideoPlayerComponentImpl extends FullscreenVideoPlayerComponent {
    private final FullscreenVideoPlayerMviModule mviModule = new FullscreenVideoPlayerMviModule();

    private final FullscreenVideoPlayerViewModelModule viewModelModule = new FullscreenVideoPlayerViewModelModule();

    private final FullscreenVideoPlayerViewModule viewModule = new FullscreenVideoPlayerViewModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final FullscreenVideoPlayerActivity activity;

    private final VideoPlayerConfiguration videoPlayerConfiguration;

    private final FullscreenVideoPlayerDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<EventRelay> eventRelayProvider;

    private final Provider<FullscreenVideoPlayerView> viewProvider;

    private final Provider<PlayerViewModel> viewModelProvider;

    private final Provider<MviViewBinder<PlayerIntent, FullscreenVideoPlayerViewState>> cycleProvider;

    private FullscreenVideoPlayerComponentImpl(FullscreenVideoPlayerActivity activity,
        VideoPlayerConfiguration videoPlayerConfiguration, EventRelay videoEventRelay,
        FullscreenVideoPlayerDependencies dependencies) {
      this.activity = activity;
      this.videoPlayerConfiguration = videoPlayerConfiguration;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.eventRelayProvider = InstanceFactory.create(videoEventRelay);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Bundle arguments() {
      return activity.getIntent().getExtras();
    }

    private String videoId() {
      return mviModule.getVideoIdArgument(arguments());
    }

    private String type() {
      return mviModule.getTypeArgument(arguments());
    }

    private HashMap<String, Object> params() {
      return mviModule.getParamsArgument(arguments());
    }

    private SendingCourier courier() {
      return dependencies.getCourier();
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity);
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courier());
    }

    private FullscreenVideoPlayerView view() {
      FullscreenVideoPlayerViewHelpers viewHelpers = viewModule.createViewHelpers(
          activityHelperModule.provideDialogHelper(activity, activityHelper(),
              applicationHelperModule.provideStringHelper(activity.getApplication())),
          activityHelper());
      return viewModule.provideView(activity.getSupportFragmentManager(), viewHelpers,
          activity.getSavedStateRegistry(), viewErrorHandler(), videoPlayerConfiguration);
    }

    private PlayerViewModel viewModel() {
      return viewModelModule.provideViewModel(activity, viewModelModule::createResultFactory,
          viewModelModule::createViewStateFactory,
          () -> viewModelModule.createDefaultViewState(videoId(), type(), params()),
          viewModelModule::createSideEffectFactory, mviModule.provideViewModelErrorHandler(courier()),
          dependencies.getBreadCrumber());
    }

    /**
     * The video is loaded once the cycle connects; new intents and video presentation mode changes
     * come in as further intents.
     */
    private MviViewBinder<PlayerIntent, FullscreenVideoPlayerViewState> cycle() {
      FullscreenVideoPlayerView view = viewProvider.get();
      PlayerViewModel viewModel = viewModelProvider.get();
      MviCycle<PlayerIntent, FullscreenVideoPlayerViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), mviModule.providesMviInitializer(),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          activityHelperModule.provideDialogHelper(activity, activityHelper(),
              applicationHelperModule.provideStringHelper(activity.getApplication())),
          courier());
      Set<Observable<PlayerIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(activity,
          mviModule.providesPlayRequestIntent(videoId(), type(), params())));
      intentSources.add(mviModule.provideOnNewIntentObservable(routerProvider.get()));
      intentSources.add(mviModule.provideVideoPresentationModeRelayIntents(eventRelayProvider.get()));
      List<Observable<PlayerIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<PlayerIntent, FullscreenVideoPlayerViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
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
    public MviViewBinder<PlayerIntent, FullscreenVideoPlayerViewState> getCycle() {
      return cycleProvider.get();
    }

    @Override
    public Connectable getTracker() {
      return dependencies.getCastConnectionService();
    }

    @Override
    public Subject<PictureInPictureModeChanged> getEventSubject() {
      return SubjectFactory.provideEventSubject(dependencies);
    }

    @Override
    public VideoPlayerConfiguration getRouter2() {
      return videoPlayerConfiguration;
    }
  }
}
