// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class HttpTransferFactory {
    public static HttpTransfer getHttpTransfer() {
        return new HttpTransfer();
    }
}
