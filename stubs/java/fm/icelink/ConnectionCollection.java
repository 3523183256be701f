// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.ArrayList;
import java.util.List;

public class ConnectionCollection {
    private final List<Connection> items = new ArrayList<>();

    public synchronized void add(Connection c) { items.add(c); }

    public synchronized int getCount() { return items.size(); }

    public synchronized void removeAll() { items.clear(); }

    public void forEach(IAction2<Connection, Integer> action) {
        List<Connection> copy;
        synchronized (this) { copy = new ArrayList<>(items); }
        for (int i = 0; i < copy.size(); i++) action.invoke(copy.get(i), i);
    }

    public synchronized boolean any(IFunction1<Connection, Boolean> predicate) {
        for (Connection c : items) if (predicate.invoke(c)) return true;
        return false;
    }
}
