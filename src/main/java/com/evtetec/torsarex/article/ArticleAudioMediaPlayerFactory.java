/*
 * Supplies a MediaPlayerSubcomponent by taking a courier, a ServiceSubcomponent and a subcomponent
 * builder from their providers and handing them to
 * ArticleAudioPlayerFragmentDependencyModule.provideMediaPlayerSubcomponent. The instance method
 * get() resolves the providers and delegates to the static provideMediaPlayer, which callers can
 * also use directly with values they already have.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleAudioMediaPlayerFactory implements Factory<MediaPlayerSubcomponent> {
  private final ArticleAudioPlayerFragmentDependencyModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  private final Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider;

  public ArticleAudioMediaPlayerFactory(ArticleAudioPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.settingsProvider = settingsProvider;
    this.injectionProvider = injectionProvider;
  }

  /**
   * Static creation helper that does the same as the constructor and checks none of the providers.
   */
  public static ArticleAudioMediaPlayerFactory create(
      ArticleAudioPlayerFragmentDependencyModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder> injectionProvider) {
    return new ArticleAudioMediaPlayerFactory(module, courierProvider, settingsProvider, injectionProvider);
  }

  public static MediaPlayerSubcomponent provideMediaPlayer(
      ArticleAudioPlayerFragmentDependencyModule instance, SendingCourier courier,
      ServiceSubcomponent settings, MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder injection) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of this method never receive null.
    return checkNotNullFromProvides(instance.provideMediaPlayerSubcomponent( courier,  settings,  injection));
  }

  @Override
  public MediaPlayerSubcomponent get() {
    // Providers are resolved in argument order on every call and nothing is cached here, so each
    // get() runs the module method again.
    return provideMediaPlayer(module, courierProvider.get(), settingsProvider.get(), injectionProvider.get());
  }
}
