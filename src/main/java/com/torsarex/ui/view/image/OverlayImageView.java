/*
 * An image view that loads a model's image sized to its own layout, then paints translucent corner
 * rectangles and an optional bottom gradient band over it. setImage stores the model, clears
 * earlier overlays and gradient, and requests layout. onLayout then calls loadImage with the
 * laid-out size. Only the load's success callback runs setupOverlays, which fills the overlay list
 * and gradient shader and invalidates so onDraw paints them. When the aspect ratio is positive,
 * onMeasure derives one side from the other. The gradient band is drawn only once
 * addGradientHeight has made its height positive.
 */
package com.torsarex.ui.view.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.torsarex.R;
import com.torsarex.api.model.image.OverlayModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.util.ImageUtilsKt;
import com.squareup.picasso.Callback;

import java.util.List;

import timber.log.Timber;

public class OverlayImageView extends AppCompatImageView {

    /**
     * Width divided by height; zero or less leaves measuring to the superclass.
     */
    private float aspectRatio;
    /**
     * True derives height from width, false derives width from height.
     */
    private boolean modHeight;
    /**
     * When true, width, height and quality are appended to the image URL as query parameters.
     */
    private boolean optimize;
    private ImageModel imageModel;
    /**
     * Set by setImage so the next onLayout reloads even when the bounds did not change.
     */
    private boolean needReloadImage;
    public List<OverlayModel> overlays;
    /**
     * Gradient color string, rewritten by setupOverlays to put alpha first; null means no gradient
     * band is drawn.
     */
    private String gradient;
    private Shader shader;
    /**
     * Bottom band height in pixels, grown by addGradientHeight and reset by clearGradientHeight.
     */
    private int gradientHeight = 0;
    private ModelViewType.GradientHeight gradientHeightRule = null;
    private Matrix matrix;
    /**
     * Black fill for overlay rectangles; onDraw resets its alpha for each overlay.
     */
    private Paint paint;
    private Paint paint2;
    private boolean forceGradient;
    private boolean ignoreGradient;

    public OverlayImageView(Context context) {
        super(context);
        initialize(context, null);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void getAspectRatio(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OverlayImageView,
                0, 0);

        try {
            // Attributes are read by index into the OverlayImageView styleable (0 aspect ratio, 1
            // height mode, 2 optimize), with defaults 0, false and true.
            aspectRatio = a.getFloat(0, 0f);
            modHeight = a.getBoolean(1, false);
            optimize = a.getBoolean(2, true);
        } finally {
            // Returns the TypedArray to the system even if a read throws.
            a.recycle();
        }
    }

    private int getAspectRatioHeight(int width, int height) {
        // Example with ratio 1.5 and modHeight set: width 300 gives height 200; otherwise the
        // offered height is kept.
        return modHeight ? (int) (width / aspectRatio) : height;
    }

    private int getAspectRatioWidth(int width, int height) {
        // Example with ratio 1.5 and modHeight off: height 200 gives width 300; with modHeight set
        // the offered width is kept.
        return modHeight ? width : (int) (height * aspectRatio);
    }

