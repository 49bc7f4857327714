/*
 * Wraps a layout whose root is a single TextView. bind casts the given view and uses it for both
 * the root and the textView field, so they are one object. A null view is rejected with
 * NullPointerException with the message rootView, and a view of another type fails the cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private TextBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static TextBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
