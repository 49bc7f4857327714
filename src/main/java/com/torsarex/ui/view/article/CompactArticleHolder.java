/*
 * An article card variant that also has a rating footer, which it hides on every bind, and that
 * returns true from ignoreGradient. Everything else, including the gradient and image logic, comes
 * from ArticleHolder.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.model.article.ArticleModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class CompactArticleHolder extends ArticleHolder {

  /**
   * No ButterKnife.bind call appears here; the footer is set through the superclass constructor's
   * bind(this, view), which is given this object.
   */
  @BindView(R.id.rating_footer)
  TextView ratingFooter;

  public CompactArticleHolder(View view, ModelOnClickListener clickListener, boolean isGrid) {
    super(view, clickListener, isGrid);
  }

  @Override
  protected boolean ignoreGradient() {
    return true;
  }

  @Override
  protected void bind(ArticleModel item) {
    super.bind(item);
    // Hidden after super.bind on every pass, so a recycled view can never show a footer from an
    // earlier bind.
    ratingFooter.setVisibility(View.GONE);
  }

  public static class Builder extends ModelViewHolder.Builder<ArticleModel> {
    @Override
    public ModelViewHolder<ArticleModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isGrid, ModelOnClickListener clickListener) {
      return new CompactArticleHolder(view, clickListener, isGrid);
    }
  }

}
