package com.evtetec.commerce.container.injection;

import androidx.fragment.app.j_2;

import com.evtetec.commerce.container.CommerceContainerFragment;

/**
 * Supplies the j_2 value: whatever the fragment module's provideFragmentActivity returns for the
 * container fragment.
 */
public final class FragmentManagerProvider implements gs.d_2<j_2> {
  private final CommerceContainerFragmentModule module;

  private final ws.b_2<CommerceContainerFragment> containerProvider;

  public FragmentManagerProvider(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public j_2 get() {
    // The fragment is read on every call; nothing is cached in this class.
    return provideFragmentManager(module, containerProvider.get());
  }

  public static FragmentManagerProvider create(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragment> containerProvider) {
    return new FragmentManagerProvider(module, containerProvider);
  }

  public static j_2 provideFragmentManager(
      CommerceContainerFragmentModule instance, CommerceContainerFragment container) {
    return gs.f_2.e(instance.provideFragmentActivity(container));
  }
}
