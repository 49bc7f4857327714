package com.evtetec.media.audio.injection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.fragment.viewmodel.BreadcrumbListener;
import app.event.EventBusSource;
import app.player4.PlayerCommandStore;
import audio.player.AudioPlayerFragment;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.audio.view.AudioPlayerAction;
import com.evtetec.media.audio.view.AudioPlayerView;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewModel;
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.telx.TelxSessionViewModel;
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
 * The audio player's component, written in the form Dagger generates: one per AudioPlayerFragment,
 * built from the application and the player command relay, with the fragment's scope and the
 * player's dependencies set on the builder.
 */
public final class DaggerAudioPlayerComponent {
  private DaggerAudioPlayerComponent() {
  }

  public static AudioPlayerComponent.Builder builder(Application application,
      PlayerCommandStore mediaPlayerCommandRelay) {
    return new Builder(Preconditions.checkNotNull(application), Preconditions.checkNotNull(mediaPlayerCommandRelay));
  }

  private static final class Builder implements AudioPlayerComponent.Builder {
    private final Application application;

    private final PlayerCommandStore mediaPlayerCommandRelay;

    private AudioPlayerDependencies audioPlayerDependencies;

    private AudioPlayerFragmentScope audioPlayerFragmentScope;

    private Builder(Application application, PlayerCommandStore mediaPlayerCommandRelay) {
      this.application = application;
      this.mediaPlayerCommandRelay = mediaPlayerCommandRelay;
    }

    @Override
    public AudioPlayerComponent.Builder dependencies(AudioPlayerDependencies dependencies) {
      this.audioPlayerDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AudioPlayerComponent.Builder module(AudioPlayerFragmentScope module) {
      this.audioPlayerFragmentScope = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AudioPlayerComponent build() {
      Preconditions.checkBuilderRequirement(audioPlayerDependencies, AudioPlayerDependencies.class);
      Preconditions.checkBuilderRequirement(audioPlayerFragmentScope, AudioPlayerFragmentScope.class);
      return new AudioPlayerComponentImpl(this);
    }
  }

  /**
   * One audio player fragment. The router, lifecycle relay, view, view model and cycle are made
   * once per component.
   */
  private static final class AudioPlayerComponentImpl extends AudioPlayerComponent {
    private final AudioPlayerMviModule mviModule = new AudioPlayerMviModule();

    private final AudioPlayerViewModule viewModule = new AudioPlayerViewModule();

    private final AudioPlayerViewModelModule viewModelModule = new AudioPlayerViewModelModule();

    private final AudioPlayerFragmentSessionCourierModule sessionCourierModule =
        new AudioPlayerFragmentSessionCourierModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final Application application;

    private final PlayerCommandStore mediaPlayerCommandRelay;

    private final AudioPlayerDependencies dependencies;

    private final AudioPlayerFragmentScope fragmentModule;

    private final AudioPlayerFragment fragment;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<AudioPlayerView> viewProvider;

    private final Provider<AudioPlayerViewModel> viewModelProvider;

    private final Provider<MviViewBinder<AudioPlayerAction, AudioPlayerViewState>> cycleProvider;

    private AudioPlayerComponentImpl(DaggerAudioPlayerComponent.Builder builder) {
      this.application = builder.application;
      this.mediaPlayerCommandRelay = builder.mediaPlayerCommandRelay;
      this.dependencies = builder.audioPlayerDependencies;
      this.fragmentModule = builder.audioPlayerFragmentScope;
      this.fragment = (AudioPlayerFragment) fragmentModule.getFragment();
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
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

    private SendingCourier courier() {
      return CourierFactory.provideInstance(dependencies);
    }

    private BreadcrumbListener breadCrumber() {
      return BreadcrumbListenerFactory.provideInstance(dependencies);
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courier());
    }

    private AudioPlayerView view() {
      return AudioPlayerViewFactory.provideInstance(viewModule, fragmentModule.getSavedStateRegistry(),
          viewErrorHandler());
    }

    /**
     * The view model over the player repository, with the fragment's telemetry sessions attached
     * to the courier.
     */
    private AudioPlayerViewModel viewModel() {
      TelxSessionViewModel telxSessionViewModel = TelxSessionViewModelFactory.provideInstance(sessionCourierModule,
          fragment, TelxSetFactory.provideInstance(dependencies), CourierRepositoryFactory.provideInstance(dependencies),
          courier());
      return AudioPlayerViewModelFactory.provideInstance(viewModelModule, fragment,
          ResultFactoryProvider.provideInstance(viewModelModule, PlayerRepositoryFactory.provideInstance(dependencies),
              telxSessionViewModel),
          ViewStateFactoryProvider.provideInstance(viewModelModule),
          SideEffectFactoryProvider.provideInstance(viewModelModule), DefaultViewStateFactory.provideInstance(mviModule),
          mviModule.provideViewModelErrorHandler(courier()), breadCrumber());
    }

    /**
     * The player's intents: the audio to load (once the cycle connects), the fragment's start and
     * stop, and the player commands.
     */
    private MviViewBinder<AudioPlayerAction, AudioPlayerViewState> cycle() {
      SendingCourier courier = courier();
      AudioPlayerView view = viewProvider.get();
      AudioPlayerViewModel viewModel = viewModelProvider.get();
      ActivityHelper activityHelper = activityHelper();
      Bundle arguments = arguments();
      MviCycle<AudioPlayerAction, AudioPlayerViewState> mviCycle = mviModule.provideCycle(mviModule.provideView(view),
          mviModule.provideViewModel(viewModel), mviCycleCustomizationModule.getMviCycleCustomization(),
          MviFactory.provideInstance(mviModule), breadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          activityHelperModule.provideDialogHelper(activity(), activityHelper,
              applicationHelperModule.provideStringHelper(application)), courier);
      Set<Observable<AudioPlayerAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(),
          LoadAudioIntentFactory.provideInstance(mviModule, ArgumentKeyFactory.provideInstance(mviModule, arguments))));
      intentSources.add(ActionRelayFactory.provideInstance(mviModule, lifecycleEventRelayProvider.get(), activityHelper));
      intentSources.add(RelayStringFactory.provideInstance(mviModule, mediaPlayerCommandRelay,
          StateKeyFactory.provideInstance(mviModule, arguments)));
      List<Observable<AudioPlayerAction>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<AudioPlayerAction, AudioPlayerViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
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
    public MviViewBinder<AudioPlayerAction, AudioPlayerViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
