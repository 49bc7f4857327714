// Stand-in for the old support library's ContextCompat (support-compat 28.0.0 is served, but its
// resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.core.content.ContextCompat, so that the older app's code and layouts that name the
// support class get the AndroidX one, and mix with code that names that.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {

  protected ContextCompat() {
  }
}
