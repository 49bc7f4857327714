/*
 * Wraps a layout made of one TextView at its root. bind casts the view and stores that single
 * reference as both rootView and textView, so both fields refer to the same object. A null view
 * throws NullPointerException with the message rootView, and a non-TextView fails the cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private TitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new TitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
