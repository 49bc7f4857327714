/*
 * Builds the TorsaRexMagazineFeedLeadComponentBinder that
 * MagazineFeedLayoutViewDependenciesFactory takes in, by passing StringResources to the module's
 * provideHeaderComponentBinder. get reads StringResources from its provider each time and
 * delegates to the static provideLeadBinder. Code that already holds the module and the resources
 * can call provideLeadBinder directly.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineFeedLeadComponentBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

public final class MagazineFeedLeadBinderFactory implements Factory<TorsaRexMagazineFeedLeadComponentBinder> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  private final Provider<StringResources> settingsProvider;

  public MagazineFeedLeadBinderFactory(MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static MagazineFeedLeadBinderFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<StringResources> settingsProvider) {
    return new MagazineFeedLeadBinderFactory(module, settingsProvider);
  }

  public static TorsaRexMagazineFeedLeadComponentBinder provideLeadBinder(
      MagazineFeedLayoutFragmentDependenciesModule module, StringResources settings) {
    // Returns the module's binder unchanged; a null from provideHeaderComponentBinder makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder(settings));
  }

  @Override
  public TorsaRexMagazineFeedLeadComponentBinder get() {
    return provideLeadBinder(module, settingsProvider.get());
  }
}
