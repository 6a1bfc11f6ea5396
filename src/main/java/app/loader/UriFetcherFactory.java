/*
 * Creates the Glide DataFetcher that LocalUriLoader uses for a Uri.
 */
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {

    DataFetcher createFetcher(Uri uri);
}
