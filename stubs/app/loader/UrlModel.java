// Stand-in for Glide's GlideUrl under a renamed name; it is the real class.
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;

public final class UrlModel extends GlideUrl {

    public UrlModel(String url) {
        super(url);
    }
}
