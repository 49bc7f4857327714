/*
 * Holds typed references to the views of the article screen, whose root is a CoordinatorLayout.
 * Callers get an instance from inflate, which inflates LayoutIds.articleView and then binds it, or
 * from bind on a view that is already inflated. bind looks up ten child views by ID in a fixed
 * order and stops at the first one it does not find. Every public field is set once in the private
 * constructor and never changes, and getRoot returns the view that was passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.articleviewernative.SmartScrollBarRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Filled from the child with ID ViewIds.articleList, not from an ID named after the field.
     */
    @NonNull
    public final SmartScrollBarRecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the order in which bind looks up the views, which differs from the
     * alphabetical field order. The coordinatorLayout argument becomes the private root, and each
     * remaining argument goes into exactly one public field.
     */
    private ArticleViewBinding(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull AppBarLayout appBarLayout, @NonNull SmartScrollBarRecyclerView smartScrollBarRecyclerView,
                               @NonNull MaterialToolbar materialToolbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                               @NonNull MaterialButton materialButton, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
                               @NonNull TextView textView2, CircularProgressIndicator circularProgressIndicator,
                               FrameLayout frameLayout) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.recyclerView = smartScrollBarRecyclerView;
        this.toolbar = materialToolbar;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.button = materialButton;
        this.container = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.progressBar = circularProgressIndicator;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ArticleViewBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup. So when a lookup returns null and control
        // falls out of the nesting, id still names the view that was missing.
        int id = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewIds.articleList;
            SmartScrollBarRecyclerView smartScrollBarRecyclerView = (SmartScrollBarRecyclerView) ViewBindings.findChildViewById(view, id);
            if (smartScrollBarRecyclerView != null) {
                id = ViewIds.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    id = ViewIds.collapsingToolbar;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                    if (collapsingToolbarLayout != null) {
                        id = ViewIds.actionButton;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (materialButton != null) {
                            id = ViewIds.container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = ViewIds.titleText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = ViewIds.subtitleText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = ViewIds.progressBar;
                                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                        if (circularProgressIndicator != null) {
                                            id = ViewIds.contentFrame;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameLayout != null) {
                                                // Reached only when all ten lookups found a view.
                                                // The root cast throws ClassCastException if the
                                                // view passed in is not a CoordinatorLayout.
                                                return new ArticleViewBinding((CoordinatorLayout) view, appBarLayout, smartScrollBarRecyclerView, materialToolbar,
                                                        collapsingToolbarLayout, materialButton, linearLayout, textView, textView2, circularProgressIndicator, frameLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, and getResourceName turns the last ID tried into its
        // resource name for the message. For example, if the toolbar is absent the message names
        // ViewIds.toolbar, and the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ArticleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent supplies layout params without the
        // view being attached. Attaching is done by hand with addView only when asked, and in that
        // case viewGroup must be non-null.
        View view = layoutInflater.inflate(LayoutIds.articleView, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs on the freshly inflated root, so inflated and pre-existing views go through
        // the same ID checks.
        return bind(view);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
