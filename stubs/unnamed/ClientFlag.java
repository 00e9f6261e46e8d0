// Stand-in for a Play-services ads string flag: a key and its default value.
package unnamed;

public final class ClientFlag {
    public final String key;
    public final String defaultValue;

    public ClientFlag(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return defaultValue;
    }
}
