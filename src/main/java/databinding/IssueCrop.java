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
 * Typed access to the views of {@code R.layout.fragment_overflow_dialog}.
 */
public final class IssueCrop implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final ImageView progressBarImageView;

    @NonNull
    public final RecyclerView overflowRecyclerView;

    private IssueCrop(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetTitle,
            @NonNull ImageView progressBarImageView, @NonNull RecyclerView overflowRecyclerView) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.progressBarImageView = progressBarImageView;
        this.overflowRecyclerView = overflowRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueCrop inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueCrop inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_overflow_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueCrop bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(view, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }
            id = R.id.progress_bar_image_view;
            ImageView progressBarImageView = ViewBindings.findChildViewById(view, id);
            if (progressBarImageView == null) {
                break missingId;
            }
            id = R.id.overflow_recycler_view;
            RecyclerView overflowRecyclerView = ViewBindings.findChildViewById(view, id);
            if (overflowRecyclerView == null) {
                break missingId;
            }
            return new IssueCrop((LinearLayout) view, bottomSheetTitle, progressBarImageView, overflowRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
