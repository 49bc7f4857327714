// Stand-in for the old support library's NestedScrollView (support-core-ui 28.0.0 is served, but
// its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.core.widget.NestedScrollView, so that the older app's code and layouts that name the
// support class get the AndroidX one, and mix with code that names that.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

  public NestedScrollView(Context context) {
    super(context);
  }

  public NestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
