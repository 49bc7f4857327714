/*
 * Produces the container's view-side state stream, a third Observable<CommerceContainerState>
 * source beside the lifecycle and navigation factories. The module's provideViewEvents decides how
 * owner, container and arguments are used; this factory only resolves and forwards them, rejecting
 * a null stream with a NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import androidx.lifecycle.ViewModelStoreOwner;
import container.CommerceContainer;
import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.view.CommerceContainerState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Combines a ViewModelStoreOwner, the container state and the arguments into a stream of CommerceContainerState
 * through provideViewEvents. All three are resolved on each get().
 */
public final class CommerceContainerViewEventsFactory implements Factory<Observable<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  /**
   * Supplies the ViewModelStoreOwner forwarded as the first argument; it is resolved per call, so
   * the owner must be obtainable whenever a stream is requested.
   */
  private final Provider<ViewModelStoreOwner> lifecycleOwnerProvider;

  /**
   * Supplies the CommerceContainer, the type CommerceContainerStateFactory builds without a null
   * check, so a null here reaches the module unchanged.
   */
  private final Provider<CommerceContainer> modelProvider;

  /**
   * Supplies CommerceArguments, the type CommerceContainerArgsFactory builds from a Bundle.
   */
  private final Provider<CommerceArguments> argsProvider;

  public CommerceContainerViewEventsFactory(CommerceContainerMviModule module,
      Provider<ViewModelStoreOwner> lifecycleOwnerProvider, Provider<CommerceContainer> modelProvider,
      Provider<CommerceArguments> argsProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.modelProvider = modelProvider;
    this.argsProvider = argsProvider;
  }

  /**
   * Only wraps the three providers; nothing is resolved until get().
   */
  public static CommerceContainerViewEventsFactory create(CommerceContainerMviModule module,
      Provider<ViewModelStoreOwner> lifecycleOwnerProvider, Provider<CommerceContainer> modelProvider,
      Provider<CommerceArguments> argsProvider) {
    return new CommerceContainerViewEventsFactory(module, lifecycleOwnerProvider, modelProvider, argsProvider);
  }

  public static Observable<CommerceContainerState> provideViewEvents(
      CommerceContainerMviModule instance, ViewModelStoreOwner lifecycleOwnerProvider,
      CommerceContainer modelProvider, CommerceArguments argsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewEvents(lifecycleOwnerProvider, modelProvider, argsProvider));
  }

  @Override
  public Observable<CommerceContainerState> get() {
    // Resolution order is ViewModelStoreOwner, then the container, then the arguments.
    return provideViewEvents(module, lifecycleOwnerProvider.get(), modelProvider.get(), argsProvider.get());
  }
}
