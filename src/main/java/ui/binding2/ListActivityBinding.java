/*
 * Gives typed access to a CoordinatorLayout screen with an app bar, toolbar, title, subtitle,
 * RecyclerView and two included sub-layouts. inflate creates the layout, optionally attaches it,
 * then passes its root to bind. bind locates every child by id, binds the header with
 * FooterBinding and the content with ButtonsBinding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import resourceids.R;

/**
 * Typed access to {@code R.layout.list_activity}.
 */
public final class ListActivityBinding implements ViewBinding {
    private final CoordinatorLayout root;

    /**
     * Filled from the views under R.id.headerId and R.id.contentId; the children of those views
     * are reached through these nested bindings.
     */
    public final FooterBinding headerBinding;
    public final ButtonsBinding contentBinding;
    public final AppBarLayout appBar;
    public final RecyclerView recycler;
    public final MaterialTextView title;
    public final MaterialToolbar toolbar;
    public final MaterialTextView subtitle;

    private ListActivityBinding(CoordinatorLayout root,
                                FooterBinding headerBinding,
                                ButtonsBinding contentBinding,
                                AppBarLayout appBar,
                                RecyclerView recycler,
                                MaterialTextView title,
                                MaterialToolbar toolbar,
                                MaterialTextView subtitle) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.appBar = appBar;
        this.recycler = recycler;
        this.title = title;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    public static ListActivityBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.headerId;
            View headerViewId = ViewBindings.findChildViewById(view, id);
            // If the header view exists but lacks its button or label, FooterBinding.bind throws
            // its own NullPointerException naming that inner id, and the lookups that follow here
            // never run.
            FooterBinding headerBinding = null;
            if (headerViewId != null) {
                headerBinding = FooterBinding.bind(headerViewId);
            } else
                break missingId;
            id = R.id.contentId;
            View contentViewId = ViewBindings.findChildViewById(view, id);
            ButtonsBinding contentBinding = null;
            if (contentViewId != null) {
                contentBinding = ButtonsBinding.bind(contentViewId);
            } else
                break missingId;
            id = R.id.appBarId;
            // After both included views are bound, the rest are plain lookups in the order appBar,
            // recycler, title, toolbar, subtitle, and the first missing one is reported.
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) break missingId;
            id = R.id.recyclerId;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) break missingId;
            id = R.id.titleId;
            MaterialTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.toolbarId;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.subtitleId;
            MaterialTextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break missingId;

            return new ListActivityBinding((CoordinatorLayout) view, headerBinding, contentBinding,
                    appBar, recycler, title, toolbar, subtitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs as its CoordinatorLayout, while parent still supplies the
        // layout params. Attaching afterwards with addView has the same end result. parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override public CoordinatorLayout getRoot() { return root; }
}
