/*
 * A grid screen view that shows its items in a three-column RecyclerView and hands the back and
 * skip buttons to its presenter. When it is not in the layout editor, it injects itself from the
 * Dagger component found through its context, which sets the presenter that both click handlers
 * use.
 */
package com.torsarex.ui.screen.notificationoptions;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.GridHeaderView;
import com.torsarex.ui.screen.notificationoptions.screen.NotificationOptionsScreenComponent;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class NotificationOptions extends GridHeaderView<NotificationOptionsPresenter> {

    @BindView(R.id.notification_items) RecyclerView notificationItems;

    public NotificationOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview runs without the app's Dagger graph, so injection is skipped
        // there and the presenter stays unset.
        if (!isInEditMode()) {
            NotificationOptionsScreenComponent daggerComponent =
                    DaggerService.getDaggerComponent(context);
            // This must run before any click arrives, since onBack and onSkip both dereference
            // presenter.
            daggerComponent.inject(this);
        }
    }

    @Override public RecyclerView getRecyclerView() {
        return notificationItems;
    }

    @OnClick public void onBack() {
        presenter.navPresenter.goBack();
    }

    @OnClick public void onSkip() {
        presenter.skip();
    }

    /**
     * Sets the grid to three columns per row.
     */
    @Override public int getGridColumns() {
        return 3;
    }
}
