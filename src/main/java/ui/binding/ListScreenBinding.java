/*
 * Binds a screen layout whose root must be a CoordinatorLayout, holding titles, a divider, two
 * ConstraintLayouts, an icon, a RecyclerView and a Space. The bind method looks up eight children
 * by ID in a fixed nested order. It returns an instance only when all are present, and otherwise
 * throws with the resource name of the first absent one. The root is stored twice, privately for
 * getRoot and publicly as container, so both always refer to the same object.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.fragments.VideoPlayerIds;

/**
 * A view binding class for a layout with a CoordinatorLayout root.
 */
public final class ListScreenBinding implements ViewBinding {

    /**
     * The outer container for the screen.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * The root view again, as a public field.
     */
    @NonNull
    public final CoordinatorLayout container;

    /**
     * Like every public field here, this is assigned once in the constructor and is non-null for
     * any instance returned by bind.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View divider;

    /**
     * The parameters are positional. titleText and subtitleText are both TextView, and
     * contentLayout and footerLayout are both ConstraintLayout, so reordering the call in bind
     * would compile yet bind the wrong views.
     */
    private ListScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View divider,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull CoordinatorLayout container,
            @NonNull RecyclerView recyclerView,
            @NonNull Space spacer) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Binds the given view to an instance of this class.
     *
     * @param view The view to bind to.
     * @return The bound instance.
     * @throws NullPointerException if a view required by this class is missing.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View view) {
        // The order of lookups is title, subtitle, divider, content, icon, footer, recycler,
        // spacer. Each reassigns id first, so a null result leaves id naming the absent view for
        // the message at the end.
        int id = VideoPlayerIds.listTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {

            id = VideoPlayerIds.listSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {

                id = VideoPlayerIds.listDivider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {

                    id = VideoPlayerIds.listContent;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {

                        id = VideoPlayerIds.listIcon;
                        ImageView iconView = ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {

                            id = VideoPlayerIds.listFooter;
                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {

                                // The cast sits between the footer and recycler lookups. A root
                                // that is not a CoordinatorLayout therefore passes the first six
                                // lookups and then fails with ClassCastException, while an absent
                                // earlier child still gives the NullPointerException first.
                                CoordinatorLayout container = (CoordinatorLayout) view;

                                id = VideoPlayerIds.listRecycler;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {

                                    id = VideoPlayerIds.listSpacer;
                                    Space spacer = ViewBindings.findChildViewById(view, id);
                                    if (spacer != null) {
                                        // container is passed twice, once as root and once as the
                                        // public container field. getRoot() and container
                                        // therefore return the same view.
                                        return new ListScreenBinding(container, titleText, subtitleText, divider,
                                                contentLayout, iconView, footerLayout, container, recyclerView,
                                                spacer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With id equal to, say, listRecycler after the recycler lookup returned null, this builds
        // "Missing required view with ID: " followed by that resource's full name. getResourceName
        // throws Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
