// Stand-in for the old support library's GridLayoutManager (recyclerview-v7 28.0.0 is served, but
// its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.recyclerview.widget.GridLayoutManager, so that the older app's code and layouts that
// name the support class get the AndroidX one, and mix with code that names that.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

  public GridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }
}
