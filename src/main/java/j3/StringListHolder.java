/*
 * Kept as given, not copied: index 0 is a name, index 1 its value, and so on.
 */
package j3;

import java.util.List;

/**
 * Alternating name and value entries.
 */
public final class StringListHolder {
    public final List<String> values;

    public StringListHolder(List<String> values) {
        this.values = values;
    }
}
