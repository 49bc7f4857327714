/*
 * Coordinator view for the shows home pager screen, shown with a fade transition. Its constructor
 * takes its dependencies from the screen's Dagger component, and the generated view binding fills
 * its pager field.
 */
package com.torsarex.ui.screen.showshome;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPager;
import com.torsarex.ui.screen.showshome.screen.ShowsHomeScreenComponent;

@Segue(type = Segue.Type.FADE)
public class ShowsHome extends CoordinatorWithPager<ShowsHomePresenter> {
  @BindView(R.id.pager) ViewPager pager;

  public ShowsHome(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skips the component lookup and injection when the view is built in the layout editor
    // preview.
    if (!isInEditMode()) {
      ((ShowsHomeScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }
}
