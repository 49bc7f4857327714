/*
 * Shows one liked category in a list row: the heart icon is tinted white and activated when the
 * preferences record the category id, the title fills both the label and the image's content
 * description, and the first image asset is loaded. A null model hides the row but keeps its
 * space. A click toggles the like through LikeUtil using the injected service and preferences,
 * sets the heart from the returned state, then passes the model on to the click listener. The
 * constructor binds views first and then injects dependencies, so both are ready before any bind
 * or click.
 */
package com.torsarex.ui.view.likes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.application.CategoryResponse;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class LikesCategoryHolder extends ModelViewHolder<CategoryResponse> {
  @Inject AppPreferences preferences;
  @Inject NavigationPresenter navigationPresenter;
  @Inject TorsaRexService torsaRexService;

  @BindView(R.id.category_heart_icon) ImageView heartIcon;
  @BindView(R.id.category_image) OverlayImageView categoryImage;
  @BindView(R.id.category_text) TextView categoryName;

  public LikesCategoryHolder(View itemView, ModelOnClickListener onClickListener) {
    super(itemView, onClickListener);
    ButterKnife.bind(this, itemView);
    // The injected preferences and service are read by both bind and the click listener, so
    // injection has to finish in the constructor.
    RootComponent component = DaggerService.getDaggerComponent(itemView.getContext());
    component.inject(this);
  }

  @Override protected void bind(final CategoryResponse model) {
    if (model != null) {
      // Visibility is set back to VISIBLE here because a null model in the else branch leaves the
      // row INVISIBLE.
      itemView.setVisibility(View.VISIBLE);

      // The tint is applied to the heart's current drawable on every bind, and only the activated
      // state changes between categories.
      heartIcon.setImageDrawable(
        ViewUtil.tintDrawable(itemView.getContext(), heartIcon.getDrawable(), R.color.heart_icon_color_white));
      heartIcon.setActivated(preferences.hasCategory(model.getId()));

      categoryName.setText(model.getTitle());
      categoryImage.setContentDescription(model.getTitle());

      // With an empty image list setImage is not called, so the image view keeps whatever it
      // already showed.
      if (!model.getAssets().getImages().isEmpty()) {
        categoryImage.setImage(ImageModel.Companion.map(model.getAssets().getImages().get(0)));
      }
    } else {
      // INVISIBLE rather than GONE keeps the row's size, so neighbouring rows do not shift.
      itemView.setVisibility(View.INVISIBLE);
    }
  }

  @Override protected View.OnClickListener getItemViewClickListener(final ModelOnClickListener onClickListener) {
    return new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The liked state returned by the toggle drives the heart directly; model is the value
        // most recently bound in the base holder.
        LikeUtil.LikedCategory category = LikeUtil.onToggle(CategoryModel.Companion.map(model), torsaRexService, preferences);
        heartIcon.setActivated(category.liked);
        onClickListener.onClicked(model);
      }
    };
  }

  public static class Builder extends ModelViewHolder.Builder<CategoryResponse> {

    /**
     * The view is already inflated, so the factory, parent and attachToRoot arguments are not
     * used.
     */
    @Override public ModelViewHolder<CategoryResponse> build(ModelViewFactory modelViewFactory, View itemView,
      ViewGroup parent, boolean attachToRoot, ModelOnClickListener onClickListener) {
      return new LikesCategoryHolder(itemView, onClickListener);
    }
  }
}
