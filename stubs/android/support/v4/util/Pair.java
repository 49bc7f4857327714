// Stand-in for android.support.v4.util.Pair of the old support library (28.0.0; its resources can't be merged with
// AndroidX's under aapt 1): the AndroidX class it became, under the old name.
package android.support.v4.util;

public class Pair<F, S> extends androidx.core.util.Pair<F, S> {

    public Pair(F first, S second) {
        super(first, second);
    }
}
