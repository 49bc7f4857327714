// Stand-in for the old support library's AlertDialog (appcompat-v7 28.0.0 is served, but its
// resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.appcompat.app.AlertDialog, so that the older app's code and layouts that name the
// support class get the AndroidX one, and mix with code that names that.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends androidx.appcompat.app.AlertDialog {

  protected AlertDialog(Context context) {
    super(context);
  }
}
