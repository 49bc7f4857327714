package com.evtetec.torsarex.article;

import android.content.Context;

/**
 * Supplies a gt.l_2 from Context to com.bumptech.glide.i_2. It needs only the module, which is
 * asked again on every get().
 */
public final class ArticleImageLoaderFactory implements gs.d_2<gt.l_2<Context, com.bumptech.glide.i_2>> {
  private final ArticleViewerDependencyModule module;

  public ArticleImageLoaderFactory(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticleImageLoaderFactory create(ArticleViewerDependencyModule module) {
    return new ArticleImageLoaderFactory(module);
  }

  public static gt.l_2<Context, com.bumptech.glide.i_2> provideImageLoaderFactory(ArticleViewerDependencyModule module) {
    return gs.f_2.e(module.provideImageLoaderFactory());
  }

  @Override
  public gt.l_2<Context, com.bumptech.glide.i_2> get() {
    return provideImageLoaderFactory(module);
  }

}
