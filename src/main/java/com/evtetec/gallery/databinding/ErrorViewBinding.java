package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.gallery_error_view}.
 */
public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton errorViewButton;

    @NonNull
    public final TextView errorViewTitle;

    @NonNull
    public final TextView errorViewMessage;

    private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton errorViewButton,
            @NonNull TextView errorViewTitle, @NonNull TextView errorViewMessage) {
        this.rootView = rootView;
        this.errorViewButton = errorViewButton;
        this.errorViewTitle = errorViewTitle;
        this.errorViewMessage = errorViewMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.error_view_button;
            MaterialButton errorViewButton = ViewBindings.findChildViewById(view, id);
            if (errorViewButton == null) {
                break missingId;
            }
            id = R.id.error_view_title;
            TextView errorViewTitle = ViewBindings.findChildViewById(view, id);
            if (errorViewTitle == null) {
                break missingId;
            }
            id = R.id.error_view_message;
            TextView errorViewMessage = ViewBindings.findChildViewById(view, id);
            if (errorViewMessage == null) {
                break missingId;
            }
            return new ErrorViewBinding((LinearLayout) view, errorViewButton, errorViewTitle, errorViewMessage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
