// Stand-in for android.support.v4.view.ViewPager of the old support library (28.0.0; its resources can't be merged with
// AndroidX's under aapt 1): the AndroidX class it became, under the old name.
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
