package app.loader;

import android.content.res.AssetManager;

/**
 * Creates a fetcher for one asset path, read through the given AssetManager.
 */
public interface AssetFetcherFactory {
    fetchers.Fetcher createAssetFetcher(AssetManager manager, String assetStr);
}
