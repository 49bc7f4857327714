/*
 * Creates an MviRenderer by passing a CommerceContainerRouter to the MVI module's provideMviStore,
 * rejecting a null result with a NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.mvi.MviRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerMviStoreFactory implements Factory<MviRenderer> {
  private final CommerceContainerMviModule module;

  /**
   * Its type matches what CommerceContainerRouterFactory produces, and it is resolved on each
   * get(), so every renderer request also resolves a router.
   */
  private final Provider<CommerceContainerRouter> routerProvider;

  public CommerceContainerMviStoreFactory(CommerceContainerMviModule module,
      Provider<CommerceContainerRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static CommerceContainerMviStoreFactory create(CommerceContainerMviModule module,
      Provider<CommerceContainerRouter> routerProvider) {
    return new CommerceContainerMviStoreFactory(module, routerProvider);
  }

  /**
   * Static form for a caller that already holds a resolved router and has no factory instance.
   */
  public static MviRenderer provideMviStore(CommerceContainerMviModule instance,
      CommerceContainerRouter routerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMviStore(routerProvider));
  }

  @Override
  public MviRenderer get() {
    return provideMviStore(module, routerProvider.get());
  }
}
