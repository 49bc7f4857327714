/*
 * Creates a MenuHelper through MenuModule.provideMenuHelper for the MviToolbarActivity resolved at
 * each get(); the activity is never looked up at construction.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.MenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuHelperProvider implements Factory<MenuHelper> {
  private final MenuModule module;

  /**
   * The wildcard type argument lets this one factory accept a toolbar activity with any type
   * parameter.
   */
  private final Provider<MviToolbarActivity<?>> activityProvider;

  public MenuHelperProvider(MenuModule module, Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MenuHelperProvider create(MenuModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new MenuHelperProvider(module, activityProvider);
  }

  /**
   * If the module returns a null MenuHelper, checkNotNullFromProvides throws NullPointerException.
   */
  public static MenuHelper provide(MenuModule instance, MviToolbarActivity<?> activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuHelper(activity));
  }

  @Override
  public MenuHelper get() {
    return provide(module, activityProvider.get());
  }
}
