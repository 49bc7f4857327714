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
 * Typed access to the views of {@code R.layout.bullet_item}.
 */
public final class BulletItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bulletText;

    @NonNull
    public final LinearLayout bulletsContainer;

    private BulletItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bulletText, @NonNull LinearLayout bulletsContainer) {
        this.rootView = rootView;
        this.bulletText = bulletText;
        this.bulletsContainer = bulletsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BulletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BulletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bullet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BulletItemBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.bullet_text;
            TextView bulletText = ViewBindings.findChildViewById(view, id);
            if (bulletText == null) {
                break missingId;
            }
            id = R.id.bullets_container;
            LinearLayout bulletsContainer = ViewBindings.findChildViewById(view, id);
            if (bulletsContainer == null) {
                break missingId;
            }
            return new BulletItemBinding((LinearLayout) view, bulletText, bulletsContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
