package com.evtetec.libissuearchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.content_binding}.
 */
public final class ContentBindingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton sortButton;

    @NonNull
    public final MaterialButton filterButton;

    private ContentBindingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton sortButton, @NonNull MaterialButton filterButton) {
        this.rootView = rootView;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBindingBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.sort_button;
            MaterialButton sortButton = ViewBindings.findChildViewById(view, id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.filter_button;
            MaterialButton filterButton = ViewBindings.findChildViewById(view, id);
            if (filterButton == null) {
                break missingId;
            }
            return new ContentBindingBinding((LinearLayout) view, sortButton, filterButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
