package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;

public final class ImageFactory implements gs.d_2<ScaledImageUrlResolverSubcomponent> {
  private final ApplicationModule module;

  private final ws.b_2<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider;

  public ImageFactory(ApplicationModule module,
      ws.b_2<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ScaledImageUrlResolverSubcomponent get() {
    // Every call draws a builder from builderProvider. Whether it is a new builder each time
    // depends on how that provider is bound.
    return proxyProvideImage(module, builderProvider.get());
  }

  public static ImageFactory create(ApplicationModule module,
      ws.b_2<ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder> builderProvider) {
    return new ImageFactory(module, builderProvider);
  }

  /**
   * Builds the subcomponent from a builder the caller already holds, without an instance of this
   * factory.
   */
  public static ScaledImageUrlResolverSubcomponent proxyProvideImage(ApplicationModule instance,
      ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder builder) {
    return gs.f_2.e(instance.provideImageSubcomponent(builder));
  }
}
