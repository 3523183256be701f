/*
 * Mutable record of one instruction with a code, an icon and instruction text. The no-argument
 * constructor leaves all three null until the setters fill them, while the three-argument
 * constructor sets them at once.
 */
package com.torbevik.generated;

public final class GeneralImpressionInstruction {
    String code;
    String icon;
    String instruction;

    public GeneralImpressionInstruction() {
    }

    public GeneralImpressionInstruction(String code, String icon, String instruction) {
        this.code = code;
        this.icon = icon;
        this.instruction = instruction;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Concatenation prints null fields as null; a fresh instance gives
     * GeneralImpressionInstruction{code=null,icon=null,instruction=null}.
     */
    @Override
    public String toString() {
        return "GeneralImpressionInstruction{" +
                "code=" + code +
                "," + "icon=" + icon +
                "," + "instruction=" + instruction +
                "}";
    }
}
