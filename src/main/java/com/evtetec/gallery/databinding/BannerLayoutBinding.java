package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.banner_layout}.
 */
public final class BannerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bannerMessage;

    @NonNull
    public final ImageButton bannerCloseButton;

    private BannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerMessage, @NonNull ImageButton bannerCloseButton) {
        this.rootView = rootView;
        this.bannerMessage = bannerMessage;
        this.bannerCloseButton = bannerCloseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.banner_message;
            TextView bannerMessage = ViewBindings.findChildViewById(view, id);
            if (bannerMessage == null) {
                break missingId;
            }
            id = R.id.banner_close_button;
            ImageButton bannerCloseButton = ViewBindings.findChildViewById(view, id);
            if (bannerCloseButton == null) {
                break missingId;
            }
            return new BannerLayoutBinding((LinearLayout) view, bannerMessage, bannerCloseButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
