/*
 * Abstract list holder for a social post that fills an optional account label and an optional
 * image from a SocialModel on top of the shared content binding done by
 * CommonContentModelViewHolder, with ButterKnife binding the fields in the constructor.
 */
package com.torsarex.ui.view.social;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.image.OverlayImageView;

public abstract class SocialHolder extends CommonContentModelViewHolder<SocialModel> {
    /**
     * Nullable because the layout may lack this view; the binding then leaves it null.
     */
    @Nullable
    @BindView(R.id.social_account)
    TextView account;

    /**
     * Format string whose placeholder receives the network account name in bind.
     */
    @BindString(R.string.instagram_account)
    String accountString;

    @Nullable
    @BindView(R.id.social_image)
    OverlayImageView image;

    public SocialHolder(View itemView, ModelOnClickListener onClickListener, boolean plain) {
        super(itemView, onClickListener, plain);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(SocialModel model) {
        // A null model leaves the views as they were.
        if (model != null) {
            super.bind(model);

            if (account != null) {
                account.setText(String.format(accountString, model.network.account));
            }

            if (image != null) {
                // Shows the first image only, so the model is expected to carry at least one
                // image.
                image.setImage(model.assets.images.get(0));
            }
        }
    }
}
