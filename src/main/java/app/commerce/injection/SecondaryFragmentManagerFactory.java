package app.commerce.injection;

import androidx.fragment.app.w_2;

import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.torsarex.commerce.injection.CommerceFragmentComponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Fragment-hosted counterpart of CommerceFragmentManagerFactory, asking CommerceFragmentComponent
 * for the manager of the given fragment.
 */
public final class SecondaryFragmentManagerFactory implements d_2<w_2> {
  private final CommerceFragmentComponent module;

  private final b_2<CommerceContainerFragment> containerProvider;

  public SecondaryFragmentManagerFactory(CommerceFragmentComponent module,
      b_2<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static SecondaryFragmentManagerFactory create(CommerceFragmentComponent module,
      b_2<CommerceContainerFragment> containerProvider) {
    return new SecondaryFragmentManagerFactory(module, containerProvider);
  }

  public static w_2 provideFragmentManager(CommerceFragmentComponent instance,
      CommerceContainerFragment fragment) {
    return f_2.e(instance.fragmentManager(fragment));
  }

  @Override
  public w_2 get() {
    // The fragment is resolved anew on each call, and no manager is kept between calls.
    return provideFragmentManager(module, containerProvider.get());
  }
}
