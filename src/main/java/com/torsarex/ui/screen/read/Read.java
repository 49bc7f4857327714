/*
 * Swipe-relative feed view for the read category. It asks its screen's Dagger component to inject
 * its fields when created outside the layout editor.
 */
package com.torsarex.ui.screen.read;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CategoryFeedView;
import com.torsarex.ui.screen.read.screen.ReadScreenComponent;

@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class Read extends CategoryFeedView<ReadPresenter> {

  public Read(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in edit mode, so a layout preview never calls DaggerService.
    if (!isInEditMode()) {
      ((ReadScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected int getCategoryTitleRes() {
    return R.string.label_screen_read_category;
  }

  @Override
  protected int getTitleRes() {
    return R.drawable.ic_navbar_read_text;
  }
}
