/*
 * Exposes the component's OneIdRepository as a Dagger Factory, fetching it through
 * getOneIdRepository on each get() with no caching in this class.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.identity.oneid.OneIdRepository;

public final class OneIdRepositoryProvider implements dagger.internal.Factory<OneIdRepository> {
  private final ArticleViewerNativeDependencies component;

  public OneIdRepositoryProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static OneIdRepositoryProvider create(ArticleViewerNativeDependencies component) {
    return new OneIdRepositoryProvider(component);
  }

  public static OneIdRepository provideInstance(ArticleViewerNativeDependencies component) {
    // If the component returns null, checkNotNullFromProvides throws NullPointerException rather
    // than passing null on to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provideInstance(component);
  }
}
