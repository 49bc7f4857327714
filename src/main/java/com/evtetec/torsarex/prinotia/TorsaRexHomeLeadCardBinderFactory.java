package com.evtetec.torsarex.prinotia;

import com.evtetec.cuento.compose.torsarex.components.home.TorsaRexHomeLeadCardBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TorsaRexHomeLeadCardBinder that EntityLayoutViewDependenciesFactory takes as
 * leadCard. It needs no inputs. Each get() calls the module again and keeps no result.
 */
public final class TorsaRexHomeLeadCardBinderFactory implements Factory<TorsaRexHomeLeadCardBinder> {
  private final HomeFeedLayoutFragmentDependenciesModule module;

  public TorsaRexHomeLeadCardBinderFactory(HomeFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  @Override
  public TorsaRexHomeLeadCardBinder get() {
    return provideTorsaRexHomeLeadCardBinder(module);
  }

  public static TorsaRexHomeLeadCardBinderFactory create(
      HomeFeedLayoutFragmentDependenciesModule module) {
    return new TorsaRexHomeLeadCardBinderFactory(module);
  }

  public static TorsaRexHomeLeadCardBinder provideTorsaRexHomeLeadCardBinder(
      HomeFeedLayoutFragmentDependenciesModule module) {
    return Preconditions.checkNotNullFromProvides(module.cardBinder());
  }
}
