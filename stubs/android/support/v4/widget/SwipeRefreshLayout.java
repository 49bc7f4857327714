// Stand-in for android.support.v4.widget.SwipeRefreshLayout of the old support library (28.0.0; its resources can't be merged with
// AndroidX's under aapt 1): the AndroidX class it became, under the old name.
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
