package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.device_text_settings}.
 */
public final class DeviceTextSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtDeviceTextContent1;

    @NonNull
    public final TextView txtDeviceTextContent2;

    @NonNull
    public final TextView txtDeviceTextContentNote;

    @NonNull
    public final Button button;

    private DeviceTextSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView txtDeviceTextContent1, @NonNull TextView txtDeviceTextContent2, @NonNull TextView txtDeviceTextContentNote, @NonNull Button button) {
        this.rootView = rootView;
        this.title = title;
        this.txtDeviceTextContent1 = txtDeviceTextContent1;
        this.txtDeviceTextContent2 = txtDeviceTextContent2;
        this.txtDeviceTextContentNote = txtDeviceTextContentNote;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTextSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTextSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_text_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTextSettingsBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.txt_device_text_content1;
            TextView txtDeviceTextContent1 = ViewBindings.findChildViewById(view, id);
            if (txtDeviceTextContent1 == null) {
                break missingId;
            }
            id = R.id.txt_device_text_content2;
            TextView txtDeviceTextContent2 = ViewBindings.findChildViewById(view, id);
            if (txtDeviceTextContent2 == null) {
                break missingId;
            }
            id = R.id.txt_device_text_content_note;
            TextView txtDeviceTextContentNote = ViewBindings.findChildViewById(view, id);
            if (txtDeviceTextContentNote == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            return new DeviceTextSettingsBinding((LinearLayout) view, title, txtDeviceTextContent1, txtDeviceTextContent2, txtDeviceTextContentNote, button);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
