package e.a.g1;

import java.util.List;
import java.util.Map;

/** Stand-in for gRPC (not served here): JsonUtil, typed reads from parsed JSON maps. */
public final class g1 {
    private g1() { }

    /** getList */
    public static List<?> b(Map<String, ?> obj, String key) {
        Object value = obj.get(key);
        if (value == null) return null;
        if (!(value instanceof List)) throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", value, key, obj));
        return (List<?>) value;
    }

    /** checkObjectList */
    @SuppressWarnings("unchecked")
    public static List<Map<String, ?>> a(List<?> rawList) {
        for (Object item : rawList) {
            if (!(item instanceof Map)) throw new ClassCastException(String.format("value %s for idx %d in %s is not object", item, rawList.indexOf(item), rawList));
        }
        return (List<Map<String, ?>>) rawList;
    }

    /** getString */
    public static String g(Map<String, ?> obj, String key) {
        Object value = obj.get(key);
        if (value == null) return null;
        if (!(value instanceof String)) throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not String", value, key, obj));
        return (String) value;
    }

    /** getObject */
    @SuppressWarnings("unchecked")
    public static Map<String, ?> f(Map<String, ?> obj, String key) {
        Object value = obj.get(key);
        if (value == null) return null;
        if (!(value instanceof Map)) throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not object", value, key, obj));
        return (Map<String, ?>) value;
    }
}
