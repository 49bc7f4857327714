/*
 * Shows one category in the explore list with its title, first image and a heart icon whose
 * activated state comes from saved preferences. The constructor binds the views through
 * ButterKnife and fills the preferences, service and navigation presenter from the Dagger root
 * component, so both are ready before any bind. A tap on the heart reaches toggleHeart. That
 * method passes the category to LikeUtil.onToggle, shows the liked flag it returns and queues the
 * network call it returns.
 */
package com.torsarex.ui.view.explore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.application.CategoryResponse;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.di.RootComponent;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class ExploreCategoryHolder extends ModelViewHolder<CategoryResponse> {

    @Inject AppPreferences appPreferences;
    @Inject TorsaRexService torsaRexService;
    @Inject NavigationPresenter navigationPresenter;

    @BindView(R.id.category_image) OverlayImageView categoryImage;
    @BindView(R.id.category_text) TextView categoryName;
    @BindView(R.id.category_heart_icon) ImageView heartIcon;

    public ExploreCategoryHolder(View itemView, ModelOnClickListener clickListener) {
        super(itemView, clickListener);
        ButterKnife.bind(this, itemView);
        ((RootComponent) DaggerService.getDaggerComponent(itemView.getContext())).inject(this);
    }

    @Override protected void bind(CategoryResponse category) {
        if (category != null) {
            // Tints whatever drawable the icon currently holds with the heart colour on each bind.
            heartIcon.setImageDrawable(ViewUtil.tintDrawable(itemView.getContext(), heartIcon.getDrawable(), R.color.heart_icon_color));
            // Set on every non-null bind, so a recycled holder takes this category's state rather
            // than the previous item's.
            heartIcon.setActivated(appPreferences.hasCategory(category.getId()));
            categoryName.setText(category.getTitle());
            categoryImage.setContentDescription(category.getTitle());
            // Skipped when the asset list is empty, so get(0) is only reached with at least one
            // image.
            if (!category.getAssets().getImages().isEmpty()) {
                categoryImage.setImage(ImageModel.Companion.map(category.getAssets().getImages().get(0)));
            }
        }
    }

    @OnClick void toggleHeart() {
        // The bound response is mapped to a CategoryModel. LikeUtil then decides the new liked
        // state and the call to send.
        final LikeUtil.LikedCategory result = LikeUtil.onToggle(CategoryModel.Companion.map(model), torsaRexService, appPreferences);
        // The icon changes at once from result.liked, before the queued call completes.
        heartIcon.setActivated(result.liked);
        NetworkManager.getInstance().enqueueNetworkCall(result.call, ViewUtil.patchPrefsCallback);
    }

    /**
     * Only itemView and the click listener are passed on; the factory, parent and click-signature
     * flag are not used.
     */
    public static class Builder extends ModelViewHolder.Builder<CategoryResponse> {
        @Override public ModelViewHolder<CategoryResponse> build(ModelViewFactory viewFactory, View itemView, ViewGroup viewGroup, boolean hasClickSignature,
                ModelOnClickListener clickListener) {
            return new ExploreCategoryHolder(itemView, clickListener);
        }
    }
}
