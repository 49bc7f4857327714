/*
 * Builds a DialogFactory for a given FragmentManager through the view-binding module. The static
 * method throws NullPointerException if the module returns null.
 */
package com.evtetec.cuento.entity.layout.injection;

import app.dialog.DialogFactory;

import dagger.internal.Preconditions;

public abstract class NavigatorProvider implements dagger.internal.Factory<DialogFactory> {
  public static DialogFactory provideNavigator(EntityLayoutViewBindingViewModule module,
      androidx.fragment.app.FragmentManager fragmentManager) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogFactory(fragmentManager));
  }
}
