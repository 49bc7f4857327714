// Stand-in for the old support library's RecyclerView (recyclerview-v7 28.0.0 is served, but its
// resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.recyclerview.widget.RecyclerView, so that the older app's code and layouts that name the
// support class get the AndroidX one, and mix with code that names that.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

  public RecyclerView(Context context) {
    super(context);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
