// Stand-in for the old support library's ViewPager (viewpager 28.0.0 is served, but its resources
// do not merge with AndroidX under aapt 1): a thin subclass of androidx.viewpager.widget.ViewPager,
// so that the older app's code and layouts that name the support class get the AndroidX one, and
// mix with code that names that.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
