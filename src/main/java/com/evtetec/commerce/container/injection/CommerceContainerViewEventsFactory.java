package com.evtetec.commerce.container.injection;

import androidx.lifecycle.k0_2;
import app.container.CommerceContainer;
import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.view.CommerceContainerState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hs.p_2;
import javax.inject.Provider;

/**
 * Combines a k0_2, the container state and the arguments into a stream of CommerceContainerState
 * through provideViewEvents. All three are resolved on each get().
 */
public final class CommerceContainerViewEventsFactory implements Factory<p_2<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  private final Provider<k0_2> lifecycleOwnerProvider;

  private final Provider<CommerceContainer> modelProvider;

  private final Provider<CommerceArguments> argsProvider;

  public CommerceContainerViewEventsFactory(CommerceContainerMviModule module,
      Provider<k0_2> lifecycleOwnerProvider, Provider<CommerceContainer> modelProvider,
      Provider<CommerceArguments> argsProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.modelProvider = modelProvider;
    this.argsProvider = argsProvider;
  }

  public static CommerceContainerViewEventsFactory create(CommerceContainerMviModule module,
      Provider<k0_2> lifecycleOwnerProvider, Provider<CommerceContainer> modelProvider,
      Provider<CommerceArguments> argsProvider) {
    return new CommerceContainerViewEventsFactory(module, lifecycleOwnerProvider, modelProvider, argsProvider);
  }

  /**
   * A null result raises a NullPointerException. The container and the arguments passed in may
   * themselves be null, because their factories do not check their results.
   */
  public static p_2<CommerceContainerState> provideViewEvents(
      CommerceContainerMviModule instance, k0_2 lifecycleOwnerProvider,
      CommerceContainer modelProvider, CommerceArguments argsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewEvents(lifecycleOwnerProvider, modelProvider, argsProvider));
  }

  @Override
  public p_2<CommerceContainerState> get() {
    // Resolution order is k0_2, then the container, then the arguments.
    return provideViewEvents(module, lifecycleOwnerProvider.get(), modelProvider.get(), argsProvider.get());
  }
}
