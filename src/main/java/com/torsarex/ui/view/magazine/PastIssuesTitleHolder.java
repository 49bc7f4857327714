package com.torsarex.ui.view.magazine;

import android.view.View;

import com.torsarex.model.CommonContentModel;
import com.torsarex.ui.adapter.ModelViewHolder;

/**
 * The "past issues" title row above the issue list; its layout is static, so nothing is bound.
 */
public class PastIssuesTitleHolder extends ModelViewHolder<CommonContentModel> {

  public PastIssuesTitleHolder(View itemView) {
    super(itemView, null);
  }

  @Override
  protected void bind(CommonContentModel model) {
  }
}
