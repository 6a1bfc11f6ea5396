/*
 * Holds the given FixedMap as is, in one public final field.
 */
package keys;

import maps.FixedMap;

/** The class-name keys of the app's view models. */
public final class KeyMap {
    public final FixedMap map;

    public KeyMap(FixedMap map) {
        this.map = map;
    }
}
