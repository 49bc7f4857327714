/*
 * Pager adapter that inflates one card per social item, showing its first image and its
 * description. Optional "more" and "less" toggles trade the image's space for the full text and
 * back. instantiateItem creates and adds each page view, destroyItem removes it, and the view
 * itself serves as the page key that isViewFromObject compares by identity. Tapping the image
 * passes the item to the navigation presenter.
 */
package com.torsarex.ui.screen.social;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsarex.R;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

public class SocialPagerAdapter extends PagerAdapter {

  private NavigationPresenter navigationPresenter;
  private List<SocialModel> photos;
  private int socialMaxLines;

  public SocialPagerAdapter(List<SocialModel> photos, NavigationPresenter presenter, int socialMaxLines) {
    super();

    this.photos = photos;
    this.navigationPresenter = presenter;
    this.socialMaxLines = socialMaxLines;
  }

  @Override public int getCount() {
    // The count follows the list's current size, so photos must not be null.
    return photos.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    final SocialModel model = photos.get(position);
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_social_carousel_large, container, false);

    TextView more = (TextView)view.findViewById(R.id.text_media_description_more);
    final TextView less = (TextView) view.findViewById(R.id.text_media_description_less);
    final ScrollView contentScroll = (ScrollView) view.findViewById(R.id.social_description_content);
    final TextView description = (TextView) view.findViewById(R.id.text_media_description);
    final OverlayImageView socialImageV2 = (OverlayImageView) view.findViewById(R.id.social_image);

    description.setText(model.getDescription());

    // Only the first image in the item's assets is shown. An item with no images throws an
    // IndexOutOfBoundsException here.
    socialImageV2.setImage(model.getAssets().getImages().get(0));

    // Expanding sets the scroll area's height to the image height plus its own, for example 400 +
    // 200 = 600 px. The text then takes over the image's room while the image is hidden and the
    // line limit is lifted.
    if (more != null) {
      more.setOnClickListener(v -> {
        ViewGroup.LayoutParams lp = contentScroll.getLayoutParams();
        lp.height = socialImageV2.getHeight() + contentScroll.getHeight();
        contentScroll.setLayoutParams(lp);

        socialImageV2.setVisibility(View.GONE);
        description.setMaxLines(Integer.MAX_VALUE);

        more.setVisibility(View.GONE);
        less.setVisibility(View.VISIBLE);
      });
    }

    // Collapsing restores the wrap-content height, the image and the socialMaxLines limit, then
    // swaps the toggles back.
    if (less != null) {
      less.setOnClickListener(v -> {
        ViewGroup.LayoutParams lp = contentScroll.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentScroll.setLayoutParams(lp);

        socialImageV2.setVisibility(View.VISIBLE);
        description.setMaxLines(socialMaxLines);

        more.setVisibility(View.VISIBLE);
        less.setVisibility(View.GONE);
      });
    }

    socialImageV2.setOnClickListener(v -> navigationPresenter.goToSocial(model));

    // The returned view is the key object that isViewFromObject and destroyItem depend on.
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object view) {
    container.removeView((View)view);
  }
}
