package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.component_feed}.
 */
public final class ComponentFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar contentProgressBar;

    @NonNull
    public final ProgressBar pagingProgressBar;

    @NonNull
    public final LinearLayout groupContent;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final RecyclerView prinoTiaRecyclerView;

    @NonNull
    public final FrameLayout errorLayout;

    private ComponentFeedBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar contentProgressBar, @NonNull ProgressBar pagingProgressBar, @NonNull LinearLayout groupContent, @NonNull LoadingLayoutBinding loadingLayout, @NonNull RecyclerView prinoTiaRecyclerView, @NonNull FrameLayout errorLayout) {
        this.rootView = rootView;
        this.contentProgressBar = contentProgressBar;
        this.pagingProgressBar = pagingProgressBar;
        this.groupContent = groupContent;
        this.loadingLayout = loadingLayout;
        this.prinoTiaRecyclerView = prinoTiaRecyclerView;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFeedBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.content_progress_bar;
            ProgressBar contentProgressBar = ViewBindings.findChildViewById(view, id);
            if (contentProgressBar == null) {
                break missingId;
            }
            id = R.id.paging_progress_bar;
            ProgressBar pagingProgressBar = ViewBindings.findChildViewById(view, id);
            if (pagingProgressBar == null) {
                break missingId;
            }
            id = R.id.group_content;
            LinearLayout groupContent = ViewBindings.findChildViewById(view, id);
            if (groupContent == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            id = R.id.prino_tia_recycler_view;
            RecyclerView prinoTiaRecyclerView = ViewBindings.findChildViewById(view, id);
            if (prinoTiaRecyclerView == null) {
                break missingId;
            }
            id = R.id.error_layout;
            FrameLayout errorLayout = ViewBindings.findChildViewById(view, id);
            if (errorLayout == null) {
                break missingId;
            }
            return new ComponentFeedBinding((LinearLayout) view, contentProgressBar, pagingProgressBar, groupContent, loadingLayout, prinoTiaRecyclerView, errorLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
