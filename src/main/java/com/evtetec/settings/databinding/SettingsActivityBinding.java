package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.settings_activity}.
 */
public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            return new SettingsActivityBinding((LinearLayout) view, fragmentContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
