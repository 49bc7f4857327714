package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.fennodex.view.MaskingView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Typed access to the views of {@code R.layout.smart_panel_page}.
 */
public final class SmartPanelPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView pageView;

    @NonNull
    public final MaskingView maskingView;

    @NonNull
    public final ProgressBar loadingSpinner;

    private SmartPanelPageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView pageView, @NonNull MaskingView maskingView, @NonNull ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.pageView = pageView;
        this.maskingView = maskingView;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartPanelPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartPanelPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.smart_panel_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartPanelPageBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.page_view;
            PhotoView pageView = ViewBindings.findChildViewById(view, id);
            if (pageView == null) {
                break missingId;
            }
            id = R.id.masking_view;
            MaskingView maskingView = ViewBindings.findChildViewById(view, id);
            if (maskingView == null) {
                break missingId;
            }
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            return new SmartPanelPageBinding((LinearLayout) view, pageView, maskingView, loadingSpinner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
