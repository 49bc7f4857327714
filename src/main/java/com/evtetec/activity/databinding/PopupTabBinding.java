package com.evtetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.popup_tab}.
 */
public final class PopupTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView popupStartTail;

    @NonNull
    public final ImageView popupCenterTail;

    @NonNull
    public final ImageView popupEndTail;

    @NonNull
    public final TextView popupText;

    private PopupTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupStartTail, @NonNull ImageView popupCenterTail, @NonNull ImageView popupEndTail, @NonNull TextView popupText) {
        this.rootView = rootView;
        this.popupStartTail = popupStartTail;
        this.popupCenterTail = popupCenterTail;
        this.popupEndTail = popupEndTail;
        this.popupText = popupText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTabBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.popup_start_tail;
            ImageView popupStartTail = ViewBindings.findChildViewById(view, id);
            if (popupStartTail == null) {
                break missingId;
            }
            id = R.id.popup_center_tail;
            ImageView popupCenterTail = ViewBindings.findChildViewById(view, id);
            if (popupCenterTail == null) {
                break missingId;
            }
            id = R.id.popup_end_tail;
            ImageView popupEndTail = ViewBindings.findChildViewById(view, id);
            if (popupEndTail == null) {
                break missingId;
            }
            id = R.id.popup_text;
            TextView popupText = ViewBindings.findChildViewById(view, id);
            if (popupText == null) {
                break missingId;
            }
            return new PopupTabBinding((LinearLayout) view, popupStartTail, popupCenterTail, popupEndTail, popupText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
