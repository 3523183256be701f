// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.ArrayList;

public final class ArrayListExtensions {
    public static <T> int getCount(ArrayList<T> list) {
        return list.size();
    }
}
