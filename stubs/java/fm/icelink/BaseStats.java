// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

/** What every statistics record has: an id, a timestamp and a JSON form of its fields. */
public abstract class BaseStats {
    String id;
    Date timestamp = new Date();

    public String getId() { return id; }

    public Date getTimestamp() { return timestamp; }

    public String toJson() {
        StringBuilder sb = new StringBuilder("{");
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(this);
                    if (sb.length() > 1) sb.append(',');
                    sb.append(JsonSerializer.serializeString(f.getName())).append(':').append(json(v));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return sb.append('}').toString();
    }

    private static String json(Object v) {
        if (v instanceof BaseStats) return ((BaseStats) v).toJson();
        if (v instanceof Number || v instanceof Boolean) return String.valueOf(v);
        if (v != null && v.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(v); i++) sb.append(i > 0 ? "," : "").append(json(Array.get(v, i)));
            return sb.append(']').toString();
        }
        return JsonSerializer.serializeString(v == null ? null : String.valueOf(v));
    }
}
