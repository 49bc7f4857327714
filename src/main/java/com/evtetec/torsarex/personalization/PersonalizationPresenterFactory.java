/*
 * Produces a PersonalizationComponent by resolving a PersonalizationComponent.Factory and passing
 * it to the createComponent method of a PersonalizationComponentCreator, which is held here as the
 * module. get() resolves the holder on each call and forwards it to the static
 * proxyProvidePersonalizationScreen, which makes the call and the null check.
 */
package com.evtetec.torsarex.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalizationPresenterFactory implements Factory<PersonalizationComponent> {
  private final PersonalizationComponentCreator module;

  private final Provider<PersonalizationComponent.Factory> argumentsProvider;

  public PersonalizationPresenterFactory(
      PersonalizationComponentCreator module,
      Provider<PersonalizationComponent.Factory> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static PersonalizationPresenterFactory create(
      PersonalizationComponentCreator module,
      Provider<PersonalizationComponent.Factory> argumentsProvider) {
    return new PersonalizationPresenterFactory(module, argumentsProvider);
  }

  public static PersonalizationComponent proxyProvidePersonalizationScreen(
      PersonalizationComponentCreator instance,
      final PersonalizationComponent.Factory argumentsProvider) {
    // Throws a NullPointerException if createComponent returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.createComponent(argumentsProvider));
  }

  @Override
  public PersonalizationComponent get() {
    return proxyProvidePersonalizationScreen(module, argumentsProvider.get());
  }
}
