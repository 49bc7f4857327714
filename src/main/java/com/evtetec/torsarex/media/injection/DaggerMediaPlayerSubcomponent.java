package com.evtetec.torsarex.media.injection;

import android.app.Application;
import app.media.context.MediaPlayerContextHolder;
import app.player.telemetry.CourierRepository;
import bralevo.CoreComponent;
import com.evtetec.ConnectivityService;
import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator;
import com.evtetec.media.player.telx.mparticle.MParticleTelxSession;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfo;
import io.reactivex.Single;
import java.util.Set;
import javax.inject.Provider;

/**
 * The media player's component, written in the form Dagger generates: built from the application
 * and the telemetry kill switch, with the application's courier, media data source, shield service
 * and HTTP client as its CoreComponent dependency. Its builder context, telemetry sessions, courier
 * repository and player creation repository are made once per component (one per player fragment).
 */
public final class DaggerMediaPlayerSubcomponent {
  private DaggerMediaPlayerSubcomponent() {
  }

  public static MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder builder(Application application,
      Single<Boolean> telxKillSwitch) {
    return new Builder(Preconditions.checkNotNull(application), Preconditions.checkNotNull(telxKillSwitch));
  }

  private static final class Builder implements MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder {
    private final Application application;

    private final Single<Boolean> telxKillSwitch;

    private CoreComponent coreComponent;

    private Builder(Application application, Single<Boolean> telxKillSwitch) {
      this.application = application;
      this.telxKillSwitch = telxKillSwitch;
    }

    @Override
    public MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder withDependencies(CoreComponent dependencies) {
      this.coreComponent = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public MediaPlayerSubcomponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new MediaPlayerSubcomponentImpl(application, telxKillSwitch, coreComponent);
    }
  }

  private static final class MediaPlayerSubcomponentImpl implements MediaPlayerSubcomponent {
    private final MediaPlayerFactoryModule module = new MediaPlayerFactoryModule();

    private final Application application;

    private final Single<Boolean> telxKillSwitch;

    private final CoreComponent coreComponent;

    private final Provider<MediaPlayerContextHolder> mediaPlayerBuilderContextProvider;

    private final Provider<Set<com.evtetec.telx.TelxSession>> telxSessionsProvider;

    private final Provider<CourierRepository> courierRepositoryProvider;

    private final Provider<MediaPlayerRepositoryCreator> playerCreationRepositoryProvider;

    private MediaPlayerSubcomponentImpl(Application application, Single<Boolean> telxKillSwitch,
        CoreComponent coreComponent) {
      this.application = application;
      this.telxKillSwitch = telxKillSwitch;
      this.coreComponent = coreComponent;
      this.mediaPlayerBuilderContextProvider = DoubleCheck.provider(
          () -> module.provideMediaPlayerBuilderContext(application));
      this.telxSessionsProvider = DoubleCheck.provider(this::telxSessions);
      this.courierRepositoryProvider = DoubleCheck.provider(
          () -> module.provideCourierRepository(telxSessionsProvider.get(), mediaPlayerBuilderContextProvider.get()));
      this.playerCreationRepositoryProvider = DoubleCheck.provider(this::playerCreationRepository);
    }

    private Set<com.evtetec.telx.TelxSession> telxSessions() {
      ConnectivityService connectivityService = module.provideConnectivityService(application);
      MParticleTelxSession session = module.provideMParticleTelxSession(new DeviceInfo(application.getResources()),
          connectivityService, telxKillSwitch);
      return module.provideTelxSessions(session);
    }

    private MediaPlayerRepositoryCreator playerCreationRepository() {
      return module.providePlayerCreationRepository(module.providePlayerCreationDependencies(
          module.provideWalkmanFactory(application, coreComponent.provideHttpClient()),
          module.provideDataSourceManager(module.provideCfaMediaItemDataSource(coreComponent.provideCfaService())),
          module.provideAuthenticationManager(),
          module.provideSessionManager(module.provideShieldPlaybackSessionFactory(coreComponent.provideShieldService())),
          module.provideConfigurationManager(),
          module.providePlayerPlugins(module.provideTelxAnalyticsTracker(courierRepositoryProvider.get(),
              telxSessionsProvider.get())),
          module.provideCreationAnalyticsTracker(coreComponent.provideSendingCourier()),
          module.providePlayerTracksData(application),
          module.provideAudioFocusManager(module.provideAudioManager(application))));
    }

    @Override
    public CourierRepository getCourierRepository() {
      return courierRepositoryProvider.get();
    }

    @Override
    public MediaPlayerContextHolder getMediaPlayerBuilderContext() {
      return mediaPlayerBuilderContextProvider.get();
    }

    @Override
    public Set<com.evtetec.telx.TelxSession> getTelxSessions() {
      return telxSessionsProvider.get();
    }

    @Override
    public MediaPlayerRepositoryCreator getPlayerCreationRepository() {
      return playerCreationRepositoryProvider.get();
    }
  }
}
