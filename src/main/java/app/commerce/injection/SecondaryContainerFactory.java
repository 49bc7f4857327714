package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.torsarex.commerce.injection.CommerceFragmentComponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Fragment-hosted counterpart of CommerceContainerFactory, keyed on a CommerceContainerFragment
 * instead of an activity.
 */
public final class SecondaryContainerFactory implements d_2<CommerceContainerLauncher> {
  private final CommerceFragmentComponent module;

  private final b_2<CommerceContainerFragment> containerProvider;

  public SecondaryContainerFactory(CommerceFragmentComponent module,
      b_2<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static SecondaryContainerFactory create(CommerceFragmentComponent module,
      b_2<CommerceContainerFragment> containerProvider) {
    return new SecondaryContainerFactory(module, containerProvider);
  }

  public static CommerceContainerLauncher provideContainerNavigator(
      CommerceFragmentComponent instance, CommerceContainerFragment fragment) {
    return f_2.e(instance.containerNavigator(fragment));
  }

  @Override
  public CommerceContainerLauncher get() {
    // The fragment is resolved on each get(), so the launcher is built for the fragment the
    // provider yields at that time.
    return provideContainerNavigator(module, containerProvider.get());
  }
}
