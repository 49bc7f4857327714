package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.date_range_picker}.
 */
public final class DateRangePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker yearPicker;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NumberPicker dayPicker;

    @NonNull
    public final NumberPicker monthPicker;

    private DateRangePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker yearPicker, @NonNull MaterialButton applyButton, @NonNull MaterialButton cancelButton, @NonNull TextView titleText, @NonNull NumberPicker dayPicker, @NonNull NumberPicker monthPicker) {
        this.rootView = rootView;
        this.yearPicker = yearPicker;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_range_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateRangePickerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(view, id);
            if (yearPicker == null) {
                break missingId;
            }
            id = R.id.apply_button;
            MaterialButton applyButton = ViewBindings.findChildViewById(view, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.day_picker;
            NumberPicker dayPicker = ViewBindings.findChildViewById(view, id);
            if (dayPicker == null) {
                break missingId;
            }
            id = R.id.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(view, id);
            if (monthPicker == null) {
                break missingId;
            }
            return new DateRangePickerBinding((LinearLayout) view, yearPicker, applyButton, cancelButton, titleText, dayPicker, monthPicker);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
