/*
 * Offers one static helper that returns a new PictureInPictureParams.Builder on every call.
 */
package com.evtetec.extensions;

import android.app.PictureInPictureParams;

public final class PictureInPictureExtensions {
  public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
    return new PictureInPictureParams.Builder();
  }
}
