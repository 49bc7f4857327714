/*
 * Supplies the Context-to-RequestManager function from provideGlideRequestFactory on
 * LibraryDependencyModule; ImageLoaderFactory takes this same function type through glideProvider.
 */
package com.evtetec.torsarex.library.injection;

import android.content.Context;
import com.bumptech.glide.RequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the Context-to-RequestManager function that the module builds; it needs no upstream provider, only
 * the module itself.
 */
public final class RequestManagerFactoryFactory implements Factory<Function1<Context, RequestManager>> {
  private final LibraryDependencyModule module;

  public RequestManagerFactoryFactory(LibraryDependencyModule module) {
    this.module = module;
  }

  public static RequestManagerFactoryFactory create(LibraryDependencyModule module) {
    return new RequestManagerFactoryFactory(module);
  }

  public static Function1<Context, RequestManager> provideRequestManagerFactory(
      LibraryDependencyModule module) {
    // A null function from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGlideRequestFactory());
  }

  @Override
  public Function1<Context, RequestManager> get() {
    // With no upstream providers, get() only calls the module, and it does so again on each call.
    return provideRequestManagerFactory(module);
  }
}