    private void initialize(Context context, AttributeSet attrs) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.dark_nav_grey));

        matrix = new Matrix();

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10f);

        // second paint is used for drawing the gradient.
        paint2 = new Paint();

        // Only inflation with attributes reads them, so a view built from code keeps aspect ratio
        // 0 and optimize false until setAspectRatio is called.
        if (attrs != null) {
            getAspectRatio(context, attrs);
        }
    }

    private void loadImage(final Context context, final ImageModel model, ImageView image, int width, int height, final boolean forceGradient, final boolean ignoreGradient) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Counts as mobile only when a network is active, connected and of mobile type; with no
        // network, full quality is requested.
        boolean isMobile = (activeNetwork != null && activeNetwork.isConnected()) && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

        int quality = 100;
        if (isMobile) {
            quality = 65;
        }

        if (model != null && model.getUri() != null && image != null) {
            StringBuilder uri = new StringBuilder(model.getUri());
            // Example: a 1080x608 view on mobile requests the uri followed by ?w=1080&h=608&q=65.
            if (optimize) {
                uri.append("?w=").append(width)
                        .append("&h=").append(height)
                        .append("&q=").append(quality);
            }
            // Overlays and gradient are set up only after a successful load; a failed load leaves
            // them null and only logs.
            ImageUtilsKt.centerCropImage(image, uri.toString(), new Callback() {
                @Override
                public void onSuccess() {
                    setupOverlays(context, model, forceGradient, ignoreGradient);
                }

                @Override
                public void onError(Exception ex) {
                    Timber.e("Image Failed to load");
                }
            });
        }
    }

    public void addGradientHeight(int gradientHeight) {
        // Adds to the band height rather than replacing it, so repeated calls keep growing it
        // until clearGradientHeight.
        this.gradientHeight += gradientHeight;
    }

    public void clearGradientHeight() {
        gradientHeight = 0;
    }

    private void setupOverlays(Context context, ImageModel model, boolean forceGradient, boolean ignoreGradient) {
        overlays = model.getOverlays();
        // The gradient is taken only when not ignored and the model shows it or forceGradient is
        // set; otherwise it stays null, as setImage left it.
        if (!ignoreGradient && (model.isShowGradient() || forceGradient)) {
            gradient = model.getGradient();
        }

        if (gradient != null) {
            // Move the alpha from the end (#RRGGBBAA) to the front (#AARRGGBB)
            if (!gradient.startsWith("#")) {
                gradient = "#" + gradient;
            }
            // Needs at least nine characters after the # prefix, or substring throws; for example
            // ff000080 becomes #80ff0000.
            gradient = gradient.substring(0, 1) + gradient.substring(7, 9) + gradient.substring(1, 7);

            // The shader runs over a unit height from transparent_white at the top to the parsed
            // color at the bottom; onDraw scales it to the band.
            shader = new LinearGradient(
                    0, 0, 0, 1,
                    ContextCompat.getColor(context, R.color.transparent_white),
                    Color.parseColor(gradient),
                    Shader.TileMode.CLAMP
            );
        }
        // Forces a redraw because the image is already showing before the overlays exist.
        invalidate();
    }

    public void setImage(ImageModel model) {
        setImage(model, false);
    }

    public void setImage(ImageModel model, boolean forceGradient) {
        setImage(model, forceGradient, false);
    }

    public void setImage(ImageModel model, boolean forceGradient, boolean ignoreGradient) {
        imageModel = model;
        this.forceGradient = forceGradient;
        this.ignoreGradient = ignoreGradient;
        // Clearing overlays and gradient stops the previous image's decorations from drawing.
        // requestLayout leads to onLayout, which does the load.
        needReloadImage = true;
        overlays = null;
        gradient = null;
        requestLayout();
    }

    public void setImageNoGradient(ImageModel model) {
        setImage(model, false, true);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlays != null) {
            for (OverlayModel item : overlays) {
                // Transparency is a percent: 50 gives 50*255/100 = 127 with integer division.
                paint.setAlpha(item.getTransparency() * 255 / 100);
                float left = 0f;
                float right = getWidth();
                float top = 0f;
                float bottom = getHeight();
                // Overlay width and height are percentages of the view size.
                float width = getWidth() * item.getWidth() / 100f;
                float height = getHeight() * item.getHeight() / 100f;
                // Each corner narrows the full-view rectangle to the overlay size anchored at that
                // corner; a corner matching no case draws over the whole view.
                switch (item.getCorner()) {
                    case top_left:
                        right = left + width;
                        bottom = top + height;
                        break;
                    case top_right:
                        left = right - width;
                        top = 0;
                        bottom = top + height;
                        break;
                    case bottom_left:
                        left = 0;
                        top = bottom - height;
                        right = left + width;
                        break;
                    case bottom_right:
                        left = right - width;
                        top = bottom - height;
                        break;
                }
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
        // Draws only with a positive band height, a parsed gradient, and a model that shows
        // gradients or a forced gradient.
        if (gradientHeight > 0 && gradient != null && (imageModel.isShowGradient() || forceGradient)) {
            if (gradientHeightRule != null && gradientHeightRule.equals(ModelViewType.GradientHeight.FIFTY_PERCENT)) {
                gradientHeight = getHeight() / 2;
            }
            // Scaling the unit shader by the band height and shifting it down makes the fade fill
            // the bottom band; for example, view height 600 and band 200 cover y 400 to 600.
            matrix.setScale(1, gradientHeight);
            matrix.postTranslate(0, (float) getHeight() - gradientHeight);
            shader.setLocalMatrix(matrix);
            paint2.setShader(shader);
            canvas.drawRect((float) 0, (float) getHeight() - gradientHeight, (float) getWidth(), (float) getHeight(), paint2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skips image loading in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        // Reloads on a bounds change or after setImage, passing the current size so the URL query
        // matches the laid-out bounds.
        if (changed || needReloadImage) {
            needReloadImage = false;
            loadImage(getContext(), imageModel, this, getWidth(), getHeight(), forceGradient, ignoreGradient);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no positive ratio, normal ImageView measuring applies.
        if (aspectRatio > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            switch (widthMode) {
                // An exact width is kept; AT_MOST caps the derived width by the offered size;
                // UNSPECIFIED takes the derived width as is.
                case MeasureSpec.EXACTLY:
                    break;
                case MeasureSpec.AT_MOST:
                    widthSize = Math.min(getAspectRatioWidth(widthSize, heightSize), widthSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    widthSize = getAspectRatioWidth(widthSize, heightSize);
                    break;
            }
            // when the height is derived from the width, it follows the aspect ratio in every mode
            if (!modHeight && heightMode != MeasureSpec.UNSPECIFIED) {
                // With modHeight off, an exact height is kept and AT_MOST resolves to the offered
                // height itself.
                if (heightMode == MeasureSpec.AT_MOST) {
                    heightSize = Math.min(getAspectRatioHeight(widthSize, heightSize), heightSize);
                }
            } else {
                // Reached when height derives from width or when the height spec is unspecified;
                // the result is capped at getMaxHeight when a positive maximum is set.
                heightSize = getAspectRatioHeight(widthSize, heightSize);
                if (getMaxHeight() > 0 && heightSize > getMaxHeight()) {
                    heightSize = getMaxHeight();
                }
            }
            setMeasuredDimension(widthMode | widthSize, heightMode | heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
