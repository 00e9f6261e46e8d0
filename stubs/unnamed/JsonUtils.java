// Stand-in for OMID's JSON helper: deep equality of two objects.
package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonUtils {
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object x = a.opt(key);
            Object y = b.opt(key);
            boolean same = x instanceof JSONObject && y instanceof JSONObject
                    ? isEqual((JSONObject) x, (JSONObject) y) : b.has(key) && String.valueOf(x).equals(String.valueOf(y));
            if (!same) {
                return false;
            }
        }
        return true;
    }
}
