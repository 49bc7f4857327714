/*
 * Shows one social post as a carousel cell by displaying its first image in an overlay image view.
 * The constructor binds the photo view through ButterKnife and then injects the navigation
 * presenter from the root Dagger component reached through the item view's context. Both therefore
 * happen before any bind call. The nested Builder lets a view factory create the holder without
 * knowing its constructor.
 */
package com.torsarex.ui.view.social;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.SocialModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;

public class SocialCarouselHolder extends ModelViewHolder<SocialModel> {

    @Inject NavigationPresenter navigationPresenter;

    @BindView(R.id.social_photo) OverlayImageView photo;

    public SocialCarouselHolder(View itemView, ModelOnClickListener listener) {
        super(itemView, listener);

        // View binding must come first so that photo is set before bind can touch it.
        ButterKnife.bind(this, itemView);
        DaggerService.<RootComponent>getDaggerComponent(itemView.getContext()).inject(this);
    }

    @Override protected void bind(SocialModel socialModel) {
        // Shows only the first image. With no model, no assets or an empty image list, setImage is
        // skipped and the photo view is hidden so a recycled view shows no stale photo.
        if (socialModel != null && socialModel.assets != null && socialModel.assets.getImages() != null && socialModel.assets.getImages().size() > 0) {
            photo.setVisibility(View.VISIBLE);
            photo.setImage(socialModel.assets.getImages().get(0));
        } else {
            photo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Of the factory's arguments, only the view and the listener reach the holder; factory, parent
     * and isRtl are ignored.
     */
    public static class Builder extends ModelViewHolder.Builder<SocialModel> {
        @Override
        public ModelViewHolder<SocialModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isRtl, ModelOnClickListener listener) {
            return new SocialCarouselHolder(view, listener);
        }
    }
}
