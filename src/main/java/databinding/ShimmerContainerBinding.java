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

/**
 * Typed access to the views of {@code R.layout.shimmer_container}.
 */
public final class ShimmerContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View shimmerFirst;

    @NonNull
    public final View shimmerSecond;

    @NonNull
    public final View shimmerThird;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout layout;

    private ShimmerContainerBinding(@NonNull LinearLayout rootView, @NonNull View shimmerFirst, @NonNull View shimmerSecond, @NonNull View shimmerThird, @NonNull LinearLayout content, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.shimmerThird = shimmerThird;
        this.content = content;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerContainerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.shimmer_first;
            View shimmerFirst = ViewBindings.findChildViewById(view, id);
            if (shimmerFirst == null) {
                break missingId;
            }
            id = R.id.shimmer_second;
            View shimmerSecond = ViewBindings.findChildViewById(view, id);
            if (shimmerSecond == null) {
                break missingId;
            }
            id = R.id.shimmer_third;
            View shimmerThird = ViewBindings.findChildViewById(view, id);
            if (shimmerThird == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }
            return new ShimmerContainerBinding((LinearLayout) view, shimmerFirst, shimmerSecond, shimmerThird, content, layout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
