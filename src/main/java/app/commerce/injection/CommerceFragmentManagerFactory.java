package app.commerce.injection;

import androidx.fragment.app.w_2;

import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.torsarex.commerce.injection.CommerceContainerComponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Gets the fragment manager for the activity-hosted container through the commerce container
 * component.
 */
public final class CommerceFragmentManagerFactory implements d_2<w_2> {
  private final CommerceContainerComponent module;

  private final b_2<CommerceContainerActivity> activityProvider;

  public CommerceFragmentManagerFactory(CommerceContainerComponent module,
      b_2<CommerceContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CommerceFragmentManagerFactory create(CommerceContainerComponent module,
      b_2<CommerceContainerActivity> activityProvider) {
    return new CommerceFragmentManagerFactory(module, activityProvider);
  }

  public static w_2 provideFragmentManager(CommerceContainerComponent instance,
      CommerceContainerActivity activity) {
    return f_2.e(instance.fragmentManager(activity));
  }

  @Override
  public w_2 get() {
    // The activity is looked up on every call, so the manager always matches the provider's
    // current activity.
    return provideFragmentManager(module, activityProvider.get());
  }
}
