/*
 * Builds the VideoPlayerDependencies bundle for the article video player from seven inputs: a
 * courier, telemetry, a MediaPlayerSubcomponent, a ServiceSubcomponent, a NavigatorSubcomponent, a
 * MediaPlayerContextHolder and a DefaultMediaPlayerRepository. The MediaPlayerSubcomponent and
 * MediaPlayerContextHolder are the types that ArticleVideoMediaPlayerFactory and
 * ArticleVideoPlayerBridgeFactory produce from the same module class. get() resolves all seven
 * providers and forwards them through the static provideVideoPlayerDependencies to the module,
 * whose result must not be null.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.courier.SendingCourier;
import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository;
import com.evtetec.media.video.injection.VideoPlayerDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;

import app.media.context.MediaPlayerContextHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleVideoPlayerDependenciesFactory implements Factory<VideoPlayerDependencies> {
  private final ArticleVideoPlayerFragmentDependencyModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<TelemetryComponent> telemetryProvider;

  /**
   * Supplies the type ArticleVideoMediaPlayerFactory produces; the module receives it as its third
   * argument.
   */
  private final Provider<MediaPlayerSubcomponent> mediaProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  /**
   * A NavigatorSubcomponent, which is a different type from the NavigationSubcomponent that
   * ArticleViewerGarrazoFactory uses.
   */
  private final Provider<NavigatorSubcomponent> navigatorProvider;

  /**
   * Supplies a MediaPlayerContextHolder, the type ArticleVideoPlayerBridgeFactory builds from the
   * Application; it is passed as the sixth argument.
   */
  private final Provider<MediaPlayerContextHolder> bridgeProvider;

  private final Provider<DefaultMediaPlayerRepository> repositoryProvider;

  public ArticleVideoPlayerDependenciesFactory(
      ArticleVideoPlayerFragmentDependencyModule module, Provider<SendingCourier> courierProvider,
      Provider<TelemetryComponent> telemetryProvider, Provider<MediaPlayerSubcomponent> mediaProvider,
      Provider<ServiceSubcomponent> serviceProvider, Provider<NavigatorSubcomponent> navigatorProvider,
      Provider<MediaPlayerContextHolder> bridgeProvider,
      Provider<DefaultMediaPlayerRepository> repositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.telemetryProvider = telemetryProvider;
    this.mediaProvider = mediaProvider;
    this.serviceProvider = serviceProvider;
    this.navigatorProvider = navigatorProvider;
    this.bridgeProvider = bridgeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ArticleVideoPlayerDependenciesFactory create(
      ArticleVideoPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<MediaPlayerSubcomponent> mediaProvider,
      Provider<ServiceSubcomponent> serviceProvider, Provider<NavigatorSubcomponent> navigatorProvider,
      Provider<MediaPlayerContextHolder> bridgeProvider,
      Provider<DefaultMediaPlayerRepository> repositoryProvider) {
    return new ArticleVideoPlayerDependenciesFactory(module, courierProvider, telemetryProvider, mediaProvider, serviceProvider, navigatorProvider, bridgeProvider, repositoryProvider);
  }

  public static VideoPlayerDependencies provideVideoPlayerDependencies(
      ArticleVideoPlayerFragmentDependencyModule instance, SendingCourier courier,
      TelemetryComponent telemetry, MediaPlayerSubcomponent media, ServiceSubcomponent service,
      NavigatorSubcomponent navigator, MediaPlayerContextHolder bridge,
      DefaultMediaPlayerRepository repository) {
    // The values must keep the module method's parameter order; a null result from the module
    // throws NullPointerException.
    return checkNotNullFromProvides(instance.provideVideoPlayerDependencies( courier,  telemetry,  media,  service,  navigator,  bridge,  repository));
  }

  @Override
  public VideoPlayerDependencies get() {
    // Java evaluates the provider calls left to right in argument order, so a provider that fails
    // stops the later providers from being asked.
    return provideVideoPlayerDependencies(module, courierProvider.get(), telemetryProvider.get(), mediaProvider.get(), serviceProvider.get(), navigatorProvider.get(), bridgeProvider.get(), repositoryProvider.get());
  }
}
