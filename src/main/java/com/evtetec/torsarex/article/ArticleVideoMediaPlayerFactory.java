/*
 * Supplies the MediaPlayerSubcomponent for the video player by feeding a courier, a
 * ServiceSubcomponent and a MediaPlayerSubcomponentBuilder to
 * ArticleVideoPlayerFragmentDependencyModule.provideVideoMediaPlayerSubcomponent. It has the same
 * shape as ArticleAudioMediaPlayerFactory but calls the video module's method; get() resolves the
 * providers and delegates to the static provideMediaPlayer.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleVideoMediaPlayerFactory implements Factory<MediaPlayerSubcomponent> {
  private final ArticleVideoPlayerFragmentDependencyModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  /**
   * The builder is handed to the module unchanged; this factory builds nothing from it itself.
   */
  private final Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider;

  public ArticleVideoMediaPlayerFactory(ArticleVideoPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.settingsProvider = settingsProvider;
    this.injectionProvider = injectionProvider;
  }

  public static ArticleVideoMediaPlayerFactory create(
      ArticleVideoPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider) {
    return new ArticleVideoMediaPlayerFactory(module, courierProvider, settingsProvider, injectionProvider);
  }

  public static MediaPlayerSubcomponent provideMediaPlayer(
      ArticleVideoPlayerFragmentDependencyModule instance, SendingCourier courier,
      ServiceSubcomponent settings, MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder injection) {
    // Throws NullPointerException when provideVideoMediaPlayerSubcomponent returns null.
    return checkNotNullFromProvides(instance.provideVideoMediaPlayerSubcomponent( courier,  settings,  injection));
  }

  @Override
  public MediaPlayerSubcomponent get() {
    // No caching: every get() pulls fresh values from all three providers and calls the module
    // again.
    return provideMediaPlayer(module, courierProvider.get(), settingsProvider.get(), injectionProvider.get());
  }
}
