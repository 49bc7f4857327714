package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;

/**
 * Supplies the appcompat d_2 value by passing the container fragment to the fragment module's
 * provideAppCompatActivity.
 */
public final class ActivityDelegateProvider implements gs.d_2<androidx.appcompat.app.d_2> {
  private final CommerceContainerFragmentModule module;

  private final ws.b_2<CommerceContainerFragment> containerProvider;

  public ActivityDelegateProvider(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public androidx.appcompat.app.d_2 get() {
    // The fragment is read on every call, so the value follows whichever fragment that provider
    // currently returns.
    return provideActivityDelegate(module, containerProvider.get());
  }

  public static ActivityDelegateProvider create(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragment> containerProvider) {
    return new ActivityDelegateProvider(module, containerProvider);
  }

  public static androidx.appcompat.app.d_2 provideActivityDelegate(
      CommerceContainerFragmentModule instance, CommerceContainerFragment container) {
    return gs.f_2.e(instance.provideAppCompatActivity(container));
  }
}
