/*
 * A promo row that ignores its model and, on click, opens a URI from a string resource, or hands a
 * package-name resource to DeepLinkHelper.goToPlayStore when no app can handle that intent.
 */
package com.torsarex.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torsarex.R;
import com.torsarex.model.CommonContentModel;
import com.torsarex.util.DeepLinkHelper;

public class WatchPromoHolder extends ModelViewHolder<CommonContentModel> {
  /**
   * The lambda ignores its model argument and builds everything from itemView's resources and
   * context.
   */
  private ModelOnClickListener<CommonContentModel> promoListener = model -> {
    String deepLinkUri = itemView.getResources().getString(R.string.nat_geo_tv_uri);
    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
    deepLinkIntent.setData(Uri.parse(deepLinkUri));
    DeepLinkHelper deepLinkHelper = new DeepLinkHelper();
    // Checking canHandleIntent first stops startActivity from being called with an intent that
    // nothing can resolve.
    if (deepLinkHelper.canHandleIntent(deepLinkIntent, itemView.getContext().getPackageManager())) {
      itemView.getContext().startActivity(deepLinkIntent);
    } else {
      String nationalGeographicPackageName = itemView.getResources().getString(R.string.nat_geo_tv_package_name);
      deepLinkHelper.goToPlayStore(itemView.getContext(), nationalGeographicPackageName);
    }
  };

  public WatchPromoHolder(View itemView, ModelOnClickListener itemOnClickListener) {
    super(itemView, itemOnClickListener);
    // This replaces any listener the superclass constructor set, so every click runs promoListener
    // and the listener passed in is never called.
    itemView.setOnClickListener(view -> promoListener.onClicked(model));
  }


  @Override
  protected void bind(CommonContentModel dailySpecialsPromoModel) {
    // Nothing to bind
  }
}
