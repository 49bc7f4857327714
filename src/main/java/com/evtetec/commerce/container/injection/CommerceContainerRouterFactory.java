/*
 * Assembles a CommerceContainerRouter from nine collaborators, each held as a Provider, by passing
 * them to the MVI module's provideRouter. Nothing is resolved at construction; get() resolves all
 * nine in field order and forwards them by position. The title input has the type
 * CommerceContainerTagFactory supplies, and the result is the type
 * CommerceContainerMviStoreFactory takes. A null router raises a NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import androidx.appcompat.app.AppCompatActivity;
import app.android.StringResources;
import app.auth.AuthProvider;
import app.fragment.viewmodel.TagFragmentProvider;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerRouterFactory implements Factory<CommerceContainerRouter> {
  private final CommerceContainerMviModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Supplies the TagFragmentProvider<String> passed as the router's second argument;
   * CommerceContainerTagFactory builds this type from a FragmentManager.
   */
  private final Provider<TagFragmentProvider<String>> titleProvider;

  private final Provider<CommerceContainerView> viewProvider;

  private final Provider<DialogHelper> activityLauncherProvider;

  /**
   * Declared with a wildcard, so an AuthProvider of any type argument fits; the value is forwarded
   * unchanged.
   */
  private final Provider<AuthProvider<?>> facadeProvider;

  /**
   * Resolved like the other inputs on each get(), so a router request needs the activity to be
   * obtainable at that moment.
   */
  private final Provider<AppCompatActivity> appCompatActivityProvider;

  private final Provider<StringResources> sessionProvider;

  private final Provider<CommerceContainerLauncher> navigatorProvider;

  private final Provider<SendingCourier> courierProvider;

  /**
   * Only stores the providers, so no collaborator is created until get() runs.
   */
  public CommerceContainerRouterFactory(CommerceContainerMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<TagFragmentProvider<String>> titleProvider,
      Provider<CommerceContainerView> viewProvider, Provider<DialogHelper> activityLauncherProvider,
      Provider<AuthProvider<?>> facadeProvider,
      Provider<AppCompatActivity> appCompatActivityProvider, Provider<StringResources> sessionProvider,
      Provider<CommerceContainerLauncher> navigatorProvider,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.titleProvider = titleProvider;
    this.viewProvider = viewProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.facadeProvider = facadeProvider;
    this.appCompatActivityProvider = appCompatActivityProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.courierProvider = courierProvider;
  }

  public static CommerceContainerRouterFactory create(CommerceContainerMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<TagFragmentProvider<String>> titleProvider,
      Provider<CommerceContainerView> viewProvider, Provider<DialogHelper> activityLauncherProvider,
      Provider<AuthProvider<?>> facadeProvider,
      Provider<AppCompatActivity> appCompatActivityProvider, Provider<StringResources> sessionProvider,
      Provider<CommerceContainerLauncher> navigatorProvider,
      Provider<SendingCourier> courierProvider) {
    return new CommerceContainerRouterFactory(module, activityHelperProvider, titleProvider, viewProvider, activityLauncherProvider, facadeProvider, appCompatActivityProvider, sessionProvider, navigatorProvider, courierProvider);
  }

  /**
   * Forwards its nine arguments unchanged and in the same order to provideRouter; the module, not
   * this factory, decides how they are used.
   */
  public static CommerceContainerRouter provideRouter(CommerceContainerMviModule instance,
      ActivityHelper activityHelper, TagFragmentProvider<String> titleProvider,
      CommerceContainerView viewProvider, DialogHelper activityLauncherProvider,
      AuthProvider<?> facadeProvider,
      AppCompatActivity appCompatActivityProvider, StringResources sessionProvider,
      CommerceContainerLauncher navigatorProvider, SendingCourier courierProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activityHelper, titleProvider, viewProvider, activityLauncherProvider, facadeProvider, appCompatActivityProvider, sessionProvider, navigatorProvider, courierProvider));
  }

  /**
   * Every call resolves all nine providers again and asks the module for a router; this factory
   * caches no router.
   */
  @Override
  public CommerceContainerRouter get() {
    return provideRouter(module, activityHelperProvider.get(), titleProvider.get(), viewProvider.get(), activityLauncherProvider.get(), facadeProvider.get(), appCompatActivityProvider.get(), sessionProvider.get(), navigatorProvider.get(), courierProvider.get());
  }
}
