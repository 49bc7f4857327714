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
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to the views of {@code R.layout.group}.
 */
public final class GroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView groupRecyclerView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView filterGroupSelections;

    private GroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView groupRecyclerView, @NonNull MaterialCardView card, @NonNull TextView title, @NonNull TextView filterGroupSelections) {
        this.rootView = rootView;
        this.groupRecyclerView = groupRecyclerView;
        this.card = card;
        this.title = title;
        this.filterGroupSelections = filterGroupSelections;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.group_recycler_view;
            RecyclerView groupRecyclerView = ViewBindings.findChildViewById(view, id);
            if (groupRecyclerView == null) {
                break missingId;
            }
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.filter_group_selections;
            TextView filterGroupSelections = ViewBindings.findChildViewById(view, id);
            if (filterGroupSelections == null) {
                break missingId;
            }
            return new GroupBinding((LinearLayout) view, groupRecyclerView, card, title, filterGroupSelections);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
