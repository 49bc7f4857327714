package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.widget.error.ErrorView;

/**
 * Typed access to the views of {@code R.layout.databinding_fragment_browse_landing}.
 */
public final class FragmentBrowseLandingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView browseLandingRecyclerView;

    @NonNull
    public final ErrorView browseErrorView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final FrameLayout browseLandingContainer;

    @NonNull
    public final ViewStub castMiniControllerViewStub;

    private FragmentBrowseLandingBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayoutBinding loadingLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView browseLandingRecyclerView, @NonNull ErrorView browseErrorView, @NonNull SearchView searchView, @NonNull FrameLayout browseLandingContainer, @NonNull ViewStub castMiniControllerViewStub) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.swipeRefresh = swipeRefresh;
        this.browseLandingRecyclerView = browseLandingRecyclerView;
        this.browseErrorView = browseErrorView;
        this.searchView = searchView;
        this.browseLandingContainer = browseLandingContainer;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowseLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.databinding_fragment_browse_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowseLandingBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.browse_landing_recycler_view;
            RecyclerView browseLandingRecyclerView = ViewBindings.findChildViewById(view, id);
            if (browseLandingRecyclerView == null) {
                break missingId;
            }
            id = R.id.browse_error_view;
            ErrorView browseErrorView = ViewBindings.findChildViewById(view, id);
            if (browseErrorView == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.browse_landing_container;
            FrameLayout browseLandingContainer = ViewBindings.findChildViewById(view, id);
            if (browseLandingContainer == null) {
                break missingId;
            }
            id = R.id.cast_mini_controller_view_stub;
            ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(view, id);
            if (castMiniControllerViewStub == null) {
                break missingId;
            }
            return new FragmentBrowseLandingBinding((LinearLayout) view, loadingLayout, swipeRefresh, browseLandingRecyclerView, browseErrorView, searchView, browseLandingContainer, castMiniControllerViewStub);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
