package com.evtetec.cuento.entity.layout.injection;

import gs.f_2;

/**
 * Supplies the host's view model store owner as a k0_2. This is the same type
 * EntityLayoutContextProvider takes as its lifecycle owner.
 */
public final class ViewModelStoreOwnerProvider implements gs.d_2<androidx.lifecycle.k0_2> {
  private final EntityLayoutArguments host;

  public ViewModelStoreOwnerProvider(EntityLayoutArguments host) {
    this.host = host;
  }

  @Override
  public androidx.lifecycle.k0_2 get() {
    return provideViewModelStoreOwner(host);
  }

  public static ViewModelStoreOwnerProvider create(EntityLayoutArguments host) {
    return new ViewModelStoreOwnerProvider(host);
  }

  public static androidx.lifecycle.k0_2 provideViewModelStoreOwner(EntityLayoutArguments host) {
    return f_2.e(host.getViewModelStoreOwner());
  }
}
