// Stand-in for Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt) under a renamed
// name; hands on to it.
package app.collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
