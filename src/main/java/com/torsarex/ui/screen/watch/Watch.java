/*
 * Watch category feed view that injects itself from the screen's WatchScreenComponent and supplies
 * its title drawable and category label resources to the base feed view.
 */
package com.torsarex.ui.screen.watch;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CategoryFeedView;
import com.torsarex.ui.screen.watch.screen.WatchScreenComponent;

@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class Watch extends CategoryFeedView<WatchPresenter> {

    public Watch(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection is skipped in the layout editor's edit mode, so the view can render a preview
        // without a screen component.
        if (!isInEditMode()) {
            ((WatchScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
        }
    }

    @Override
    protected int getTitleRes() {
        return R.drawable.ic_navbar_watch_text;
    }

    @Override
    protected int getCategoryTitleRes() {
        return R.string.label_screen_watch_category;
    }
}
