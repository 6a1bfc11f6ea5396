package app.loader;

import android.net.Uri;

/**
 * Creates a fetcher for a single URI. LocalUriLoader uses it to read the URIs it accepts.
 */
public interface UriFetcherFactory {

    fetchers.Fetcher createFetcher(Uri uri);
}
