/*
 * Binds a SeasonGridSmallHolder to its layout after the parent binding runs. Five views are
 * required and three are optional, and unbind clears all eight before calling the parent's unbind.
 */
package com.torsarex.ui.view.show;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class SeasonGridSmallHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private SeasonGridSmallHolder target;

  @UiThread
  public SeasonGridSmallHolder_ViewBinding(SeasonGridSmallHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when a view is missing or of another class, and the error names the
    // field.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", OverlayImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TextView.class);
    target.episodesLabel = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'episodesLabel'", TextView.class);
    // Optional lookups leave the field null when the id is absent, and the holder checks for that
    // before using the view.
    target.mediaInfo = Utils.findOptionalViewAsType(source, R.id.media_info_container, "field 'mediaInfo'", RelativeLayout.class);
    target.heartIcon = Utils.findOptionalViewAsType(source, R.id.heart_icon, "field 'heartIcon'", ImageView.class);
    target.captionTextView = Utils.findOptionalViewAsType(source, R.id.feed_summary, "field 'captionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeasonGridSmallHolder target = this.target;
    // A second unbind throws; clearing target first lets the holder be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.typeIcon = null;
    target.typeLabel = null;
    target.title = null;
    target.episodesLabel = null;
    target.mediaInfo = null;
    target.heartIcon = null;
    target.captionTextView = null;

    super.unbind();
  }
}
