/*
 * Maps a MagazineFeedLayoutFragment to EntityLayoutArguments through
 * MagazineFeedLayoutFragmentDependenciesModule.provideMagazineFeedFragmentHost. get reads the
 * fragment from its provider each time and passes it, with the stored module, to the static
 * provideLayout. provideLayout throws NullPointerException rather than return a null result.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import magazine.MagazineFeedLayoutFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineFeedLayoutFactory implements Factory<EntityLayoutArguments> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  /**
   * Queried on every get; the fragment is not kept by this class.
   */
  private final Provider<MagazineFeedLayoutFragment> feedProvider;

  public MagazineFeedLayoutFactory(MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<MagazineFeedLayoutFragment> feedProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
  }

  public static MagazineFeedLayoutFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<MagazineFeedLayoutFragment> feedProvider) {
    return new MagazineFeedLayoutFactory(module, feedProvider);
  }

  public static EntityLayoutArguments provideLayout(
      MagazineFeedLayoutFragmentDependenciesModule module, MagazineFeedLayoutFragment feed) {
    return Preconditions.checkNotNullFromProvides(module.provideMagazineFeedFragmentHost(feed));
  }

  @Override
  public EntityLayoutArguments get() {
    return provideLayout(module, feedProvider.get());
  }
}
