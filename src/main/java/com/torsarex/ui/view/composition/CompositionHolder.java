/*
 * Renders a CompositionModel into a feed card with a look badge. The constructor sets the card's
 * content description. bind fills the title and badge, then either sets the first image without a
 * gradient, or sizes the gradient from whichever optional views the layout has before setting the
 * image. mediaInfo and heartIcon may be absent and are checked before use, and getAction reports
 * look.
 */
package com.torsarex.ui.view.composition;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.model.FeedModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.ViewUtil;

public class CompositionHolder extends CommonContentModelViewHolder<CompositionModel> {

  @BindView(R.id.main_image) OverlayImageView mainImage;
  @BindView(R.id.type_icon) ImageView typeIcon;
  @BindView(R.id.type_label) TextView typeLabel;
  @BindView(R.id.feed_title) TextView title;
  @Nullable
  @BindView(R.id.media_info_container)
  RelativeLayout mediaInfo;
  @Nullable
  @BindView(R.id.heart_icon)
  ImageView heartIcon;

  public CompositionHolder(View view, ModelOnClickListener listener, boolean ignoreGradient) {
    super(view, listener, ignoreGradient);
    view.setContentDescription(view.getResources().getString(R.string.gallery_label));
  }

  @Override protected void bind(CompositionModel model) {
    // A null model leaves the card untouched, so the superclass binding is skipped as well.
    if (model == null) return;

    super.bind(model);
    title.setText(model.title);

    typeLabel.setText(R.string.label_button_nav_look);
    typeIcon.setImageResource(R.drawable.ic_feed_look);

    // Both branches assume the model's image list has at least one entry.
    if (ignoreGradient()) {
      mainImage.setImageNoGradient(model.getImages().get(0));
    } else {
      // Null when the layout has no progress bar; it only affects gradient sizing.
      ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.media_progressbar);

      // Same sizing choice as ClipHolder, minus its height rule. With mediaInfo present and the
      // heart icon missing or GONE, the image sizes its own gradient; otherwise the title, plus
      // the progress bar if present, sets the size.
      if(mediaInfo != null && (heartIcon != null && heartIcon.getVisibility() == View.GONE || heartIcon == null)) {
        ViewUtil.setImageGradientHeight(mainImage, mainImage);
      }else if(progressBar != null) {
        ViewUtil.setImageGradientHeight(mainImage, title, progressBar);
      }else {
        ViewUtil.setImageGradientHeight(mainImage, title);
      }

      // The presence of mediaInfo picks the setImage overload that takes true.
      if (mediaInfo != null) {
        mainImage.setImage(model.getImages().get(0), true);
      } else {
        mainImage.setImage(model.getImages().get(0));
      }
    }
  }

  @Override protected FeedModel.Action getAction() {
    return FeedModel.Action.look;
  }

  public static class Builder extends ModelViewHolder.Builder<CompositionModel> {
    /**
     * The factory and parent arguments are unused.
     */
    @Override public ModelViewHolder<CompositionModel> build(ModelViewFactory factory, View view, ViewGroup parent,
        boolean ignoreGradient, ModelOnClickListener listener) {
      return new CompositionHolder(view, listener, ignoreGradient);
    }
  }
}
