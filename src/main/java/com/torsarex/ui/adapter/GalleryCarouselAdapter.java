/*
 * Gallery carousel adapter that marks the selected image, and images with no URI, through row
 * backgrounds.
 */
package com.torsarex.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsarex.R;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

public class GalleryCarouselAdapter extends CommonAdapter<ImageModel> {

    /**
     * -1 means no selection, since row positions start at 0.
     */
    private int selectedPosition = -1;

    public GalleryCarouselAdapter(@NonNull ModelViewFactory viewFactory, @NonNull ModelOnClickListener onClickListener, ModelViewType type, boolean showCallout) {
        super(viewFactory, onClickListener, type, showCallout);
    }

    public void setPosition(int position) {
        // notifyDataSetChanged rebinds every row, so the previously selected row loses its border.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(ModelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Selection wins over the empty-URI highlight. The last branch clears the background
        // because a recycled holder would otherwise keep the previous row's highlight.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.border_highlight);
        } else if (TextUtils.isEmpty(((ImageModel) holder.model).getUri())) {
            holder.itemView.setBackgroundResource(R.drawable.gofurther_highlight);
        } else {
            holder.itemView.setBackgroundResource(0);
        }
    }
}
