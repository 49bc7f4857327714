package com.evtetec.libissuearchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.activity_syte_to}.
 */
public final class ActivitySyteToBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final ContentBindingBinding contentBinding;

    @NonNull
    public final HeaderBindingBinding headerBinding;

    private ActivitySyteToBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull ContentBindingBinding contentBinding, @NonNull HeaderBindingBinding headerBinding) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
        this.contentBinding = contentBinding;
        this.headerBinding = headerBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyteToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyteToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_syte_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyteToBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.content_binding;
            View contentBindingView = ViewBindings.findChildViewById(view, id);
            if (contentBindingView == null) {
                break missingId;
            }
            ContentBindingBinding contentBinding = ContentBindingBinding.bind(contentBindingView);
            id = R.id.header_binding;
            View headerBindingView = ViewBindings.findChildViewById(view, id);
            if (headerBindingView == null) {
                break missingId;
            }
            HeaderBindingBinding headerBinding = HeaderBindingBinding.bind(headerBindingView);
            return new ActivitySyteToBinding((LinearLayout) view, recycler, title, contentBinding, headerBinding);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
