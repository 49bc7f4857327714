package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.item_image_gallery}.
 */
public final class ItemImageGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView immersiveHeadlineText;

    @NonNull
    public final TextView immersiveLabelText;

    @NonNull
    public final TextView immersiveDetailTag;

    @NonNull
    public final ImageView immersiveBadge;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final FrameLayout nestedScrollableHost;

    @NonNull
    public final RecyclerView gallery;

    private ItemImageGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView immersiveHeadlineText, @NonNull TextView immersiveLabelText, @NonNull TextView immersiveDetailTag, @NonNull ImageView immersiveBadge, @NonNull TabLayout indicator, @NonNull FrameLayout nestedScrollableHost, @NonNull RecyclerView gallery) {
        this.rootView = rootView;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.immersiveLabelText = immersiveLabelText;
        this.immersiveDetailTag = immersiveDetailTag;
        this.immersiveBadge = immersiveBadge;
        this.indicator = indicator;
        this.nestedScrollableHost = nestedScrollableHost;
        this.gallery = gallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGalleryBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.immersive_headline_text;
            TextView immersiveHeadlineText = ViewBindings.findChildViewById(view, id);
            if (immersiveHeadlineText == null) {
                break missingId;
            }
            id = R.id.immersive_label_text;
            TextView immersiveLabelText = ViewBindings.findChildViewById(view, id);
            if (immersiveLabelText == null) {
                break missingId;
            }
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            id = R.id.immersive_badge;
            ImageView immersiveBadge = ViewBindings.findChildViewById(view, id);
            if (immersiveBadge == null) {
                break missingId;
            }
            id = R.id.indicator;
            TabLayout indicator = ViewBindings.findChildViewById(view, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.nested_scrollable_host;
            FrameLayout nestedScrollableHost = ViewBindings.findChildViewById(view, id);
            if (nestedScrollableHost == null) {
                break missingId;
            }
            id = R.id.gallery;
            RecyclerView gallery = ViewBindings.findChildViewById(view, id);
            if (gallery == null) {
                break missingId;
            }
            return new ItemImageGalleryBinding((LinearLayout) view, immersiveHeadlineText, immersiveLabelText, immersiveDetailTag, immersiveBadge, indicator, nestedScrollableHost, gallery);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
