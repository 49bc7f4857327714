package com.evtetec.torsarex.personalization;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a PersonalizationComponent by passing a PersonalizationComponent.Factory to the
 * creator's createComponent.
 */
public final class PersonalizationPresenterFactory implements d_2<PersonalizationComponent> {
  private final PersonalizationComponentCreator module;

  private final b_2<PersonalizationComponent.Factory> argumentsProvider;

  public PersonalizationPresenterFactory(
      PersonalizationComponentCreator module,
      b_2<PersonalizationComponent.Factory> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static PersonalizationPresenterFactory create(
      PersonalizationComponentCreator module,
      b_2<PersonalizationComponent.Factory> argumentsProvider) {
    return new PersonalizationPresenterFactory(module, argumentsProvider);
  }

  public static PersonalizationComponent proxyProvidePersonalizationScreen(
      PersonalizationComponentCreator instance,
      final PersonalizationComponent.Factory argumentsProvider) {
    return f_2.e(
        instance.createComponent(argumentsProvider));
  }

  @Override
  public PersonalizationComponent get() {
    // The factory is resolved on every call and createComponent runs again. Nothing here reuses an
    // earlier PersonalizationComponent.
    return proxyProvidePersonalizationScreen(module, argumentsProvider.get());
  }
}
