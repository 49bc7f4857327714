// Stand-in for the old support library's LinearLayoutManager (recyclerview-v7 28.0.0 is served, but
// its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.recyclerview.widget.LinearLayoutManager, so that the older app's code and layouts that
// name the support class get the AndroidX one, and mix with code that names that.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

  public LinearLayoutManager(Context context) {
    super(context);
  }

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }
}
