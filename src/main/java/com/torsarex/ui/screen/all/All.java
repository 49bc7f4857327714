package com.torsarex.ui.screen.all;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CategoryFeedView;
import com.torsarex.ui.screen.all.screen.AllScreenComponent;

/**
 * The whole feed (all actions), optionally filtered by the screen's category.
 */
@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class All extends CategoryFeedView<AllPresenter> {

  public All(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((AllScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected int getCategoryTitleRes() {
    return R.string.label_screen_all_category;
  }

  @Override
  protected int getTitleRes() {
    return 0;
  }
}
