/*
 * Connects SocialHolder's fields to views and resources, layered on the parent binding, and clears
 * the view fields again on unbind.
 */
package com.torsarex.ui.view.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class SocialHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
    private SocialHolder target;

    @UiThread
    public SocialHolder_ViewBinding(SocialHolder target, View source) {
        // Parent bindings are set up first, so inherited fields are filled before these.
        super(target, source);

        this.target = target;

        // Optional lookups return null when the id is absent, which is why SocialHolder
        // null-checks both views.
        target.account = Utils.findOptionalViewAsType(source, R.id.social_account, "field 'account'", TextView.class);
        target.image = Utils.findOptionalViewAsType(source, R.id.social_image, "field 'image'", OverlayImageView.class);
        target.accountString = source.getContext().getResources().getString(R.string.instagram_account);
    }

    @Override
    public void unbind() {
        SocialHolder target = this.target;
        if (target == null) {
            // A second unbind fails, since target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.account = null;
        target.image = null;

        // The parent is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
