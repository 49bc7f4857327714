// Stand-in for the old support library's SwipeRefreshLayout (swiperefreshlayout 28.0.0 is served,
// but its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.swiperefreshlayout.widget.SwipeRefreshLayout, so that the older app's code and layouts
// that name the support class get the AndroidX one, and mix with code that names that.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

  public SwipeRefreshLayout(Context context) {
    super(context);
  }

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
