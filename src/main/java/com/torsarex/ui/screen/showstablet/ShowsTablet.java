/*
 * Tablet variant of the shows view that keeps all inherited behaviour and adds horizontal offsets
 * to the feed list's items.
 */
package com.torsarex.ui.screen.showstablet;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;

import com.torsarex.R;
import com.torsarex.flow.Segue;
import com.torsarex.ui.screen.shows.Shows;

@Segue(type = Segue.Type.SWIPE_RELATIVE)
public class ShowsTablet extends Shows {

  /**
   * Pixel value filled in by the view binding before onFinishInflate adds the decoration that
   * reads it.
   */
  @BindDimen(R.dimen.shows_feed_side_margin) int feedSideMargin;

  public ShowsTablet(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Runs only outside the layout editor's preview.
    if (!isInEditMode()) {
      getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);

          int itemPosition = getRecyclerView().getChildAdapterPosition(view);

          // Position 0, and NO_POSITION (-1), keep the zero offsets from super. Positions 1 and 2
          // get feedSideMargin on the left. From position 3 onward the side alternates: 3 and 5
          // get a left margin, while 4 and 6 get a right margin.
          if (itemPosition > 0 && itemPosition <= 2) {
            outRect.set(feedSideMargin, 0, 0, 0);
          } else if (itemPosition > 2) {
            if (itemPosition % 2 != 0) {
              outRect.set(feedSideMargin, 0, 0, 0);
            } else {
              outRect.set(0, 0, feedSideMargin, 0);
            }

          }
        }
      });
    }
  }
}
