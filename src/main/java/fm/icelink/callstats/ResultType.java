/*
 * Labels an outcome as Success (1) or Error (2) and turns those numbers back into constants
 * through a lookup filled once when the enum loads.
 */
package fm.icelink.callstats;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

enum ResultType
{
    Success(1),
    Error(2);

    private final int value;

    private static final Map<Integer, ResultType> lookup = new HashMap<Integer, ResultType>();

    static {
        for (ResultType val : EnumSet.allOf(ResultType.class)) {
            lookup.put(val.getAssignedValue(), val);
        }
    }

    ResultType(int value) {
        this.value = value;
    }

    public int getAssignedValue() {
        return this.value;
    }

    public static ResultType getByAssignedValue(int value) {
        // Any other number, such as 0 or 3, returns null.
        return lookup.get(value);
    }
}
