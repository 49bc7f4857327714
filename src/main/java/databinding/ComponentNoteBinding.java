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
 * Typed access to the views of {@code R.layout.component_note}.
 */
public final class ComponentNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final View noteSeparator;

    private ComponentNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView noteText, @NonNull TextView noteTitle, @NonNull View noteSeparator) {
        this.rootView = rootView;
        this.noteText = noteText;
        this.noteTitle = noteTitle;
        this.noteSeparator = noteSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentNoteBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(view, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(view, id);
            if (noteTitle == null) {
                break missingId;
            }
            id = R.id.note_separator;
            View noteSeparator = ViewBindings.findChildViewById(view, id);
            if (noteSeparator == null) {
                break missingId;
            }
            return new ComponentNoteBinding((LinearLayout) view, noteText, noteTitle, noteSeparator);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
