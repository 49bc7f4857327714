/*
 * Dagger Factory that yields a CommerceContainerLauncher for the CommerceContainerActivity
 * supplied by its provider. It delegates to
 * CommerceActivityModule.providesCommerceContainerLauncher.
 */
package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.torsarex.commerce.injection.CommerceActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerFactory implements Factory<CommerceContainerLauncher> {
  private final CommerceActivityModule module;

  private final Provider<CommerceContainerActivity> activityProvider;

  public CommerceContainerFactory(CommerceActivityModule module,
      Provider<CommerceContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CommerceContainerFactory create(CommerceActivityModule module,
      Provider<CommerceContainerActivity> activityProvider) {
    return new CommerceContainerFactory(module, activityProvider);
  }

  /**
   * Needs the activity already resolved. If the module returns null, checkNotNullFromProvides
   * throws NullPointerException instead of returning it.
   */
  public static CommerceContainerLauncher provideCommerceContainerNavigator(
      CommerceActivityModule instance, CommerceContainerActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceContainerLauncher(activity));
  }

  @Override
  public CommerceContainerLauncher get() {
    // The activity is fetched from activityProvider again on every get(). No launcher is kept
    // between calls.
    return provideCommerceContainerNavigator(module, activityProvider.get());
  }
}
