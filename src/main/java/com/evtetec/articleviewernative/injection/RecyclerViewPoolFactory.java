package com.evtetec.articleviewernative.injection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no inputs besides the module. Each get() calls provideSharedViewPool again, so any sharing
 * of one pool rests on the module or the caller.
 */
public final class RecyclerViewPoolFactory implements gs.d_2<RecyclerView.u_2> {
  private final ArticleViewerNativeViewModule module;

  public RecyclerViewPoolFactory(ArticleViewerNativeViewModule module) {
    this.module = module;
  }

  public static RecyclerViewPoolFactory create(ArticleViewerNativeViewModule module) {
    return new RecyclerViewPoolFactory(module);
  }

  public static RecyclerView.u_2 provideRecyclerViewPool(
      ArticleViewerNativeViewModule module) {
    return gs.f_2.e(module.provideSharedViewPool());
  }

  @Override
  public RecyclerView.u_2 get() {
    return provideRecyclerViewPool(module);
  }
}
