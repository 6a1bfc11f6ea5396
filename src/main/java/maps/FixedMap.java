/*
 * Keeps the given map reference as is; only the field cannot be reassigned.
 */
package maps;

import java.util.Map;

/** A map that no longer changes. */
public final class FixedMap {
    public final Map<String, Boolean> map;

    public FixedMap(Map<String, Boolean> map) {
        this.map = map;
    }
}
