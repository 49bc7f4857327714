package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.fragment_fenno_dex_overflow}.
 */
public final class FragmentFennoDexOverflowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final FennoDexOverflowHeaderBinding header;

    @NonNull
    public final LinearLayout itemContainer;

    private FragmentFennoDexOverflowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent, @NonNull FennoDexOverflowHeaderBinding header, @NonNull LinearLayout itemContainer) {
        this.rootView = rootView;
        this.parent = parent;
        this.header = header;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFennoDexOverflowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFennoDexOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fenno_dex_overflow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFennoDexOverflowBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            // The root itself is the parent view.
            LinearLayout parent = (LinearLayout) view;
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break missingId;
            }
            FennoDexOverflowHeaderBinding header = FennoDexOverflowHeaderBinding.bind(headerView);
            id = R.id.item_container;
            LinearLayout itemContainer = ViewBindings.findChildViewById(view, id);
            if (itemContainer == null) {
                break missingId;
            }
            return new FragmentFennoDexOverflowBinding((LinearLayout) view, parent, header, itemContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
