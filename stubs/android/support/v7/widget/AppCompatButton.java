// Stand-in for the old support library's AppCompatButton (appcompat-v7 28.0.0 is served, but its
// resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.appcompat.widget.AppCompatButton, so that the older app's code and layouts that name the
// support class get the AndroidX one, and mix with code that names that.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {

  public AppCompatButton(Context context) {
    super(context);
  }

  public AppCompatButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
