package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Typed access to the views of {@code R.layout.year_range}.
 */
public final class YearRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView filterGroupSelections;

    @NonNull
    public final Spinner filterYearStartSelection;

    @NonNull
    public final Spinner filterYearEndSelection;

    @NonNull
    public final TextView checkBoxLabel;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView filterPublicationDateLabel;

    @NonNull
    public final TextView filterDateStartSelection;

    @NonNull
    public final TextView filterDateEndSelection;

    private YearRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView filterGroupSelections, @NonNull Spinner filterYearStartSelection, @NonNull Spinner filterYearEndSelection, @NonNull TextView checkBoxLabel, @NonNull MaterialCheckBox checkBox, @NonNull TextView filterPublicationDateLabel, @NonNull TextView filterDateStartSelection, @NonNull TextView filterDateEndSelection) {
        this.rootView = rootView;
        this.title = title;
        this.filterGroupSelections = filterGroupSelections;
        this.filterYearStartSelection = filterYearStartSelection;
        this.filterYearEndSelection = filterYearEndSelection;
        this.checkBoxLabel = checkBoxLabel;
        this.checkBox = checkBox;
        this.filterPublicationDateLabel = filterPublicationDateLabel;
        this.filterDateStartSelection = filterDateStartSelection;
        this.filterDateEndSelection = filterDateEndSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YearRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.year_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YearRangeBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.filter_group_selections;
            TextView filterGroupSelections = ViewBindings.findChildViewById(view, id);
            if (filterGroupSelections == null) {
                break missingId;
            }
            id = R.id.filter_year_start_selection;
            Spinner filterYearStartSelection = ViewBindings.findChildViewById(view, id);
            if (filterYearStartSelection == null) {
                break missingId;
            }
            id = R.id.filter_year_end_selection;
            Spinner filterYearEndSelection = ViewBindings.findChildViewById(view, id);
            if (filterYearEndSelection == null) {
                break missingId;
            }
            id = R.id.check_box_label;
            TextView checkBoxLabel = ViewBindings.findChildViewById(view, id);
            if (checkBoxLabel == null) {
                break missingId;
            }
            id = R.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.filter_publication_date_label;
            TextView filterPublicationDateLabel = ViewBindings.findChildViewById(view, id);
            if (filterPublicationDateLabel == null) {
                break missingId;
            }
            id = R.id.filter_date_start_selection;
            TextView filterDateStartSelection = ViewBindings.findChildViewById(view, id);
            if (filterDateStartSelection == null) {
                break missingId;
            }
            id = R.id.filter_date_end_selection;
            TextView filterDateEndSelection = ViewBindings.findChildViewById(view, id);
            if (filterDateEndSelection == null) {
                break missingId;
            }
            return new YearRangeBinding((LinearLayout) view, title, filterGroupSelections, filterYearStartSelection, filterYearEndSelection, checkBoxLabel, checkBox, filterPublicationDateLabel, filterDateStartSelection, filterDateEndSelection);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
