package com.evtetec.torsarex.issue.injection;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a function from Context to com.bumptech.glide.RequestManager. No Context is held here, so the
 * caller chooses it at each use. Both image loader factories take this function.
 */
public final class GlideRequestManagerFactory implements
    Factory<Function1<Context, com.bumptech.glide.RequestManager>> {
  public GlideRequestManagerFactory(FennoDexDependencyModule module) {
    this.module = module;
  }

  public static GlideRequestManagerFactory create(FennoDexDependencyModule module) {
    return new GlideRequestManagerFactory(module);
  }

  public static Function1<Context, com.bumptech.glide.RequestManager> provideGlideRequestManagerFactory(
      FennoDexDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlideRequestFactory());
  }

  @Override
  public Function1<Context, com.bumptech.glide.RequestManager> get() {
    return provideGlideRequestManagerFactory(module);
  }

  private final FennoDexDependencyModule module;
}
