// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.websync4;

/** A record a client binds on the WebSync server: a key and a JSON value. */
public class Record {
    private final String key;
    private final String valueJson;

    public Record(String key, String valueJson) {
        this.key = key;
        this.valueJson = valueJson;
    }

    public String getValueJson() { return valueJson; }

    @Override
    public String toString() { return key + "=" + valueJson; }
}
