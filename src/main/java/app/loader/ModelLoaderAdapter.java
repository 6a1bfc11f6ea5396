/*
 * Glide loader that hands the model itself to a DirectFetcher, keyed on the model. kind picks the
 * flavour: 0 accepts any model (the shared INSTANCE), 1 expects a File, and any other kind handles
 * nothing and builds null.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class ModelLoaderAdapter implements ModelLoader<Object, Object> {

    public static final ModelLoaderAdapter INSTANCE = new ModelLoaderAdapter(0);
    public final int kind;

    public ModelLoaderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        switch (this.kind) {
            case 0:
                return new LoadData<>(new ObjectKey(model), new DirectFetcher(model, 1));
            case 1:
                File file = (File) model;
                return new LoadData<>(new ObjectKey(file), new DirectFetcher(file, 0));

        }
        return null;
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // A model that is not a File throws ClassCastException here instead of returning
                // false.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }
}
