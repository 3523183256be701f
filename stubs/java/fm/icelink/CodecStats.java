// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class CodecStats extends BaseStats {
    int clockRate;
    CodecType codecType;
    String name;
    int payloadType;

    public int getClockRate() { return clockRate; }
    public CodecType getCodecType() { return codecType; }
    public String getName() { return name; }
    public int getPayloadType() { return payloadType; }
}
