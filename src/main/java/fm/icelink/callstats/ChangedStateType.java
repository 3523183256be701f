/*
 * Numbers the four kinds of connection state change with fixed codes 1 to 4, and maps a code back
 * to its constant.
 */
package fm.icelink.callstats;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

enum ChangedStateType
{
    SignalingState(1),
    ConnectionState(2),
    IceConnectionState(3),
    IceGatheringState(4);

    /**
     * Filled once at class load from every constant; a code outside 1 to 4, such as 0, looks up
     * null.
     */
    private static final Map<Integer, ChangedStateType> lookup = new HashMap<Integer, ChangedStateType>();
    static
    {
        for (ChangedStateType item : EnumSet.allOf(ChangedStateType.class)) {
            lookup.put(item.getAssignedValue(), item);
        }
    }

    private final int value;
    ChangedStateType(int value) { this.value = value; }

    public int getAssignedValue()
    {
        return value;
    }

    public static ChangedStateType getByAssignedValue(int assignedValue)
    {
        return lookup.get(assignedValue);
    }
}
