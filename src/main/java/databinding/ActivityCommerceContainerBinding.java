package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Typed access to the views of {@code R.layout.activity_commerce_container}.
 */
public final class ActivityCommerceContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseCommerceContainer baseCommerceContainer;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final FrameLayout commerceContainer;

    @NonNull
    public final CircularProgressIndicator loadingBar;

    @NonNull
    public final ErrorView errorView;

    private ActivityCommerceContainerBinding(@NonNull LinearLayout rootView, @NonNull BaseCommerceContainer baseCommerceContainer, @NonNull View placeholderView, @NonNull FrameLayout commerceContainer, @NonNull CircularProgressIndicator loadingBar, @NonNull ErrorView errorView) {
        this.rootView = rootView;
        this.baseCommerceContainer = baseCommerceContainer;
        this.placeholderView = placeholderView;
        this.commerceContainer = commerceContainer;
        this.loadingBar = loadingBar;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommerceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommerceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commerce_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommerceContainerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.base_commerce_container;
            View baseCommerceContainerView = ViewBindings.findChildViewById(view, id);
            if (baseCommerceContainerView == null) {
                break missingId;
            }
            BaseCommerceContainer baseCommerceContainer = BaseCommerceContainer.bind(baseCommerceContainerView);
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(view, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.commerce_container;
            FrameLayout commerceContainer = ViewBindings.findChildViewById(view, id);
            if (commerceContainer == null) {
                break missingId;
            }
            id = R.id.loading_bar;
            CircularProgressIndicator loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missingId;
            }
            return new ActivityCommerceContainerBinding((LinearLayout) view, baseCommerceContainer, placeholderView, commerceContainer, loadingBar, errorView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
