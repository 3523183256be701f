/*
 * Immutable record of one point: integer x and y, float ratioX and ratioY, instruction and
 * sub-instruction text, and a name, all set once in the constructor and read through getters.
 */
package com.torbevik.generated;

public final class DotEntry {

	final int x;

	final int y;

	/**
	 * Stored exactly as given; the constructor applies no range check to either ratio.
	 */
	final float ratioX;

	final float ratioY;

	final String instruction;

	final String subInstruction;

	final String name;

	public DotEntry(int x,
		int y,
		float ratioX,
		float ratioY,
		String instruction,
		String subInstruction,
		String name) {
		this.x = x;
		this.y = y;
		this.ratioX = ratioX;
		this.ratioY = ratioY;
		this.instruction = instruction;
		this.subInstruction = subInstruction;
		this.name = name;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public float getRatioX() {
		return ratioX;

	}

	public float getRatioY() {
		return ratioY;

	}

	public String getInstruction() {
		return instruction;

	}

	public String getSubInstruction() {
		return subInstruction;

	}

	public String getName() {
		return name;
	}

	/**
	 * Prints every field; null strings appear as null through string concatenation.
	 */
	@Override
	public String toString() {
		return "DotEntry" + "{" +
				"x=" + x + "," +
				"y=" + y + "," +
				"ratioX=" + ratioX + "," +
				"ratioY=" + ratioY + "," +
				"instruction=" + instruction + "," +
				"subInstruction=" + subInstruction + "," +
				"name=" + name + "}";
	}
}
