package cardbinding;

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
 * Typed access to the views of {@code R.layout.nat_geo_component_feed_group_card}.
 */
public final class NatGeoComponentFeedGroupCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView innerRecyclerView;

    @NonNull
    public final ImageView cardMainImage;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardTitleDescription;

    @NonNull
    public final TextView viewMore;

    private NatGeoComponentFeedGroupCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView innerRecyclerView, @NonNull ImageView cardMainImage, @NonNull TextView cardTitle, @NonNull TextView cardTitleDescription, @NonNull TextView viewMore) {
        this.rootView = rootView;
        this.innerRecyclerView = innerRecyclerView;
        this.cardMainImage = cardMainImage;
        this.cardTitle = cardTitle;
        this.cardTitleDescription = cardTitleDescription;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NatGeoComponentFeedGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NatGeoComponentFeedGroupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nat_geo_component_feed_group_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NatGeoComponentFeedGroupCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            id = R.id.card_main_image;
            ImageView cardMainImage = ViewBindings.findChildViewById(view, id);
            if (cardMainImage == null) {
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
            return new NatGeoComponentFeedGroupCardBinding((LinearLayout) view, innerRecyclerView, cardMainImage, cardTitle, cardTitleDescription, viewMore);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
