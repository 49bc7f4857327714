package com.torsarex.ui.screen.foryou;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CategoryFeedView;
import com.torsarex.ui.screen.foryou.screen.ForYouScreenComponent;

@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class ForYou extends CategoryFeedView<ForYouPresenter> {

  public ForYou(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((ForYouScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected int getCategoryTitleRes() {
    return R.string.title_for_you;
  }

  /**
   * The unfiltered feed has no title image of its own.
   */
  @Override
  protected int getTitleRes() {
    return 0;
  }
}
