// Stand-in for android.support.constraint.ConstraintSet of the old support library (28.0.0; its resources can't be merged with
// AndroidX's under aapt 1): the AndroidX class it became, under the old name.
package android.support.constraint;

public class ConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {
}
