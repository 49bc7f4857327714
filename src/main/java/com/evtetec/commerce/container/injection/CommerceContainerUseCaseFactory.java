/*
 * Creates a DecisionEngine from the container and a LocalDecisionContext through the MVI module's
 * provideUseCase. Both inputs are resolved on each get(); their types match what
 * CommerceContainerStateFactory and the model factories produce, and a null engine raises a
 * NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import container.CommerceContainer;
import app.deeplink4.DecisionEngine;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import decision.LocalDecisionContext;
import javax.inject.Provider;

public final class CommerceContainerUseCaseFactory implements Factory<DecisionEngine> {
  private final CommerceContainerMviModule module;

  private final Provider<CommerceContainer> stateProvider;

  /**
   * Both a plain and a decorated context fit this type; which one arrives depends on the binding
   * behind this provider.
   */
  private final Provider<LocalDecisionContext> modelProvider;

  public CommerceContainerUseCaseFactory(CommerceContainerMviModule module,
      Provider<CommerceContainer> stateProvider, Provider<LocalDecisionContext> modelProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.modelProvider = modelProvider;
  }

  public static CommerceContainerUseCaseFactory create(CommerceContainerMviModule module,
      Provider<CommerceContainer> stateProvider, Provider<LocalDecisionContext> modelProvider) {
    return new CommerceContainerUseCaseFactory(module, stateProvider, modelProvider);
  }

  public static DecisionEngine provideUseCase(CommerceContainerMviModule instance,
      CommerceContainer stateProvider, LocalDecisionContext modelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCase(stateProvider, modelProvider));
  }

  /**
   * Resolves the container before the context; a null container from the unchecked state factory
   * is passed straight to the module.
   */
  @Override
  public DecisionEngine get() {
    return provideUseCase(module, stateProvider.get(), modelProvider.get());
  }
}
