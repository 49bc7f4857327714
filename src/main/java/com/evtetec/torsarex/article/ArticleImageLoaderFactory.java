/*
 * Exposes the module's Glide request function through Dagger, either from get() on an instance or
 * from the static provideImageLoaderFactory when no instance is held; create() only wraps the
 * constructor.
 */
package com.evtetec.torsarex.article;

import android.content.Context;

/**
 * Supplies a kotlin.jvm.functions.Function1 from Context to com.bumptech.glide.RequestManager. It needs only the module, which is
 * asked again on every get().
 */
public final class ArticleImageLoaderFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<Context, com.bumptech.glide.RequestManager>> {
  private final ArticleViewerDependencyModule module;

  public ArticleImageLoaderFactory(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticleImageLoaderFactory create(ArticleViewerDependencyModule module) {
    return new ArticleImageLoaderFactory(module);
  }

  public static kotlin.jvm.functions.Function1<Context, com.bumptech.glide.RequestManager> provideImageLoaderFactory(ArticleViewerDependencyModule module) {
    // checkNotNullFromProvides turns a null from provideGlideRequestFactory into a
    // NullPointerException, so a caller never receives a null function, and this class keeps
    // nothing between calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlideRequestFactory());
  }

  @Override
  public kotlin.jvm.functions.Function1<Context, com.bumptech.glide.RequestManager> get() {
    return provideImageLoaderFactory(module);
  }

}
