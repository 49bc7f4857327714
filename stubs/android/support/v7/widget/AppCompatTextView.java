// Stand-in for android.support.v7.widget.AppCompatTextView of the old support library (28.0.0; its resources can't be merged with
// AndroidX's under aapt 1): the AndroidX class it became, under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
