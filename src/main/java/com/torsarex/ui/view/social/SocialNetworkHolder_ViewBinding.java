/*
 * Binds SocialNetworkHolder's three required views and wires a click on the avatar container to
 * onAvatarClicked; unbind clears the fields and removes that listener. Construction fails if any
 * required view is missing from the layout.
 */
package com.torsarex.ui.view.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class SocialNetworkHolder_ViewBinding implements Unbinder {
    private SocialNetworkHolder target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View avatarView;

    @UiThread
    public SocialNetworkHolder_ViewBinding(SocialNetworkHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.social_grid_avatar, "field 'avatar'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.social_grid_username, "field 'username'", TextView.class);
        target.socialNetworkImages = Utils.findRequiredViewAsType(source, R.id.social_network_images, "field 'socialNetworkImages'", RecyclerView.class);

        View view;
        // The click target is the social_network_avatar view, a separate id from the
        // social_grid_avatar ImageView bound above.
        view = Utils.findRequiredView(source, R.id.social_network_avatar, "method 'onAvatarClicked'");
        this.avatarView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap opens the profile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAvatarClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialNetworkHolder target = this.target;
        // Calling unbind twice throws, since target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.username = null;
        target.socialNetworkImages = null;

        // Removes the listener so the view no longer calls back into the holder.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
    }
}
