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
 * Typed access to the views of {@code R.layout.magazine_details}.
 */
public final class MagazineDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final ViewMoreBinding viewMore;

    @NonNull
    public final RecyclerView innerRecyclerView;

    private MagazineDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle, @NonNull ViewMoreBinding viewMore, @NonNull RecyclerView innerRecyclerView) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.viewMore = viewMore;
        this.innerRecyclerView = innerRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagazineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagazineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazine_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagazineDetailsBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.view_more;
            View viewMoreView = ViewBindings.findChildViewById(view, id);
            if (viewMoreView == null) {
                break missingId;
            }
            ViewMoreBinding viewMore = ViewMoreBinding.bind(viewMoreView);
            id = R.id.inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            return new MagazineDetailsBinding((LinearLayout) view, cardTitle, viewMore, innerRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
