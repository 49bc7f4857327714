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
 * Typed access to the views of {@code R.layout.card_group_placeholder}.
 */
public final class CardGroupPlaceholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewMoreBinding viewMore;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final ImageView groupLogo;

    @NonNull
    public final View gradient;

    @NonNull
    public final View groupBackground;

    @NonNull
    public final RecyclerView innerRecyclerView;

    private CardGroupPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ViewMoreBinding viewMore, @NonNull TextView cardTitle, @NonNull ImageView groupLogo, @NonNull View gradient, @NonNull View groupBackground, @NonNull RecyclerView innerRecyclerView) {
        this.rootView = rootView;
        this.viewMore = viewMore;
        this.cardTitle = cardTitle;
        this.groupLogo = groupLogo;
        this.gradient = gradient;
        this.groupBackground = groupBackground;
        this.innerRecyclerView = innerRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGroupPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGroupPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_group_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGroupPlaceholderBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.view_more;
            View viewMoreView = ViewBindings.findChildViewById(view, id);
            if (viewMoreView == null) {
                break missingId;
            }
            ViewMoreBinding viewMore = ViewMoreBinding.bind(viewMoreView);
            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.group_logo;
            ImageView groupLogo = ViewBindings.findChildViewById(view, id);
            if (groupLogo == null) {
                break missingId;
            }
            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(view, id);
            if (gradient == null) {
                break missingId;
            }
            id = R.id.group_background;
            View groupBackground = ViewBindings.findChildViewById(view, id);
            if (groupBackground == null) {
                break missingId;
            }
            id = R.id.inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            return new CardGroupPlaceholderBinding((LinearLayout) view, viewMore, cardTitle, groupLogo, gradient, groupBackground, innerRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
