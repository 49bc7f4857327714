/*
 * Carries a view's saved state plus one extra Parcelable through a Parcel. The public constructor
 * wraps an existing superclass state together with extras. CREATOR rebuilds an instance through
 * the private constructor, which reads the Parcel back in the order writeToParcel wrote it:
 * superclass state first, then extras.
 */
package com.torsarex.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedStateWithExtras extends View.BaseSavedState {

  private Parcelable source;
  private Parcelable extras;

  public SavedStateWithExtras(Parcelable original, Parcelable extras) {
    super(original);
    this.source = original;
    this.extras = extras;
  }

  /**
   * Restores from a Parcel. Source is taken from the superclass state just read, so it reflects
   * what super.writeToParcel stored.
   */
  private SavedStateWithExtras(Parcel in) {
    super(in);
    this.source = getSuperState();
    this.extras = in.readParcelable(SavedStateWithExtras.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The superclass part must be written before extras, because the Parcel constructor reads them
    // back in that order.
    super.writeToParcel(out, flags);
    out.writeParcelable(extras, flags);
  }

  public static final Parcelable.Creator<SavedStateWithExtras> CREATOR =
      new Parcelable.Creator<SavedStateWithExtras>() {
        @Override
        public SavedStateWithExtras createFromParcel(Parcel in) {
          return new SavedStateWithExtras(in);
        }

        @Override
        public SavedStateWithExtras[] newArray(int size) {
          return new SavedStateWithExtras[size];
        }
      };

  public Parcelable getSource() {
    return source;
  }

  public Parcelable getExtras() {
    return extras;
  }
}
