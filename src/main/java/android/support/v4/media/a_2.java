/*
 * Holds a single static provider that is shared by the whole process and stays null until
 * assigned.
 */
package android.support.v4.media;

import wrapper.ProviderWrapper;

/** Process-wide holder of the ads repository that the ads initializer stores. */
public final class a_2 {
    public static ProviderWrapper adsRepositoryProvider;
}
