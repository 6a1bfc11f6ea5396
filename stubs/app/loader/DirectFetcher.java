// Glide's fetchers for ModelLoaderAdapter, merged: kind 0 reads a File into a ByteBuffer
// (ByteBufferFileLoader's, handing on to Glide's ByteBufferUtil); any other kind hands on the model
// itself (UnitModelLoader's). Glide's own two are package-private, so this one stays.
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class DirectFetcher implements DataFetcher<Object> {
    private final Object model;
    private final int kind;

    public DirectFetcher(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        if (kind != 0) {
            callback.onDataReady(model);
            return;
        }
        try {
            callback.onDataReady(ByteBufferUtil.fromFile((File) model));
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Object> getDataClass() {
        return (Class<Object>) (kind == 0 ? ByteBuffer.class : model.getClass());
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
