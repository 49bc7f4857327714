/*
 * Builds the cast controller dialog as an NLVideoMediaRouteControllerDialog and passes it the two
 * flags stored in the fragment. It keeps a reference to the dialog so that a later change to the
 * controller-activity flag reaches a dialog that already exists.
 */
package com.garlavo.android.chromecast.ui.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class NLMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

  private NLVideoMediaRouteControllerDialog controllerDialog;

  private boolean enableCastControllerActivity = true;
  private boolean enableVolumeControl = true;

  public boolean isEnableCastControllerActivity() {
    return enableCastControllerActivity;
  }

  public boolean isEnableVolumeControl() {
    return enableVolumeControl;
  }

  @Override public MediaRouteControllerDialog onCreateControllerDialog(Context context,
      Bundle savedInstanceState) {
    NLVideoMediaRouteControllerDialog languid =
        new NLVideoMediaRouteControllerDialog(context, getTheme());
    languid.setVolumeControlEnabled(enableVolumeControl);
    languid.setEnableCastTargetActivity(enableCastControllerActivity);
    controllerDialog = languid;
    return languid;
  }

  public void setEnableCastControllerActivity(boolean enableCastControllerActivity) {
    this.enableCastControllerActivity = enableCastControllerActivity;
    // The reference is null until the first dialog is built; before then the value is only stored.
    if (controllerDialog != null) {
      controllerDialog.setEnableCastTargetActivity(enableCastControllerActivity);
    }
  }

  public void setEnableVolumeControl(boolean enableVolumeControl) {
    // The value is only stored, so it takes effect when onCreateControllerDialog next builds a
    // dialog.
    this.enableVolumeControl = enableVolumeControl;
  }

}
