/*
 * Supplies a RecyclerView.RecycledViewPool by calling provideSharedViewPool on the stored
 * ArticleViewerNativeViewModule each time get() runs. A null result is rejected through
 * checkNotNullFromProvides.
 */
package com.evtetec.articleviewernative.injection;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPoolFactory implements dagger.internal.Factory<RecyclerView.RecycledViewPool> {
  private final ArticleViewerNativeViewModule module;

  public RecyclerViewPoolFactory(ArticleViewerNativeViewModule module) {
    this.module = module;
  }

  public static RecyclerViewPoolFactory create(ArticleViewerNativeViewModule module) {
    return new RecyclerViewPoolFactory(module);
  }

  public static RecyclerView.RecycledViewPool provideRecyclerViewPool(
      ArticleViewerNativeViewModule module) {
    // There are no other inputs, so whether repeated calls share one pool depends only on the
    // module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedViewPool());
  }

  @Override
  public RecyclerView.RecycledViewPool get() {
    return provideRecyclerViewPool(module);
  }
}
