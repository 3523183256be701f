// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class ParseAssistant {
    public static long parseLongValue(String s) {
        return Long.parseLong(s.trim());
    }
}
