/*
 * Wraps a layout whose root is itself a single TextView. bind casts the view and stores it as both
 * the private root and the public textView, so both fields refer to one object. A null view throws
 * NullPointerException with the message rootView, and a non-TextView fails the cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private CaptionBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new CaptionBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
