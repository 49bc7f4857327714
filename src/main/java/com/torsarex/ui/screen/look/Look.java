/*
 * Android view for the look category feed: CategoryFeedView supplies the feed behaviour, and this
 * class adds only its injection and two resource ids.
 */
package com.torsarex.ui.screen.look;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CategoryFeedView;
import com.torsarex.ui.screen.look.screen.LookScreenComponent;

@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class Look extends CategoryFeedView<LookPresenter> {
  public Look(Context context, AttributeSet attrs) {
    super(context, attrs);

    // In a layout editor preview, isInEditMode is true, so the view renders without looking up the
    // dagger component from the context.
    if (!isInEditMode()) {
      DaggerService.<LookScreenComponent>getDaggerComponent(context).inject(this);
    }
  }

  @Override
  protected int getCategoryTitleRes() {
    return R.string.label_screen_look_category;
  }

  @Override
  protected int getTitleRes() {
    // The title is given as a drawable resource id, while the category title above is a string
    // resource.
    return R.drawable.ic_navbar_look_text;
  }
}
