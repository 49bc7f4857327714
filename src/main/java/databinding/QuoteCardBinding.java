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
 * Typed access to the views of {@code R.layout.quote_card}.
 */
public final class QuoteCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView quote;

    @NonNull
    public final TextView quoteAttribution;

    private QuoteCardBinding(@NonNull LinearLayout rootView, @NonNull TextView quote, @NonNull TextView quoteAttribution) {
        this.rootView = rootView;
        this.quote = quote;
        this.quoteAttribution = quoteAttribution;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.quote_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.quote;
            TextView quote = ViewBindings.findChildViewById(view, id);
            if (quote == null) {
                break missingId;
            }
            id = R.id.quote_attribution;
            TextView quoteAttribution = ViewBindings.findChildViewById(view, id);
            if (quoteAttribution == null) {
                break missingId;
            }
            return new QuoteCardBinding((LinearLayout) view, quote, quoteAttribution);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
