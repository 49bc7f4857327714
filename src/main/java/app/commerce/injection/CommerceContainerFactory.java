package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.torsarex.commerce.injection.CommerceContainerComponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the launcher for the activity-hosted container; SecondaryContainerFactory does the same
 * for the fragment-hosted one.
 */
public final class CommerceContainerFactory implements d_2<CommerceContainerLauncher> {
  private final CommerceContainerComponent module;

  private final b_2<CommerceContainerActivity> activityProvider;

  public CommerceContainerFactory(CommerceContainerComponent module,
      b_2<CommerceContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CommerceContainerFactory create(CommerceContainerComponent module,
      b_2<CommerceContainerActivity> activityProvider) {
    return new CommerceContainerFactory(module, activityProvider);
  }

  public static CommerceContainerLauncher provideCommerceContainerNavigator(
      CommerceContainerComponent instance, CommerceContainerActivity activity) {
    return f_2.e(instance.containerNavigator(activity));
  }

  @Override
  public CommerceContainerLauncher get() {
    // The activity is resolved at get() time, not at construction, so the launcher targets
    // whichever activity the provider yields at that moment.
    return provideCommerceContainerNavigator(module, activityProvider.get());
  }
}
