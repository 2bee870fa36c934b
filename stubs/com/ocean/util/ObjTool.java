// Stand-in for the unavailable com.ocean.util.ObjTool helper.
package com.ocean.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjTool {

    /** False for null, an empty String, an empty collection, map or array; true otherwise. */
    public static boolean isNotNull(Object o) {
        if (o == null) return false;
        if (o instanceof CharSequence) return ((CharSequence) o).length() > 0;
        if (o instanceof Collection) return !((Collection<?>) o).isEmpty();
        if (o instanceof Map) return !((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) > 0;
        return true;
    }
}
