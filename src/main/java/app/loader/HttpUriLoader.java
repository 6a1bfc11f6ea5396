/*
 * Lets Glide load http and https Uri models. It turns each Uri into a GlideUrl built from its
 * string form and hands that to the wrapped loader, which does the actual loading.
 */
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader<Object, Object> {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader<Object, Object> loaderDelegate;

    public HttpUriLoader(ModelLoader<Object, Object> loader) {
        this.loaderDelegate = loader;
    }

    @Override
    public final LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return this.loaderDelegate.buildLoadData(new GlideUrl(((Uri) model).toString()), width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        // The scheme is compared exactly as Uri returns it, so a null scheme or an upper-case HTTP
        // is not handled. A model that is not a Uri fails the cast.
        return HttpUriLoader.SCHEMES.contains(((Uri) model).getScheme());
    }
}
