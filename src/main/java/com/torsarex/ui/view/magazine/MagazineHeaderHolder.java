/*
 * Holds a MagazineHeader as a list view holder, passing null as the base class's second argument,
 * and binds each issue through setIssue.
 */
package com.torsarex.ui.view.magazine;

import com.torsarex.model.issue.IssueModel;
import com.torsarex.ui.adapter.ModelViewHolder;

public class MagazineHeaderHolder extends ModelViewHolder<IssueModel> {

  private MagazineHeader header;

  public MagazineHeaderHolder(MagazineHeader itemView) {
    super(itemView, null);

    header = itemView;
  }

  @Override protected void bind(IssueModel item) {
    header.setIssue(item);
  }
}
