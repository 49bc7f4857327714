package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.fenno_dex_overflow_header}: the overflow sheet's
 * title and the area above it that closes the sheet.
 */
public final class FennoDexOverflowHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View clickArea;

    private FennoDexOverflowHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerTitle, @NonNull View clickArea) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FennoDexOverflowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FennoDexOverflowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fenno_dex_overflow_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FennoDexOverflowHeaderBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.click_area;
            View clickArea = ViewBindings.findChildViewById(view, id);
            if (clickArea == null) {
                break missingId;
            }
            return new FennoDexOverflowHeaderBinding((FrameLayout) view, headerTitle, clickArea);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
