package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves only http and https URIs by turning them into a URL model. The delegate builds both the
 * key and the fetcher.
 */
public final class HttpUriLoader implements DataLoader {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final DataLoader loaderDelegate;

    public HttpUriLoader(DataLoader loader) {
        this.loaderDelegate = loader;
    }

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl glideUrl = new GlideUrl(((Uri) model).toString());
        return this.loaderDelegate.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        // Exact, case-sensitive scheme match. A URI without a scheme is not handled.
        return HttpUriLoader.SCHEMES.contains(((Uri) model).getScheme());
    }
}
