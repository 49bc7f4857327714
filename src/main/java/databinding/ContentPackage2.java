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
 * Typed access to the views of {@code R.layout.browse_search_suggestion_card}: the suggestion's
 * text, styled and made clickable by TorsaRexSearchSuggestionBinder.
 */
public final class ContentPackage2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView browseCondensedText;

    private ContentPackage2(@NonNull LinearLayout rootView, @NonNull TextView browseCondensedText) {
        this.rootView = rootView;
        this.browseCondensedText = browseCondensedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPackage2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPackage2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.browse_search_suggestion_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPackage2 bind(@NonNull View view) {
        int id = R.id.browse_condensed_text;
        TextView browseCondensedText = ViewBindings.findChildViewById(view, id);
        if (browseCondensedText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ContentPackage2((LinearLayout) view, browseCondensedText);
    }
}
