// Stand-in for the Play-services ads flag store: server-set values, else each flag's default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClientFlagStore {
    public final Map<String, String> values = new HashMap<>();

    public String get(ClientFlag flag) {
        String value = values.get(flag.key);
        return value != null ? value : flag.get();
    }
}
