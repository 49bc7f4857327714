package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.browse_card}.
 */
public final class BrowseCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView optionalText;

    @NonNull
    public final TextView browseCondensedText;

    private BrowseCardBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText, @NonNull TextView optionalText, @NonNull TextView browseCondensedText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.optionalText = optionalText;
        this.browseCondensedText = browseCondensedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.browse_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.optional_text;
            TextView optionalText = ViewBindings.findChildViewById(view, id);
            if (optionalText == null) {
                break missingId;
            }
            id = R.id.browse_condensed_text;
            TextView browseCondensedText = ViewBindings.findChildViewById(view, id);
            if (browseCondensedText == null) {
                break missingId;
            }
            return new BrowseCardBinding((LinearLayout) view, primaryText, optionalText, browseCondensedText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
