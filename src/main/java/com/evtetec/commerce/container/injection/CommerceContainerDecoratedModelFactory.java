/*
 * Wraps one LocalDecisionContext in another through the MVI module's provideDecoratedModel; input
 * and output share a type, so the incoming context can be the one
 * CommerceContainerBundleModelFactory builds.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import decision.LocalDecisionContext;
import javax.inject.Provider;

public final class CommerceContainerDecoratedModelFactory implements Factory<LocalDecisionContext> {
  private final CommerceContainerMviModule module;

  /**
   * Resolved per get(), so the decorated result is built over whichever context this provider
   * gives at that time.
   */
  private final Provider<LocalDecisionContext> modelProvider;

  public CommerceContainerDecoratedModelFactory(CommerceContainerMviModule module,
      Provider<LocalDecisionContext> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CommerceContainerDecoratedModelFactory create(CommerceContainerMviModule module,
      Provider<LocalDecisionContext> modelProvider) {
    return new CommerceContainerDecoratedModelFactory(module, modelProvider);
  }

  /**
   * A null from provideDecoratedModel raises a NullPointerException.
   */
  public static LocalDecisionContext provideDecoratedModel(CommerceContainerMviModule instance,
      LocalDecisionContext modelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecoratedModel(modelProvider));
  }

  @Override
  public LocalDecisionContext get() {
    return provideDecoratedModel(module, modelProvider.get());
  }
}
