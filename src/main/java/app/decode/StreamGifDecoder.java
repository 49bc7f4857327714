/*
 * Decodes an InputStream into an IssueArticle2 by delegating to a decoder that works on a
 * ByteBuffer. handles accepts a stream only when animation is not disabled and the header parsers
 * report GIF. decode then copies the whole stream into memory, wraps it, and passes width, height
 * and options on unchanged. The parser list and array pool are used only for the type check.
 */
package app.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import app.load.Options2;
import app.load.ResourceDecoder;
import app.pool.ArrayPool;

import app.resource.ValueHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A {@link ResourceDecoder} that reads the whole stream into a buffer and hands it to the
 * byte buffer based decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, IssueArticle2> {

    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, IssueArticle2> gifDecoder;
    private final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer,
            IssueArticle2> gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options2 options) throws IOException {
        // The option test comes first, so when DISABLE_ANIMATION is true the header is never read
        // and false is returned.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public ValueHolder<IssueArticle2> decode(InputStream source, int width, int height, Options2 options)
            throws IOException {
        byte[] data = readStream(source);
        // A null from readStream means the read failed, and decode returns null instead of
        // throwing.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    private static byte[] readStream(InputStream is) {
        // Reads in 16384-byte chunks into a growable buffer. For example, a 40000-byte stream
        // takes reads of 16384, 16384 and 7232 bytes before read returns -1.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            int len;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byteBuffer.flush();
        } catch (IOException e) {
            // Read errors are logged at WARN only when that tag is loggable, then reported to the
            // caller as null.
            if (Log.isLoggable(StreamGifDecoder.class.getSimpleName(), Log.WARN)) {
                Log.w(StreamGifDecoder.class.getSimpleName(), "Error reading data from stream", e);
            }
            return null;
        }
        return byteBuffer.toByteArray();
    }
}
