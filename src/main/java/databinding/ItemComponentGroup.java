package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.component_group_card}.
 */
public final class ItemComponentGroup implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardHeader;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardTitleDescription;

    @NonNull
    public final TextView viewMore;

    @NonNull
    public final RecyclerView innerRecyclerView;

    @NonNull
    public final TextView footer;

    private ItemComponentGroup(@NonNull LinearLayout rootView, @NonNull LinearLayout cardHeader, @NonNull ImageView cardIcon, @NonNull TextView cardTitle, @NonNull TextView cardTitleDescription, @NonNull TextView viewMore, @NonNull RecyclerView innerRecyclerView, @NonNull TextView footer) {
        this.rootView = rootView;
        this.cardHeader = cardHeader;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.cardTitleDescription = cardTitleDescription;
        this.viewMore = viewMore;
        this.innerRecyclerView = innerRecyclerView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComponentGroup inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComponentGroup inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_group_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComponentGroup bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.card_header;
            LinearLayout cardHeader = ViewBindings.findChildViewById(view, id);
            if (cardHeader == null) {
                break missingId;
            }
            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(view, id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.card_title_description;
            TextView cardTitleDescription = ViewBindings.findChildViewById(view, id);
            if (cardTitleDescription == null) {
                break missingId;
            }
            id = R.id.view_more;
            TextView viewMore = ViewBindings.findChildViewById(view, id);
            if (viewMore == null) {
                break missingId;
            }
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
            return new ItemComponentGroup((LinearLayout) view, cardHeader, cardIcon, cardTitle, cardTitleDescription, viewMore, innerRecyclerView, footer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
