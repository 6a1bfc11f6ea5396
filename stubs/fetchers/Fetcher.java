// Stand-in for Glide's DataFetcher under a renamed name; it is the real interface.
package fetchers;

import com.bumptech.glide.load.data.DataFetcher;

public interface Fetcher<T> extends DataFetcher<T> {
}
