package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import feed.MagazineFeedLayoutFragment;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives EntityLayoutArguments from the MagazineFeedLayoutFragment instance via
 * module.provideEntityLayoutArguments.
 */
public final class MagazineFeedLayoutFactory implements d_2<EntityLayoutArguments> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  private final b_2<MagazineFeedLayoutFragment> feedProvider;

  public MagazineFeedLayoutFactory(MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<MagazineFeedLayoutFragment> feedProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
  }

  public static MagazineFeedLayoutFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<MagazineFeedLayoutFragment> feedProvider) {
    return new MagazineFeedLayoutFactory(module, feedProvider);
  }

  public static EntityLayoutArguments provideLayout(
      MagazineFeedLayoutFragmentDependenciesModule module, MagazineFeedLayoutFragment feed) {
    return f_2.e(module.provideEntityLayoutArguments(feed));
  }

  @Override
  public EntityLayoutArguments get() {
    // The fragment provider is read on every call. No arguments are kept between calls.
    return provideLayout(module, feedProvider.get());
  }
}
