/*
 * Shows live channels as a single-column list, with its presenter injected from the Dagger
 * component reached through the context. The RecyclerView and the item spacing are bound before
 * onFinishInflate adds a decoration. The decoration puts itemSpace below every row and adds a
 * larger top margin above the first one. On a configuration change the decorations are
 * invalidated, so the offsets are computed again.
 */
package com.torsarex.ui.screen.live;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.GridHeaderView;
import com.torsarex.ui.screen.live.screen.LiveScreenComponent;

@Segue(type = Segue.Type.SLIDE_OVER_UP)
public class Live extends GridHeaderView<LivePresenter> {

  @BindView(R.id.live_list) RecyclerView liveList;
  @BindDimen(R.dimen.live_channel_side_margin) int itemSpace;

  public Live(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor's preview, injection is skipped, and so is the decoration below.
    if (!isInEditMode()) {
      ((LiveScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (!isInEditMode()) {
      // Added once per inflation; liveList must already be bound here or this throws.
      liveList.addItemDecoration(feedDecoration);
    }
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forces getItemOffsets to run again, so the top margin is re-read from resources for the new
    // configuration; itemSpace keeps the value bound at inflation.
    liveList.invalidateItemDecorations();
  }

  @Override public RecyclerView getRecyclerView() {
    return liveList;
  }

  @Override public int getGridColumns() {
    // One column, so the list reads as a plain vertical feed.
    return 1;
  }

  /**
   * With itemSpace 16px and a top margin of 24px, row 0 gets (0, 24, 0, 16) and every later row
   * gets (0, 0, 0, 16), so rows sit 16px apart.
   */
  private RecyclerView.ItemDecoration feedDecoration = new RecyclerView.ItemDecoration() {
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Extra top margin for the first element
      if (liveList.getChildAdapterPosition(view) == 0) {
        // The cast drops any fraction, so 24.75px becomes 24px.
        outRect.set(0, (int) view.getResources().getDimension(R.dimen.live_tv_feed_top_margin), 0, itemSpace);
      } else {
        outRect.set(0, 0, 0, itemSpace);
      }
    }
  };
}
