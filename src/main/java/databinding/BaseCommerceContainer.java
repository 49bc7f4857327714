package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.base_commerce_container}, included in the commerce
 * container layouts under {@code R.id.base_commerce_container}.
 */
public final class BaseCommerceContainer implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageButton dismiss;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ProgressBar progressBar;

    private BaseCommerceContainer(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull ConstraintLayout topContainer, @NonNull View headerBackground, @NonNull ImageView headerImage, @NonNull ImageButton dismiss, @NonNull FrameLayout bottomContainer, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.topContainer = topContainer;
        this.headerBackground = headerBackground;
        this.headerImage = headerImage;
        this.dismiss = dismiss;
        this.bottomContainer = bottomContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCommerceContainer inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCommerceContainer inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_commerce_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCommerceContainer bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(view, id);
            if (topContainer == null) {
                break missingId;
            }
            id = R.id.header_background;
            View headerBackground = ViewBindings.findChildViewById(view, id);
            if (headerBackground == null) {
                break missingId;
            }
            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(view, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.dismiss;
            ImageButton dismiss = ViewBindings.findChildViewById(view, id);
            if (dismiss == null) {
                break missingId;
            }
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            return new BaseCommerceContainer((FrameLayout) view, backgroundImage, topContainer, headerBackground, headerImage, dismiss, bottomContainer, progressBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
