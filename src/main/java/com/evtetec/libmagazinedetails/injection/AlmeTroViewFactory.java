package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's empty AlmeTroAction. It takes no inputs, and the module is asked
 * on every get().
 */
public final class AlmeTroViewFactory implements Factory<AlmeTroAction> {
  private final AlmeTroMviModule module;

  public AlmeTroViewFactory(AlmeTroMviModule module) {
    this.module = module;
  }

  public static AlmeTroViewFactory create(AlmeTroMviModule module) {
    return new AlmeTroViewFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null action with NullPointerException.
   */
  public static AlmeTroAction provideView(AlmeTroMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNoOpAction());
  }

  @Override
  public AlmeTroAction get() {
    return provideView(module);
  }
}
