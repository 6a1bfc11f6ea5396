// Stand-in for Glide's ObjectKey (final there) under a renamed name: a cache key equal by its model,
// handing on to a real ObjectKey.
package keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

public final class ModelKey implements Key {
    private final ObjectKey key;

    public ModelKey(Object model) {
        this.key = new ObjectKey(model);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && key.equals(((ModelKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
