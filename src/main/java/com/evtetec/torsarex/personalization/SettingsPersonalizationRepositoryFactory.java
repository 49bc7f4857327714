/*
 * Only a static call: it gets a ContentMerger from the module's providePrinoTiaRepository and
 * throws a NullPointerException if that is null.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ContentMerger;

import dagger.internal.Preconditions;

public final class SettingsPersonalizationRepositoryFactory {
  public static ContentMerger proxyProvideSettingsPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePrinoTiaRepository());
  }
}
