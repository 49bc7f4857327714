/*
 * Displays an ImageModel in a list row. The constructor binds the photo view through ButterKnife.
 * bind either loads the model's URI into that view with a center-crop, or, when the URI is null or
 * empty, passes the view to ViewUtil.cancelLoading and shows a fixed drawable. The nested Builder
 * creates a holder from an item view and click listener.
 */
package com.torsarex.ui.view.photo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.util.ImageUtilsKt;
import com.torsarex.util.ViewUtil;

public class PhotoHolder extends ModelViewHolder<ImageModel> {

  @BindView(R.id.photo) ImageView photo;

  public PhotoHolder(View itemView, ModelOnClickListener onClickListener) {
    super(itemView, onClickListener);
    ButterKnife.bind(this, itemView);
  }

  @Override
  protected void bind(ImageModel imageModel) {
    // TextUtils.isEmpty treats null and "" alike, so a model without a URI takes the placeholder
    // branch.
    if (!TextUtils.isEmpty(imageModel.getUri())) {
      ImageUtilsKt.centerCropImage(photo, imageModel.getUri());
    } else {
      // Holders are reused across rows, so this view may still carry state from an earlier bind.
      // It goes through cancelLoading before the placeholder drawable is set.
      ViewUtil.cancelLoading(photo);
      photo.setImageResource(R.drawable.image_gofuther);
    }
  }

  public static class Builder extends ModelViewHolder.Builder<ImageModel> {
    @Override
    public ModelViewHolder<ImageModel> build(ModelViewFactory viewFactory, View itemView, ViewGroup rootView,
        boolean selected, ModelOnClickListener onClickListener) {
      // The factory, root view and selected flag are ignored; only the item view and click
      // listener reach the holder.
      return new PhotoHolder(itemView, onClickListener);
    }
  }

}
