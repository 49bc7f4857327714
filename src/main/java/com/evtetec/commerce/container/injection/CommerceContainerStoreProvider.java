package com.evtetec.commerce.container.injection;

import app.android.StringResources;
import app.android.ThemedColorResolver;
import app.android.ThemedDrawableResolver;

/**
 * Supplies the container view helpers from the view module, using drawable, color and string
 * resolvers.
 */
public final class CommerceContainerStoreProvider implements gs.d_2<ContainerViewHelpers> {
  private final CommerceContainerViewModule module;

  private final ws.b_2<ThemedDrawableResolver> stateProvider;

  private final ws.b_2<ThemedColorResolver> actionProvider;

  private final ws.b_2<StringResources> effectProvider;

  public CommerceContainerStoreProvider(CommerceContainerViewModule module,
      ws.b_2<ThemedDrawableResolver> stateProvider,
      ws.b_2<ThemedColorResolver> actionProvider, ws.b_2<StringResources> effectProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.actionProvider = actionProvider;
    this.effectProvider = effectProvider;
  }

  @Override
  public ContainerViewHelpers get() {
    // Reads the three resolvers on every call, then asks the module for new helpers.
    return provideStore(module, stateProvider.get(), actionProvider.get(), effectProvider.get());
  }

  public static CommerceContainerStoreProvider create(CommerceContainerViewModule module,
      ws.b_2<ThemedDrawableResolver> stateProvider,
      ws.b_2<ThemedColorResolver> actionProvider, ws.b_2<StringResources> effectProvider) {
    return new CommerceContainerStoreProvider(module, stateProvider, actionProvider, effectProvider);
  }

  /**
   * Go by type, not name: cardStack is the drawable resolver, card the color resolver and click
   * the string resources.
   */
  public static ContainerViewHelpers provideStore(CommerceContainerViewModule instance,
      ThemedDrawableResolver cardStack, ThemedColorResolver card,
      StringResources click) {
    return gs.f_2.e(instance.provideViewHelpers(cardStack, card, click));
  }
}
