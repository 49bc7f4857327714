/*
 * Supplies ArticleContentFactory instances by calling RootActivityModule.articleContentFactory()
 * on the module it was built with. get() calls the module again on every request and turns a null
 * result into a NullPointerException with the given message. The static proxy calls the module
 * directly and skips that check.
 */
package com.torsarex.ui.activity;

import com.torsarex.ui.view.factory.ArticleContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_ArticleContentFactoryFactory
    implements Factory<ArticleContentFactory> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_ArticleContentFactoryFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public ArticleContentFactory get() {
    // Preconditions.checkNotNull returns its argument unchanged when it is non-null.
    return Preconditions.checkNotNull(
        module.articleContentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleContentFactory> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_ArticleContentFactoryFactory(module);
  }

  /**
   * Proxies {@link RootActivity.RootActivityModule#articleContentFactory()}.
   */
  public static ArticleContentFactory proxyArticleContentFactory(RootActivity.RootActivityModule instance) {
    return instance.articleContentFactory();
  }
}
