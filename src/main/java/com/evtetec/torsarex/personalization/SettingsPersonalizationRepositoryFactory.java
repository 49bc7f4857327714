package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ContentMerger;

import gs.f_2;

/**
 * Has only a static method and keeps no module, so callers pass one each time.
 */
public final class SettingsPersonalizationRepositoryFactory {
  public static ContentMerger proxyProvideSettingsPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    return f_2.e(
        instance.providePrinoTiaRepository());
  }
}
