/*
 * Holder of a label, level, code and optional hint with getters only; the three-argument
 * constructor leaves hint null, so getHint callers must allow null.
 */
package ru.norvolin.OpenDiag;

class ValueItem {

	private String label;
	private int level;
	private String code;
	private String hint;
	
	ValueItem(String label, int level, String code) {
		this.label = label;
		this.level = level;
		this.code = code;
	}
	
	ValueItem(String label, String hint, int level, String code) {
		this.label = label;
		this.level = level;
		this.code = code;
		this.hint = hint;
	}
	
	String getLabel() {
		return label;
	}
	
	String getCode() {
		return code;
	}
	
	int getLevel() {
		return level;
	}
	
	String getHint() {
		return hint;
	}
}
