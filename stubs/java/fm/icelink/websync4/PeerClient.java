// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.websync4;

import java.util.HashMap;

/** Another client in the conference, with the records it bound. */
public class PeerClient {
    private final String instanceId;
    private final HashMap<String, Record> boundRecords;

    public PeerClient(String instanceId, HashMap<String, Record> boundRecords) {
        this.instanceId = instanceId;
        this.boundRecords = boundRecords;
    }

    public String getInstanceId() { return instanceId; }

    public HashMap<String, Record> getBoundRecords() { return boundRecords; }
}
