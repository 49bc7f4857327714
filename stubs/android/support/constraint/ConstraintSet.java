// Stand-in for the old support library's ConstraintSet (constraint-layout 1.1.3 28.0.0 is served,
// but its resources do not merge with AndroidX under aapt 1): a thin subclass of
// androidx.constraintlayout.widget.ConstraintSet, so that the older app's code and layouts that
// name the support class get the AndroidX one, and mix with code that names that.
package android.support.constraint;

public class ConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {
}
