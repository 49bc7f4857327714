// Stand-in for the old support library's ConstraintLayout (constraint-layout 1.1.3 is served, but
// its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.constraintlayout.widget.ConstraintLayout, so that the older app's code and layouts that
// name the support class get the AndroidX one, and mix with code that names that.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

  public ConstraintLayout(Context context) {
    super(context);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
