package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;

/**
 * Supplies the host's view model store owner as a ViewModelStoreOwner. This is the same type
 * EntityLayoutContextProvider takes as its lifecycle owner.
 */
public final class ViewModelStoreOwnerProvider implements dagger.internal.Factory<androidx.lifecycle.ViewModelStoreOwner> {
  private final EntityLayoutArguments host;

  public ViewModelStoreOwnerProvider(EntityLayoutArguments host) {
    this.host = host;
  }

  @Override
  public androidx.lifecycle.ViewModelStoreOwner get() {
    return provideViewModelStoreOwner(host);
  }

  public static ViewModelStoreOwnerProvider create(EntityLayoutArguments host) {
    return new ViewModelStoreOwnerProvider(host);
  }

  public static androidx.lifecycle.ViewModelStoreOwner provideViewModelStoreOwner(EntityLayoutArguments host) {
    return Preconditions.checkNotNullFromProvides(host.getViewModelStoreOwner());
  }
}
