/*
 * Builds the ContainerViewHelpers value from three resource helpers: a themed drawable resolver, a
 * themed color resolver and string resources. get fetches all three from their providers and
 * passes them through the static provideStore to the view module's provideViewHelpers, whose
 * result must be non-null.
 */
package com.evtetec.commerce.container.injection;

import app.android.StringResources;
import app.android.ThemedColorResolver;
import app.android.ThemedDrawableResolver;

public final class CommerceContainerStoreProvider implements dagger.internal.Factory<ContainerViewHelpers> {
  private final CommerceContainerViewModule module;

  /**
   * Supplies the ThemedDrawableResolver, which reaches the module as cardStack.
   */
  private final javax.inject.Provider<ThemedDrawableResolver> stateProvider;

  /**
   * Supplies the ThemedColorResolver, passed as card.
   */
  private final javax.inject.Provider<ThemedColorResolver> actionProvider;

  /**
   * Supplies StringResources, passed as click.
   */
  private final javax.inject.Provider<StringResources> effectProvider;

  public CommerceContainerStoreProvider(CommerceContainerViewModule module,
      javax.inject.Provider<ThemedDrawableResolver> stateProvider,
      javax.inject.Provider<ThemedColorResolver> actionProvider, javax.inject.Provider<StringResources> effectProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.actionProvider = actionProvider;
    this.effectProvider = effectProvider;
  }

  @Override
  public ContainerViewHelpers get() {
    return provideStore(module, stateProvider.get(), actionProvider.get(), effectProvider.get());
  }

  public static CommerceContainerStoreProvider create(CommerceContainerViewModule module,
      javax.inject.Provider<ThemedDrawableResolver> stateProvider,
      javax.inject.Provider<ThemedColorResolver> actionProvider, javax.inject.Provider<StringResources> effectProvider) {
    return new CommerceContainerStoreProvider(module, stateProvider, actionProvider, effectProvider);
  }

  /**
   * The parameter names do not match their types; the module call relies on the order drawable,
   * color, strings.
   */
  public static ContainerViewHelpers provideStore(CommerceContainerViewModule instance,
      ThemedDrawableResolver cardStack, ThemedColorResolver card,
      StringResources click) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewHelpers(cardStack, card, click));
  }
}
