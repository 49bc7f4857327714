package com.evtetec.cuento.entity.layout.injection;

import app.dialog.DialogFactory;

import gs.f_2;

public final class NavigatorProvider implements gs.d_2<DialogFactory> {
  /**
   * The module builds a DialogFactory bound to the given fragment manager.
   */
  public static DialogFactory provideNavigator(EntityLayoutViewBindingViewModule module,
      androidx.fragment.app.w_2 fragmentManager) {
    return f_2.e(module.createDialogFactory(fragmentManager));
  }
}
