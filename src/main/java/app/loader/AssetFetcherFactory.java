/*
 * Creates a Glide DataFetcher for one asset path through an AssetManager.
 */
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher createAssetFetcher(AssetManager manager, String assetPath);
}
