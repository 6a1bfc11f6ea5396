/*
 * Collects String-to-Boolean entries in Dagger's internal map builder, presized to the expected
 * count. put returns this for chaining, and build wraps the result in a FixedMap.
 */
package collect;

import maps.FixedMap;

/** Collects a map of known size, then fixes it. */
public final class MapBuilder {
    private final dagger.internal.MapBuilder<String, Boolean> builder;

    public MapBuilder(int expectedSize) {
        builder = dagger.internal.MapBuilder.newMapBuilder(expectedSize);
    }

    public MapBuilder put(String key, Boolean value) {
        builder.put(key, value);
        return this;
    }

    public FixedMap build() {
        return new FixedMap(builder.build());
    }
}
