package databinding;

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
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.magazine_cover_lead_card}.
 */
public final class MagazineCoverLeadCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView heroBackgroundImage;

    @NonNull
    public final ImageView heroCoverImage;

    @NonNull
    public final MaterialButton heroActionButton;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroBottomMeta;

    @NonNull
    public final LinearLayout heroAction;

    private MagazineCoverLeadCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView heroBackgroundImage, @NonNull ImageView heroCoverImage, @NonNull MaterialButton heroActionButton, @NonNull TextView heroTitle, @NonNull TextView heroBottomMeta, @NonNull LinearLayout heroAction) {
        this.rootView = rootView;
        this.heroBackgroundImage = heroBackgroundImage;
        this.heroCoverImage = heroCoverImage;
        this.heroActionButton = heroActionButton;
        this.heroTitle = heroTitle;
        this.heroBottomMeta = heroBottomMeta;
        this.heroAction = heroAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagazineCoverLeadCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagazineCoverLeadCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazine_cover_lead_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagazineCoverLeadCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.hero_background_image;
            ImageView heroBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (heroBackgroundImage == null) {
                break missingId;
            }
            id = R.id.hero_cover_image;
            ImageView heroCoverImage = ViewBindings.findChildViewById(view, id);
            if (heroCoverImage == null) {
                break missingId;
            }
            id = R.id.hero_action_button;
            MaterialButton heroActionButton = ViewBindings.findChildViewById(view, id);
            if (heroActionButton == null) {
                break missingId;
            }
            id = R.id.hero_title;
            TextView heroTitle = ViewBindings.findChildViewById(view, id);
            if (heroTitle == null) {
                break missingId;
            }
            id = R.id.hero_bottom_meta;
            TextView heroBottomMeta = ViewBindings.findChildViewById(view, id);
            if (heroBottomMeta == null) {
                break missingId;
            }
            id = R.id.hero_action;
            LinearLayout heroAction = ViewBindings.findChildViewById(view, id);
            if (heroAction == null) {
                break missingId;
            }
            return new MagazineCoverLeadCardBinding((LinearLayout) view, heroBackgroundImage, heroCoverImage, heroActionButton, heroTitle, heroBottomMeta, heroAction);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
