// Stand-in for Glide's ModelLoader under a renamed name (with options.LoadOptions for its Options):
// builds the load data for a model, and tells which models it handles.
package app.loader;

import options.LoadOptions;

public interface DataLoader {

    LoadResult buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
