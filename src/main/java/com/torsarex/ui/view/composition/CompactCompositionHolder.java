/*
 * Compact variant of CompositionHolder that draws the image without a gradient and hides the
 * rating footer on each bind. The footer is a required binding, so any layout used with this
 * holder must contain the rating_footer id.
 */
package com.torsarex.ui.view.composition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class CompactCompositionHolder extends CompositionHolder {

  @BindView(R.id.rating_footer)
  TextView ratingFooter;

  public CompactCompositionHolder(View view, ModelOnClickListener listener, boolean ignoreGradient) {
    super(view, listener, ignoreGradient);
  }

  @Override
  protected void bind(CompositionModel model) {
    super.bind(model);
    // Runs after super.bind on every bind, including when super.bind returned early for a null
    // model.
    ratingFooter.setVisibility(View.GONE);
  }

  @Override
  protected boolean ignoreGradient() {
    return true;
  }

  public static class Builder extends ModelViewHolder.Builder<CompositionModel> {
    @Override public ModelViewHolder<CompositionModel> build(ModelViewFactory factory, View itemView,
        ViewGroup parent, boolean ignoreGradient, ModelOnClickListener listener) {
      return new CompactCompositionHolder(itemView, listener, ignoreGradient);
    }
  }
}
