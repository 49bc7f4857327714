/*
 * Writes the presenter's id and type into a Bundle and reads them back. Keys are prefixed with
 * this class name to avoid clashing with other entries. Saving runs the parent save before
 * writing, while restoring sets the fields before calling the parent.
 */
package com.torsarex.ui.screen.video.loading;

import android.os.Bundle;

import com.torsarex.ui.screen.video.VideoRequest;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VideoLoadingPresenter$$Icepick<T extends VideoLoadingPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.torsarex.ui.screen.video.loading.VideoLoadingPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the values set in the constructor stay in place.
    if (state == null) {
      return;
    }
    target.id = H.getString(state, "id");
    target.type = (VideoRequest.VideoType) H.getSerializable(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "id", target.id);
    H.putSerializable(state, "type", target.type);
  }
}
