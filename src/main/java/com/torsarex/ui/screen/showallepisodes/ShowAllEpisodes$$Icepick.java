/*
 * Saves and restores the paginationId field of a ShowAllEpisodes view through a Bundle, nesting
 * the parent class's saved state inside it.
 */
package com.torsarex.ui.screen.showallepisodes;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ShowAllEpisodes$$Icepick<T extends ShowAllEpisodes> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.torsarex.ui.screen.showallepisodes.ShowAllEpisodes$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.paginationId = H.getString(bundle, "paginationId");
    // The own field is read first and the nested parent state is then handed on, mirroring save,
    // which wraps the parent's state before adding paginationId.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putString(bundle, "paginationId", target.paginationId);
    return bundle;
  }
}
