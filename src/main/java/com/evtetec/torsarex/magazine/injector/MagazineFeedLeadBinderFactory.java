package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineFeedLeadComponentBinder;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the feed lead binder from module.provideLeadComponentBinder, given StringResources.
 */
public final class MagazineFeedLeadBinderFactory implements d_2<TorsaRexMagazineFeedLeadComponentBinder> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  private final b_2<StringResources> settingsProvider;

  public MagazineFeedLeadBinderFactory(MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static MagazineFeedLeadBinderFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<StringResources> settingsProvider) {
    return new MagazineFeedLeadBinderFactory(module, settingsProvider);
  }

  /**
   * Static form, so a caller that already holds StringResources can build the binder without a
   * provider.
   */
  public static TorsaRexMagazineFeedLeadComponentBinder provideLeadBinder(
      MagazineFeedLayoutFragmentDependenciesModule module, StringResources settings) {
    return f_2.e(module.provideLeadComponentBinder(settings));
  }

  @Override
  public TorsaRexMagazineFeedLeadComponentBinder get() {
    // Reads StringResources on each call and asks the module again.
    return provideLeadBinder(module, settingsProvider.get());
  }
}
