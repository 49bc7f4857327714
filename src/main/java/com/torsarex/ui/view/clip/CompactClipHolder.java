/*
 * Variant of ClipHolder that always draws the main image without a gradient by overriding
 * ignoreGradient. The constructor's ignoreGradient argument is still passed up, but it does not
 * decide which branch ClipHolder.bind takes.
 */
package com.torsarex.ui.view.clip;

import android.view.View;
import android.view.ViewGroup;

import com.torsarex.model.video.ClipModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class CompactClipHolder extends ClipHolder {

  public CompactClipHolder(View view, ModelOnClickListener listener, boolean ignoreGradient) {
    super(view, listener, ignoreGradient);
  }

  /**
   * Returning true sends ClipHolder.bind to setImageNoGradient, skipping gradient sizing and the
   * progress bar lookup.
   */
  @Override
  protected boolean ignoreGradient() {
    return true;
  }

  /**
   * Builds the compact holder; factory and parent are unused.
   */
  public static class Builder extends ModelViewHolder.Builder<ClipModel> {
    @Override public ModelViewHolder<ClipModel> build(ModelViewFactory factory, View itemView, ViewGroup parent,
                                                      boolean ignoreGradient, ModelOnClickListener listener) {
      return new CompactClipHolder(itemView, listener, ignoreGradient);
    }
  }
}
