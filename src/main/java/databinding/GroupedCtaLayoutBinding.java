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
 * Typed access to the views of {@code R.layout.grouped_cta_layout}.
 */
public final class GroupedCtaLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView legal1;

    @NonNull
    public final TextView legal2;

    @NonNull
    public final TextView paywallButton;

    private GroupedCtaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView legal1, @NonNull TextView legal2, @NonNull TextView paywallButton) {
        this.rootView = rootView;
        this.title = title;
        this.subTitle = subTitle;
        this.legal1 = legal1;
        this.legal2 = legal2;
        this.paywallButton = paywallButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.grouped_cta_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedCtaLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(view, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.legal1;
            TextView legal1 = ViewBindings.findChildViewById(view, id);
            if (legal1 == null) {
                break missingId;
            }
            id = R.id.legal2;
            TextView legal2 = ViewBindings.findChildViewById(view, id);
            if (legal2 == null) {
                break missingId;
            }
            id = R.id.paywall_button;
            TextView paywallButton = ViewBindings.findChildViewById(view, id);
            if (paywallButton == null) {
                break missingId;
            }
            return new GroupedCtaLayoutBinding((LinearLayout) view, title, subTitle, legal1, legal2, paywallButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
