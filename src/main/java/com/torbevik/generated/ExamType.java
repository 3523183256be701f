/*
 * The five exam kinds that the exam controller takes in enter and returns from examType.
 */
package com.torbevik.generated;

public enum ExamType {
	ONLINE,
	OFFLINE,
	HISTORY,
	OFFLINE_FROM_TD,
	ONLINE_SUPPORT
}
