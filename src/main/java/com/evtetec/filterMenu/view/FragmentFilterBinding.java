package com.evtetec.filterMenu.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.fragment_filter}.
 */
public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton reset;

    @NonNull
    public final MaterialButton applyFiltersButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton reset, @NonNull MaterialButton applyFiltersButton, @NonNull ImageButton backButton, @NonNull ImageButton closeButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.reset = reset;
        this.applyFiltersButton = applyFiltersButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.reset;
            MaterialButton reset = ViewBindings.findChildViewById(view, id);
            if (reset == null) {
                break missingId;
            }
            id = R.id.apply_filters_button;
            MaterialButton applyFiltersButton = ViewBindings.findChildViewById(view, id);
            if (applyFiltersButton == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentFilterBinding((LinearLayout) view, title, reset, applyFiltersButton, backButton, closeButton, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
