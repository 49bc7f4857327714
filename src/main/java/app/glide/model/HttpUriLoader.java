/*
 * Adapts http and https Uri models to a loader that takes FetchRequest models, so network Uris use
 * whatever loader the registry binds for FetchRequest. The factory gets that delegate from the
 * registry at build time and wraps it. buildLoadData converts each Uri to its string form and
 * passes width, height and options through unchanged.
 */
package app.glide.model;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import app.glide.load.Options2;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    private final ModelLoader<FetchRequest, Data> glideUrlLoader;
    /**
     * Scheme matching is exact and case-sensitive, and a null scheme is not contained, so handles
     * returns false for it.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public HttpUriLoader(ModelLoader<FetchRequest, Data> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height,
            Options2 options) {
        FetchRequest fetchRequest = new FetchRequest(model.toString());
        return glideUrlLoader.buildLoadData(fetchRequest, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for {@link HttpUriLoader}s.
     */
    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry factories) {
            return new HttpUriLoader<>(factories.build(FetchRequest.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
