package databinding;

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
 * Typed access to the views of {@code R.layout.component_node}.
 */
public final class ComponentNodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView innerRecyclerView;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView viewMore;

    @NonNull
    public final TextView title;

    private ComponentNodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView innerRecyclerView, @NonNull TextView footer, @NonNull TextView viewMore, @NonNull TextView title) {
        this.rootView = rootView;
        this.innerRecyclerView = innerRecyclerView;
        this.footer = footer;
        this.viewMore = viewMore;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentNodeBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.view_more;
            TextView viewMore = ViewBindings.findChildViewById(view, id);
            if (viewMore == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            return new ComponentNodeBinding((LinearLayout) view, innerRecyclerView, footer, viewMore, title);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
