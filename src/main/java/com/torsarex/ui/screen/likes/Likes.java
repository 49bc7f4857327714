/*
 * Grid screen for choosing liked categories. Its column count follows orientation, and it hands
 * its RecyclerView to the presenter. Rotation and taps on the next button are passed on to the
 * presenter. The constructor takes the screen's Dagger component from the context and injects the
 * presenter into this view. The presenter later calls updateNextButton to show either a yellow
 * next label or a white skip label.
 */
package com.torsarex.ui.screen.likes;

import android.content.Context;
import android.content.res.Configuration;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.GridHeaderView;
import com.torsarex.ui.screen.likes.screen.LikesScreenComponent;
import com.torsarex.util.ViewUtil;

@Segue(type = Segue.Type.SWIPE_DOWN)
public class Likes extends GridHeaderView<LikesPresenter> {

    @BindView(R.id.like_items) RecyclerView likeItems;
    @BindView(R.id.likes_next) View next;

    @BindColor(R.color.torsarex_yellow) int colorYellow;
    @BindColor(R.color.white) int colorWhite;

    public Likes(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor, construction stops here, before the component cast and injection.
        if (isInEditMode()) { return; }
        LikesScreenComponent component = (LikesScreenComponent) DaggerService.getDaggerComponent(context);
        component.inject(this);
    }

    @Override public int getGridColumns() {
        // In landscape the presenter gives most cells 2 spans, so 10 columns show about 5
        // categories per row.
        return ViewUtil.isPortrait(getContext()) ? 3 : 10;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Makes the presenter reapply the span count, the span lookup and the list that suits the
        // new orientation.
        presenter.updateOrientation();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return likeItems;
    }

    @OnClick(R.id.likes_next) public void onNext() {
        presenter.onNext();
    }

    public void updateNextButton(boolean hasLikedCategories) {

        if (!(next instanceof TextView)) {
            // If this is some other UI widget, let's not try and update its text.
            return;
        }

        TextView nextTextView = (TextView) next;

        if (hasLikedCategories) {
            nextTextView.setText(R.string.label_next);
            nextTextView.setTextColor(colorYellow);
        } else {
            nextTextView.setText(R.string.label_skip);
            nextTextView.setTextColor(colorWhite);
        }
    }
}
