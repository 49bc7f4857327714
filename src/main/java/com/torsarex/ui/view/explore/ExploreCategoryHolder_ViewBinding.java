/*
 * Connects ExploreCategoryHolder's fields to its layout and routes heart icon clicks to
 * toggleHeart. The constructor finds the three required views and installs a debouncing click
 * listener. unbind clears the fields and removes that listener, and it may run only once.
 */
package com.torsarex.ui.view.explore;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public class ExploreCategoryHolder_ViewBinding implements Unbinder {

    private ExploreCategoryHolder target;

    private View heartIconView;

    @UiThread
    public ExploreCategoryHolder_ViewBinding(final ExploreCategoryHolder target, View view) {
        this.target = target;

        // One lookup serves as both the heartIcon field and the click target. Its reference is
        // kept so unbind can detach the listener.
        View heartIcon = Utils.findRequiredView(view, R.id.category_heart_icon, "field 'heartIcon' and method 'toggleHeart'");
        target.heartIcon = Utils.castView(heartIcon, R.id.category_heart_icon, "field 'heartIcon'", ImageView.class);
        this.heartIconView = heartIcon;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a fast double tap calls toggleHeart once.
        heartIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.toggleHeart();
            }
        });

        target.categoryImage = Utils.findRequiredViewAsType(view, R.id.category_image, "field 'categoryImage'", OverlayImageView.class);
        target.categoryName = Utils.findRequiredViewAsType(view, R.id.category_text, "field 'categoryName'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        ExploreCategoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heartIcon = null;
        target.categoryImage = null;
        target.categoryName = null;

        // Removing the listener drops its reference to target, so the view can no longer call into
        // an unbound holder.
        heartIconView.setOnClickListener(null);
        heartIconView = null;
    }
}
