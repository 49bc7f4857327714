/*
 * Wraps an already inflated layout of an app bar, toolbar, title, menu button, divider and
 * recycler list, resolving each child once by id into typed final fields. bind is the only way to
 * create a binding, so the caller supplies the inflated view. bind looks the six children up in a
 * fixed order and either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.fennodex.FennoDexMenuIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;

    public final View dividerView;

    public final ImageButton menuButton;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final MaterialTextView titleText;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null.
     */
    private AppBarRecyclerLayoutBinding(
            ConstraintLayout rootView
    ,AppBarLayout appBarLayout,View dividerView,ImageButton menuButton,RecyclerView recyclerView,MaterialToolbar toolbar,MaterialTextView titleText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.dividerView = dividerView;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    public static AppBarRecyclerLayoutBinding bind(View rootView) {
        // id is reassigned before each lookup, so after any failed lookup it still holds the id
        // that was not found.
        int id = FennoDexMenuIds.app_bar;
        AppBarLayout appBarLayoutId = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if(appBarLayoutId != null) {
            id = FennoDexMenuIds.divider;
            View dividerViewId = ViewBindings.findChildViewById(rootView, id);
            if(dividerViewId != null) {
                id = FennoDexMenuIds.menu_button;
                ImageButton menuButtonId = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if(menuButtonId != null) {
                    id = FennoDexMenuIds.recycler_view;
                    RecyclerView recyclerViewId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if(recyclerViewId != null) {
                        id = FennoDexMenuIds.toolbar;
                        MaterialToolbar toolbarId = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if(toolbarId != null) {
                            id = FennoDexMenuIds.toolbar_title;
                            MaterialTextView titleTextId = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if(titleTextId != null) {
                                // The root is cast only here, after all six children are found; a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // rather than the missing-view error.
                                return new AppBarRecyclerLayoutBinding((ConstraintLayout) rootView, appBarLayoutId, dividerViewId, menuButtonId, recyclerViewId, toolbarId, titleTextId);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. For example, with app_bar and divider present
        // but menu_button absent, id is menu_button, and getResourceName yields its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
