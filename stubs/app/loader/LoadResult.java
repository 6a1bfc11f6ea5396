// Stand-in for Glide's ModelLoader.LoadData under a renamed name; it is the real class (key and
// fetcher).
package app.loader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public final class LoadResult extends ModelLoader.LoadData<Object> {

    @SuppressWarnings("unchecked")
    public LoadResult(Key sourceKey, DataFetcher fetcher) {
        super(sourceKey, fetcher);
    }
}
