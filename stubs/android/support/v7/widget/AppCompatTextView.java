// Stand-in for the old support library's AppCompatTextView (appcompat-v7 28.0.0 is served, but its
// resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.appcompat.widget.AppCompatTextView, so that the older app's code and layouts that name
// the support class get the AndroidX one, and mix with code that names that.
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
