package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.radio_group}.
 */
public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    /** The root view itself. */
    @NonNull
    public final RadioGroup b;

    private RadioGroupBinding(@NonNull RadioGroup rootView) {
        this.rootView = rootView;
        this.b = rootView;

    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RadioGroupBinding((RadioGroup) view);
    }
}
