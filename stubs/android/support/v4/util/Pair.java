// Stand-in for the old support library's Pair (support-compat 28.0.0 is served, but its resources
// do not merge with AndroidX under aapt 1): a thin subclass of androidx.core.util.Pair, so that the
// older app's code and layouts that name the support class get the AndroidX one, and mix with code
// that names that.
package android.support.v4.util;

public class Pair<F, S> extends androidx.core.util.Pair<F, S> {

  public Pair(F first, S second) {
    super(first, second);
  }
}
