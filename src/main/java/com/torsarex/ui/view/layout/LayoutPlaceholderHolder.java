/*
 * View holder that shows diagnostic text for any content model: a display string from the caller,
 * the holder's adapter position, the model's class name and its id. The builder creates a fresh
 * holder for every request and ignores the factory, parent and reuse flag.
 */
package com.torsarex.ui.view.layout;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.CommonContentModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class LayoutPlaceholderHolder extends ModelViewHolder<CommonContentModel> {
    @BindView(R.id.layout_display_textview) TextView parentDisplayTextView;
    @BindView(R.id.layout_position_textview) TextView positionTextView;
    @BindView(R.id.layout_model_type_textview) TextView modelTypeTextView;
    @BindView(R.id.layout_model_data_textview) TextView layoutModelDataTextview;

    /**
     * Set only by the two-argument bind; the one-argument bind shows whatever was stored last,
     * which is null before the first call.
     */
    private String displayInfo;

    public LayoutPlaceholderHolder(View itemView, ModelOnClickListener onClickListener) {
        super(itemView, onClickListener);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bind(CommonContentModel model) {
        parentDisplayTextView.setText(displayInfo);
        // The adapter position is -1 when the holder is not bound to an adapter item.
        positionTextView.setText(Integer.toString(getAdapterPosition()));
        modelTypeTextView.setText(model.getClass().getSimpleName());
        layoutModelDataTextview.setText(model.getId());
    }

    public void bind(CommonContentModel model, String displayInfo) {
        // Stored before delegating so that the shared bind reads the new string.
        this.displayInfo = displayInfo;
        bind(model);
    }

    public static class Builder extends ModelViewHolder.Builder<CommonContentModel> {
        @Override
        public ModelViewHolder<CommonContentModel> build(ModelViewFactory hostingFactory, View itemView, ViewGroup parent, boolean useExistingViewHolder, ModelOnClickListener onClickListener) {
            return new LayoutPlaceholderHolder(itemView, onClickListener);
        }
    }
}
