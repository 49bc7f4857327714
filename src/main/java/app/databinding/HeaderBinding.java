/*
 * Binds a header row rooted in a LinearLayout, with a line view on each side of a TextView. bind
 * finds the left line, the right line and the text by ID in that order. It builds the binding only
 * when all three exist.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    @NonNull
    public final TextView textView;

    private HeaderBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull View view2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.leftView = view;
        this.rightView = view2;
        this.textView = textView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // Both lines are plain Views, so no cast is applied and any view type is accepted under
        // these IDs.
        int id = ViewIds.leftLine;
        View leftView = ViewBindings.findChildViewById(view, id);
        if (leftView != null) {
            id = ViewIds.rightLine;
            View rightView = ViewBindings.findChildViewById(view, id);
            if (rightView != null) {
                id = ViewIds.headerText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new HeaderBinding((LinearLayout) view, leftView, rightView, textView);
                }
            }
        }
        // If, say, the right line is absent, id is ViewIds.rightLine here and headerText is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
