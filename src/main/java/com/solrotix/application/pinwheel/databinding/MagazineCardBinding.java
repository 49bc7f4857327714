package com.solrotix.application.pinwheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.magazine_card}.
 */
public final class MagazineCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView magazineIssueTitle;

    @NonNull
    public final TextView magazineIssueDate;

    @NonNull
    public final ImageView magazineThumbnail;

    @NonNull
    public final ImageView magazineCover;

    private MagazineCardBinding(@NonNull LinearLayout rootView, @NonNull TextView magazineIssueTitle, @NonNull TextView magazineIssueDate, @NonNull ImageView magazineThumbnail, @NonNull ImageView magazineCover) {
        this.rootView = rootView;
        this.magazineIssueTitle = magazineIssueTitle;
        this.magazineIssueDate = magazineIssueDate;
        this.magazineThumbnail = magazineThumbnail;
        this.magazineCover = magazineCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagazineCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagazineCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazine_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagazineCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.magazine_issue_title;
            TextView magazineIssueTitle = ViewBindings.findChildViewById(view, id);
            if (magazineIssueTitle == null) {
                break missingId;
            }
            id = R.id.magazine_issue_date;
            TextView magazineIssueDate = ViewBindings.findChildViewById(view, id);
            if (magazineIssueDate == null) {
                break missingId;
            }
            id = R.id.magazine_thumbnail;
            ImageView magazineThumbnail = ViewBindings.findChildViewById(view, id);
            if (magazineThumbnail == null) {
                break missingId;
            }
            id = R.id.magazine_cover;
            ImageView magazineCover = ViewBindings.findChildViewById(view, id);
            if (magazineCover == null) {
                break missingId;
            }
            return new MagazineCardBinding((LinearLayout) view, magazineIssueTitle, magazineIssueDate, magazineThumbnail, magazineCover);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
