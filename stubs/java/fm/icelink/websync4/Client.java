// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.websync4;

import fm.icelink.Connection;
import fm.icelink.Future;
import fm.icelink.IAction2;
import fm.icelink.IFunction1;
import fm.icelink.License;
import fm.icelink.Promise;

import java.util.HashMap;

/**
 * A WebSync 4 client with the IceLink conference extension: it keeps the records it binds and
 * joins a conference channel, where each remote client gets a connection from onRemoteClient.
 * Joining is IceLink signalling and needs a licence, so it fails as unlicensed.
 */
public class Client {
    private final String requestUrl;
    private final String domainKey;
    private final HashMap<String, Record> boundRecords = new HashMap<>();

    public Client(String requestUrl, String domainKey) {
        this.requestUrl = requestUrl;
        this.domainKey = domainKey;
    }

    public void bind(String key, String valueJson) {
        boundRecords.put(key, new Record(key, valueJson));
    }

    public Future<Object> joinConference(String channel, IFunction1<PeerClient, Connection> onRemoteClient, IAction2<String, String> onReceivedText) {
        return Promise.wrapPromise(() -> {
            License.verify();
            return Promise.resolveNow();
        });
    }

    /** Nothing was joined, so there is nothing to leave. */
    public Future<Object> leaveConference(String channel) {
        return Promise.resolveNow();
    }

    public void reconnectRemoteClient(PeerClient remoteClient, Connection connection) {
        License.verify();
    }
}
