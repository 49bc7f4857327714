/*
 * Supplies a Bitmap resource from an ImageSource by wrapping the source's frame together with the
 * pool given at construction.
 */
package app.decode;

import android.graphics.Bitmap;

import app.bitmap.BitmapResource;
import app.image.ImageSource;
import app.load.Options2;
import app.load.ResourceDecoder;
import app.pool.BitmapPool;
import app.resource.ValueHolder;

/**
 * Decodes an {@link ImageSource} into a Bitmap resource backed by the given pool.
 */
public final class FileBitmapDecoder implements ResourceDecoder<ImageSource, Bitmap> {

    private final BitmapPool pool;

    @Override
    public boolean handles(ImageSource source, Options2 options) {
        // Accepts every source, whatever the options.
        return true;
    }

    public FileBitmapDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public ValueHolder<Bitmap> decode(ImageSource source, int width, int height, Options2 options) {
        // width, height and options are not consulted, so the result depends only on getFrame and
        // the pool.
        return BitmapResource.obtain(source.getFrame(), pool);
    }
}
