/*
 * Builds a ScaledImageUrlResolverSubcomponent by passing its nested builder to
 * ApplicationModule.provideImageSubcomponent. Each get() draws a new builder from the provider.
 * AppComponentFactory and TelemetryHolderFactory follow the same shape, where an ApplicationModule
 * method turns a subcomponent builder into the subcomponent itself.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;

public final class ImageFactory implements dagger.internal.Factory<ScaledImageUrlResolverSubcomponent> {
  private final ApplicationModule module;

  /**
   * The builder is drawn from this provider on each get(), not stored as a single instance.
   */
  private final javax.inject.Provider<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider;

  public ImageFactory(ApplicationModule module,
      javax.inject.Provider<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ScaledImageUrlResolverSubcomponent get() {
    return proxyProvideImage(module, builderProvider.get());
  }

  public static ImageFactory create(ApplicationModule module,
      javax.inject.Provider<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider) {
    return new ImageFactory(module, builderProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws rather than passing the null on.
   */
  public static ScaledImageUrlResolverSubcomponent proxyProvideImage(ApplicationModule instance,
      ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideImageSubcomponent(builder));
  }
}
