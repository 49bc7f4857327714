/*
 * Only a static call: it gets a Personalization.Factory from provideCardPersonalization and throws
 * a NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.prism.card.personalization.Personalization;

import dagger.internal.Preconditions;

public final class CardPersonalizationDependenciesFactory {
  public static Personalization.Factory proxyProvideCardPersonalizationDependencies(
      PersonalizationRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardPersonalization());
  }
}
