/*
 * Wraps a layout consisting only of a TextView root. bind casts the view once and passes the same
 * reference as both rootView and textView, so getRoot and textView return one object. A null
 * argument throws NullPointerException with the message rootView, and a non-TextView fails the
 * cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SubtitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private SubtitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new SubtitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
