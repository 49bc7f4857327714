/*
 * Dagger Factory that supplies a FragmentManager for the CommerceContainerActivity from its
 * provider. It delegates to CommerceActivityModule.providesSupportFragmentManager.
 */
package app.commerce.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.torsarex.commerce.injection.CommerceActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceFragmentManagerFactory implements Factory<FragmentManager> {
  private final CommerceActivityModule module;

  private final Provider<CommerceContainerActivity> activityProvider;

  public CommerceFragmentManagerFactory(CommerceActivityModule module,
      Provider<CommerceContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CommerceFragmentManagerFactory create(CommerceActivityModule module,
      Provider<CommerceContainerActivity> activityProvider) {
    return new CommerceFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Static form that needs the activity already resolved. A null manager from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static FragmentManager provideFragmentManager(CommerceActivityModule instance,
      CommerceContainerActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providesSupportFragmentManager(activity));
  }

  @Override
  public FragmentManager get() {
    // Resolves the activity again on each call and keeps no manager.
    return provideFragmentManager(module, activityProvider.get());
  }
}
