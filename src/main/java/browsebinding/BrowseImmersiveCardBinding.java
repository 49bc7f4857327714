package browsebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.browse_immersive_card}.
 */
public final class BrowseImmersiveCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView browseImmersiveText;

    @NonNull
    public final ImageView browseImmersiveImage;

    private BrowseImmersiveCardBinding(@NonNull LinearLayout rootView, @NonNull TextView browseImmersiveText, @NonNull ImageView browseImmersiveImage) {
        this.rootView = rootView;
        this.browseImmersiveText = browseImmersiveText;
        this.browseImmersiveImage = browseImmersiveImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseImmersiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseImmersiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.browse_immersive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseImmersiveCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.browse_immersive_text;
            TextView browseImmersiveText = ViewBindings.findChildViewById(view, id);
            if (browseImmersiveText == null) {
                break missingId;
            }
            id = R.id.browse_immersive_image;
            ImageView browseImmersiveImage = ViewBindings.findChildViewById(view, id);
            if (browseImmersiveImage == null) {
                break missingId;
            }
            return new BrowseImmersiveCardBinding((LinearLayout) view, browseImmersiveText, browseImmersiveImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
