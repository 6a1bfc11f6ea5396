/*
 * Lets Glide load file, android.resource and content Uris. handles checks the scheme, and
 * buildLoadData keys the load on the Uri and takes its fetcher from the injected
 * UriFetcherFactory.
 */
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LocalUriLoader implements ModelLoader<Object, Object> {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "android.resource", "content"})));
    public final UriFetcherFactory fetcherFactory;

    public LocalUriLoader(UriFetcherFactory factory) {
        this.fetcherFactory = factory;
    }

    @Override
    public final LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The key and the fetcher depend on the Uri alone; width, height and options are not used.
        return new LoadData<>(new ObjectKey(uri), this.fetcherFactory.createFetcher(uri));
    }

    @Override
    public final boolean handles(Object model) {
        return LocalUriLoader.SCHEMES.contains(((Uri) model).getScheme());
    }
}
