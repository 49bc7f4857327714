/*
 * Declares two decoding options that are read by key. One is a DecodeFormat created with
 * DecodeFormat.DEFAULT, and the other is a flag created with false, which StreamGifDecoder.handles
 * checks before treating a stream as a GIF.
 */
package app.decode;

import com.bumptech.glide.load.DecodeFormat;

import app.load.Option;

public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
