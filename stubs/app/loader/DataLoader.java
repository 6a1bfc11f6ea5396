// Stand-in for Glide's ModelLoader under a renamed name:
// builds the load data for a model, and tells which models it handles.
package app.loader;

import com.bumptech.glide.load.Options;

public interface DataLoader {

    LoadResult buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
