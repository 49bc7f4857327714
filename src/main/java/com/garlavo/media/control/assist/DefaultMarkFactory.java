/*
 * Turns seek bar markers into drawers that paint a drawable at the marker's spot on a
 * CommonMarkerSeekBar. getMarkDrawer picks a built-in rectangle, circle or triangle drawable, or
 * the marker's own image, and each of these paths ends in createImageDrawableDrawer, which applies
 * the marker's tint and size and computes the offset. The resulting DrawableDrawer keeps that
 * offset and size and paints the drawable under a temporary canvas translation.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.impl.CommonMarkerSeekBar;

public class DefaultMarkFactory implements CommonMarkerSeekBar.MarkFactory {

    private final CommonMarkerSeekBar markerSeekBar;

    private RemoteImageLoader mRemoteImageLoader;

    public DefaultMarkFactory(CommonMarkerSeekBar markerSeekBar) {
        this.markerSeekBar = markerSeekBar;
    }

    /**
     * Before layout, the height left after padding can be zero or negative, so a fixed dimension
     * is used instead.
     */
    private int getSeekBarHeight(CommonMarkerSeekBar markerSeekBar) {
        int height = markerSeekBar.getHeight() - markerSeekBar.getPaddingTop() - markerSeekBar.getPaddingBottom();
        return height <= 0
                ? markerSeekBar.getResources().getDimensionPixelOffset(R.dimen.m_seek_bar_height)
                : height;
    }

    @Override
    public CommonMarkerSeekBar.MarkDrawer getMarkDrawer(NLPlayerSeekBarMarker marker) {
        switch (marker.getType()) {
            case RECTANGLE:
                return createRectangleImageDrawer(markerSeekBar, marker);
            case CIRCLE:
                return createCircleImageDrawer(markerSeekBar, marker);
            case TRIANGLE:
                return createTriangleImageDrawer(markerSeekBar, marker);
            case IMAGE:
                return createLocalImageDrawer(markerSeekBar, marker);
            // Any other marker type yields no drawer.
            default:
                break;
        }

        return null;
    }

    @Override
    public void reset() {
        if (mRemoteImageLoader != null) {
            mRemoteImageLoader.clearAll();
        }
    }

    protected CommonMarkerSeekBar.MarkDrawer createCircleImageDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                     NLPlayerSeekBarMarker marker) {
        Drawable drawable = markerSeekBar.getContext().getResources().
                getDrawable(R.drawable.m_seekbar_mark_circle);
        return createImageDrawableDrawer(markerSeekBar, marker, drawable);
    }

    protected CommonMarkerSeekBar.MarkDrawer createImageDrawableDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                       NLPlayerSeekBarMarker marker, Drawable drawable) {
        // A color of -1 and a color resource id of 0 both mean no tint; an explicit color wins
        // over the resource.
        if (marker.getColor() != -1 || marker.getColorResId() != 0) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            // SRC_IN keeps the drawable's shape and replaces its visible pixels with the marker
            // color.
            drawable.setColorFilter(marker.getColor() != -1 ? marker.getColor() :
                    markerSeekBar.getContext().getResources().getColor(marker.getColorResId()), PorterDuff.Mode.SRC_IN);
        }

        Context context = markerSeekBar.getContext();
        // Size precedence is explicit pixels, then a dimension resource, then the drawable's
        // intrinsic size.
        int width = drawable.getIntrinsicWidth();
        if (marker.getWidth() != 0) {
            width = marker.getWidth();
        } else if (marker.getWidthDimenResId() != 0) {
            width = context.getResources().getDimensionPixelOffset(marker.getWidthDimenResId());
        }

        int height = drawable.getIntrinsicHeight();
        if (marker.getHeight() != 0) {
            height = marker.getHeight();
        } else if (marker.getHeightDimenResId() != 0) {
            height = context.getResources().getDimensionPixelOffset(marker.getHeightDimenResId());
        }

        int seekBarWidth = markerSeekBar.getWidth();
        int seekBarPaddingLeft = markerSeekBar.getPaddingLeft();
        int seekBarPaddingRight = markerSeekBar.getPaddingRight();

        // The horizontal offset is computed across this content width, with the padding taken out.
        int seekBarRealContentWidth = seekBarWidth - seekBarPaddingLeft - seekBarPaddingRight;

        int progressTranslateX;
        int progressTranslateY;
        int seekBarHeight = getSeekBarHeight(markerSeekBar);
        VideoController.SeekState seekState = markerSeekBar.getSeekState();
        // Live streams place the marker by its fraction of the begin-to-end window; otherwise the
        // position is multiplied by 1000 and divided by the duration. For example, a content width
        // of 1000, position 30 and duration 120000 give 0.25 of the width, which is 250;
        // subtracting half of a 20-pixel mark gives an x offset of 240, so the mark is centered on
        // the point.
        if (seekState != null && seekState.live) {
            progressTranslateX = (int) (seekBarRealContentWidth * ((marker.getPosition() * 1F - seekState.beginTime)
                    / (seekState.endTime - seekState.beginTime)) - (width / 2F));
        } else {
            progressTranslateX = (int) (seekBarRealContentWidth * (marker.getPosition() * 1000F
                    / markerSeekBar.getDuration()) - (width / 2F));
        }
        // Centers the mark vertically: a 40-pixel bar and a 12-pixel mark give an offset of 14.
        progressTranslateY = (int) ((seekBarHeight - height) / 2F);

        return new DrawableDrawer(drawable, progressTranslateX, progressTranslateY, width, height);
    }

    protected CommonMarkerSeekBar.MarkDrawer createLocalImageDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                    NLPlayerSeekBarMarker marker) {
        // A Drawable supplied on the marker takes precedence over its image resource id.
        Drawable drawable = marker.getImage() != null ? marker.getImage() :
                markerSeekBar.getContext().getResources().getDrawable(marker.getImageResId());
        return createImageDrawableDrawer(markerSeekBar, marker, drawable);
    }


    protected CommonMarkerSeekBar.MarkDrawer createRectangleImageDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                        NLPlayerSeekBarMarker marker) {
        Drawable drawable = markerSeekBar.getContext().getResources().
                getDrawable(R.drawable.m_seekbar_mark_ectangle);

        return createImageDrawableDrawer(markerSeekBar, marker, drawable);
    }

    /**
     * Wraps the bitmap so it goes through the same tint, size and placement path as the built-in
     * shapes.
     */
    protected CommonMarkerSeekBar.MarkDrawer createRemoteImageDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                     NLPlayerSeekBarMarker marker, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        return createImageDrawableDrawer(markerSeekBar, marker, drawable);
    }

    protected CommonMarkerSeekBar.MarkDrawer createTriangleImageDrawer(CommonMarkerSeekBar markerSeekBar,
                                                                       NLPlayerSeekBarMarker marker) {
        Drawable drawable = markerSeekBar.getContext().getResources().
                getDrawable(R.drawable.m_seekbar_mark_triangle);
        return createImageDrawableDrawer(markerSeekBar, marker, drawable);
    }

    /**
     * Fixed placement of one mark; the offsets are relative to the origin of the canvas it is
     * drawn on.
     */
    public static class DrawableDrawer implements CommonMarkerSeekBar.MarkDrawer {
        private final Drawable drawable;
        private final int translateX;
        private final int translateY;
        private final int width;
        private final int height;

        public DrawableDrawer(Drawable drawable, int translateX, int translateY, int width, int height) {
            this.drawable = drawable;
            this.translateX = translateX;
            this.translateY = translateY;
            this.width = width;
            this.height = height;
        }

        @Override
        public void draw(Canvas canvas) {
            // Bounds stay at the origin with the stored size and the offset comes from translating
            // the canvas; save and restore undo that translation, so later drawing on the same
            // canvas is unaffected.
            drawable.setBounds(0, 0, getWidth(), getHeight());

            canvas.save();
            canvas.translate(translateX, translateY);

            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }
    }
}
