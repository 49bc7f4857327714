package com.torsarex.ui.view.magazine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootComponent;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.DateUtilsKt;
import com.torsarex.util.ImageUtilsKt;
import com.torsarex.util.ViewUtilKt;

import javax.inject.Inject;

/**
 * One past issue in the magazine list: its cover and its date. A tap goes to the list's click
 * listener.
 */
public class MagazineHolder extends ModelViewHolder<CommonContentModel> {

  @BindView(R.id.magazine_cover) ImageView cover;
  @BindView(R.id.magazine_date) TextView date;

  @Inject NavigationPresenter navigationPresenter;
  @Inject TorsaRexService torsaRexService;
  @Inject AppPreferences appPreferences;

  public MagazineHolder(View itemView, ModelOnClickListener onClickListener) {
    super(itemView, onClickListener);
    ButterKnife.bind(this, itemView);
    RootActivity activity = ViewUtilKt.findRootActivity(itemView.getContext());
    if (activity != null) {
      ((RootComponent) DaggerService.getDaggerComponent(activity)).inject(this);
    }
  }

  @Override
  protected void bind(CommonContentModel model) {
    if (!(model instanceof IssueModel)) {
      return;
    }
    IssueModel issue = (IssueModel) model;
    date.setText(DateUtilsKt.formatMagazineDate(issue.getIssueDate()));
    String coverUri = ImageUtilsKt.getThumbnailUri(issue.getAssets());
    if (coverUri != null) {
      ImageUtilsKt.centerCropImage(cover, coverUri);
    } else {
      cover.setImageResource(R.drawable.card_background);
    }
  }

  public static class Builder extends ModelViewHolder.Builder<CommonContentModel> {
    @Override
    public ModelViewHolder<CommonContentModel> build(ModelViewFactory viewFactory, View itemView, ViewGroup rootView,
        boolean showCallout, ModelOnClickListener onClickListener) {
      return new MagazineHolder(itemView, onClickListener);
    }
  }
}
