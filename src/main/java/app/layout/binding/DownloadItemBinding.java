package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Typed access to the views of {@code R.layout.download_item}.
 */
public final class DownloadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchMaterial;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final MaterialCheckBox checkBox;

    private DownloadItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView downloadIcon, @NonNull ProgressBar downloadProgressBar, @NonNull MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.switchMaterial = switchMaterial;
        this.textView = textView;
        this.imageView = imageView;
        this.downloadIcon = downloadIcon;
        this.downloadProgressBar = downloadProgressBar;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadItemBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.switch_material;
            SwitchMaterial switchMaterial = ViewBindings.findChildViewById(view, id);
            if (switchMaterial == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.download_icon;
            ImageView downloadIcon = ViewBindings.findChildViewById(view, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.download_progress_bar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(view, id);
            if (downloadProgressBar == null) {
                break missingId;
            }
            id = R.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }
            return new DownloadItemBinding((LinearLayout) view, switchMaterial, textView, imageView, downloadIcon, downloadProgressBar, checkBox);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
