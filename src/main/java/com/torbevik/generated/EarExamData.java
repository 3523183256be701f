/*
 * Immutable holder of a single isLeft flag, set in the constructor and read by getIsLeft.
 */
package com.torbevik.generated;

public final class EarExamData {

	final boolean isLeft;

	public EarExamData(boolean isLeft) {
		this.isLeft = isLeft;
	}

	public boolean getIsLeft() {
		return isLeft;
	}

	@Override
	public String toString() {
		return "EarExamData" + "{" +
				"isLeft=" + isLeft + "}";
	}
}
