package com.evtetec.cuento.layout.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.library_host_fragment}.
 */
public final class LibraryHostFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout hostContainer;

    @NonNull
    public final ProgressBar loadingSpinner;

    private LibraryHostFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout hostContainer, @NonNull ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.hostContainer = hostContainer;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryHostFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.library_host_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryHostFragmentBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.host_container;
            FrameLayout hostContainer = ViewBindings.findChildViewById(view, id);
            if (hostContainer == null) {
                break missingId;
            }
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            return new LibraryHostFragmentBinding((LinearLayout) view, hostContainer, loadingSpinner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
