/*
 * Wraps any View that has no required children. bind stores the given view as both root and
 * contentView, so the two fields are the same object. No cast is made, and only a null view is
 * rejected, with the NullPointerException message rootView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    private PlaceholderBinding(@NonNull View view, @NonNull View view2) {
        this.rootView = view;
        this.contentView = view2;
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View view) {
        if (view != null) {
            return new PlaceholderBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
