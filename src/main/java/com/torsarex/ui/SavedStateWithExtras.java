package com.torsarex.ui;

import android.os.Parcelable;
import android.view.View;

/**
 * Holds a view's saved state plus one extra Parcelable, so both come back together on restore.
 */
public class SavedStateWithExtras extends View.BaseSavedState {

  private Parcelable source;
  private Parcelable extras;

  public SavedStateWithExtras(Parcelable original, Parcelable extras) {
    super(original);
    this.source = original;
    this.extras = extras;
  }

  public Parcelable getSource() {
    return source;
  }

  public Parcelable getExtras() {
    return extras;
  }
}
