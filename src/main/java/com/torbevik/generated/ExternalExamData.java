/*
 * Mutable holder for an external checkup: type, comment, result unit, two result strings and a
 * list of file attachments. It is built empty or with every field, and changed through setters.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class ExternalExamData {
	
	String checkupType;

	String comment;

	String resultUnit;

	String result;

	String result1;

	ArrayList<FileAttachment> attachments;

	/**
	 * The no-argument constructor leaves every field null, attachments included, so readers must
	 * handle null before iterating.
	 */
	public ExternalExamData() {
	}

	public ExternalExamData(String checkupType,
		String comment,
		String resultUnit,
		String result,
		String result1,
		ArrayList<FileAttachment> attachments) {
		this.checkupType = checkupType;
		this.comment = comment;
		this.resultUnit = resultUnit;
		this.result = result;
		this.result1 = result1;
		// The given list is kept by reference, and getAttachments returns that same list, so a
		// caller's later changes to it show up here.
		this.attachments = attachments;
	}

	public String getCheckupType() {
		return checkupType;
	}

	public String getComment() {
		return comment;
	}

	public String getResultUnit() {
		return resultUnit;
	}

	public String getResult() {
		return result;

	}

	public String getResult1() {
		return result1;

	}

	public ArrayList<FileAttachment> getAttachments() {
		return attachments;

	}

	public void setCheckupType(String checkupType) {
		this.checkupType = checkupType;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setResultUnit(String resultUnit) {
		this.resultUnit = resultUnit;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResult1(String result1) {
		this.result1 = result1;
	}

	public void setAttachments(ArrayList<FileAttachment> attachments) {
		this.attachments = attachments;
	}

	/**
	 * Attachments print through the list's own toString, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "ExternalExamData" + "{" +
				"checkupType=" + checkupType + "," +
				"comment=" + comment + "," +
				"resultUnit=" + resultUnit + "," +
				"result=" + result + "," +
				"result1=" + result1 + "," +
				"attachments=" + attachments + "}";
	}
}
