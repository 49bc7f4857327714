// Stand-in for the old support library's AppBarLayout (design 28.0.0 is served, but its resources
// do not merge with AndroidX under aapt 1): a thin subclass of
// com.google.android.material.appbar.AppBarLayout, so that the older app's code and layouts that
// name the support class get the AndroidX one, and mix with code that names that.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

  public AppBarLayout(Context context) {
    super(context);
  }

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
