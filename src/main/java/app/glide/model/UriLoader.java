package app.glide.model;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import app.glide.load.Options2;
import app.glide.signature.ObjectKey;

/**
 * A general purpose ModelLoader for translating file, content and android.resource Uris into
 * data using a provided {@link UriFetcherFactory}.
 *
 * @param <Data> The type of data that can be obtained for the given URI (ie a
 * {@link ParcelFileDescriptor} or an {@link InputStream}).
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Schemes match by exact, case-sensitive string equality, so "FILE" or "Content" is not
     * handled. Every instance shares this set, and it cannot be changed after class load.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE)));

    /**
     * Sets the data type and how the Uri is opened. This loader adds only the scheme check and the
     * cache key.
     */
    private final UriFetcherFactory<Data> factory;

    /**
     * Constructor for loader capable of working with Uris defined in {@link ContentResolver}.
     *
     * @param opener The factory that builds fetchers for Uris.
     */
    public UriLoader(UriFetcherFactory<Data> opener) {
        factory = opener;
    }

    /**
     * Constructs a stream loader for the given {@link ContentResolver}.
     */
    public static class StreamLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        /**
         * Only the resolver reference is kept. Nothing is opened until a fetcher is built.
         */
        public StreamLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The registry argument is unused. This object is both the loader factory and the
            // fetcher factory, and each call wraps it in a new loader.
            return new UriLoader<>(this);
        }

        /**
         * Holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Constructs a file descriptor loader for the given {@link ContentResolver}.
     */
    public static class ParcelFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
                    UriFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public ParcelFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Constructs an asset file descriptor loader for the given {@link ContentResolver}.
     */
    public static final class AssetFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
                    UriFetcherFactory<AssetFileDescriptor> {

        private final ContentResolver contentResolver;

        public AssetFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options2 options) {
        // The key is the Uri alone and ignores width, height and options, so one Uri loaded at two
        // sizes shares a source key. Every call builds a new fetcher.
        return new LoadData<>(new ObjectKey(model), factory.buildFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        // getScheme() is null for a relative Uri, and the set holds no null, so such a Uri is
        // rejected.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Builds a {@link DataFetcher} that opens a Uri as the given data type.
     *
     * @param <Data> The data type (Stream or File Descriptor).
     */
    public interface UriFetcherFactory<Data> {
        /**
         * Called once per buildLoadData, so the same Uri can arrive many times. The factories here
         * return a fresh fetcher each time.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
