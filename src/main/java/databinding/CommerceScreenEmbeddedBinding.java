package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.commerce_screen_embedded}.
 */
public final class CommerceScreenEmbeddedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout screenBackground;

    @NonNull
    public final RecyclerView screenRecyclerView;

    private CommerceScreenEmbeddedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout screenBackground, @NonNull RecyclerView screenRecyclerView) {
        this.rootView = rootView;
        this.screenBackground = screenBackground;
        this.screenRecyclerView = screenRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceScreenEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceScreenEmbeddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.commerce_screen_embedded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommerceScreenEmbeddedBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.screen_background;
            FrameLayout screenBackground = ViewBindings.findChildViewById(view, id);
            if (screenBackground == null) {
                break missingId;
            }
            id = R.id.screen_recycler_view;
            RecyclerView screenRecyclerView = ViewBindings.findChildViewById(view, id);
            if (screenRecyclerView == null) {
                break missingId;
            }
            return new CommerceScreenEmbeddedBinding((FrameLayout) view, screenBackground, screenRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
