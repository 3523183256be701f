/*
 * Mutable holder that pairs a map of string parameters with a list of question entries, set
 * through the constructor or the setters and printed by toString.
 */
package com.torbevik.generated;

import java.util.HashMap;

public final class ScreenEntry {
	 /**
	  * Leaves both fields null until the setters are called, so the getters may return null.
	  */
	 public ScreenEntry() {
	 }

	 public ScreenEntry(
			 HashMap<String,String> params,
			 java.util.ArrayList<QuestionEntry> questions) {
		 this.params = params;
		 this.questions = questions;
	 }

	java.util.HashMap<String,String> params;
	 /**
	  * Returns the stored map itself, so changes the caller makes to it show up in this entry.
	  */
	 public HashMap<String,String> getParams() {
		 return params;
	 }

	java.util.ArrayList<QuestionEntry> questions;
	 public java.util.ArrayList<QuestionEntry> getQuestions() {
		 return questions;
	 }

	 public void setParams(HashMap<String,String> params) {
		 this.params = params;
	 }

	 public void setQuestions(java.util.ArrayList<QuestionEntry> questions) {
		 this.questions = questions;
	 }

	 @Override
	 public String toString() {
		 return "ScreenEntry{params=" + params + ",questions=" + questions + "}";
	 }

}
