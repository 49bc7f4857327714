/*
 * Full-screen pager that shows social photos one at a time, with a "post n of m" style counter,
 * taking its photo list and starting index from the presenter. The constructor injects
 * dependencies from the context's Dagger component. onFinishInflate then binds the views, builds
 * the adapter and selects the starting page, and the page listener keeps the counter in step as
 * the user swipes. On a configuration change the view reattaches the same adapter, restores the
 * page, and adjusts the pager's placement and padding.
 */
package com.torsarex.ui.screen.social;

import android.content.Context;
import android.content.res.Configuration;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.social.screen.SocialPagerScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Segue(type = Segue.Type.FADE)
public class SocialPager extends PresentedConstraintLayout<SocialPagerPresenter> {

  @BindView(R.id.instagram_photo_pager) ViewPager photoPager;
  @BindView(R.id.instagram_photo_number) TextView instagramPhotoNumber;
  @BindDimen(R.dimen.social_pager_margin) int pagerMargin;
  @BindString(R.string.instagram_post_number) String postNumber;
  @BindInt(R.integer.social_carousel_max_lines) int socialMaxLines;
  NavigationPresenter navigationPresenter;
  private SocialPagerAdapter adapter;

  public SocialPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection has to happen here, before onFinishInflate reads presenter and
    // navigationPresenter. In edit mode both stay unset, which is why onFinishInflate checks edit
    // mode too.
    if (!isInEditMode()) {
      SocialPagerScreenComponent component = DaggerService.getDaggerComponent(context);
      component.inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    if (!isInEditMode()) {
      ButterKnife.bind(this);

      // pagerMargin already holds whole pixels from getDimensionPixelSize, so the float round trip
      // leaves the value unchanged.
      float pageMarginPx = pagerMargin;
      adapter =
          new SocialPagerAdapter(presenter.photos, navigationPresenter, socialMaxLines);
      photoPager.setPageMargin((int) pageMarginPx);
      photoPager.setAdapter(adapter);
      // Runs after setAdapter so the presenter's index refers to the adapter's pages.
      photoPager.setCurrentItem(presenter.index);
      photoPager.addOnPageChangeListener(onPageChangeListener);
      // The counter is 1-based: with index 0 and 5 photos, postNumber is formatted with 1 and 5.
      instagramPhotoNumber.setText(String.format(postNumber, (presenter.index + 1), presenter.photos.size()));
    }
  }

  /**
   * Only page selection matters here. The scroll callbacks are left empty.
   */
  private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
      instagramPhotoNumber.setText(String.format(postNumber, (position + 1), presenter.photos.size()));
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
  };

  @OnClick
  public void onBack(View view) {
    navigationPresenter.goBack();
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // setAdapter moves the pager back to its first page, so the current item is read first and
    // restored right after.
    final int currentItem = photoPager.getCurrentItem();
    photoPager.setAdapter(adapter);
    photoPager.setCurrentItem(currentItem);
    // In landscape the pager is placed below the counter. Otherwise the BELOW rule is given anchor
    // 0, which removes it.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoPager.getLayoutParams();
      params.addRule(RelativeLayout.BELOW, R.id.instagram_photo_number);
      photoPager.setLayoutParams(params);
    } else {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoPager.getLayoutParams();
      params.addRule(RelativeLayout.BELOW, 0);
      photoPager.setLayoutParams(params);
    }

    // Padding is read from resources again so it matches the new configuration. Only left and
    // right are set.
    int padding = (int) getResources().getDimension(R.dimen.social_pager_padding);
    photoPager.setPadding(padding, 0, padding, 0);
    photoPager.invalidate();
  }
}
