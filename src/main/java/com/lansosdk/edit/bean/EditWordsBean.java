/*
 * One recognised subtitle line: its words, start and end times and the width it takes on the
 * thumbnail strip, plus the checked state of its row in the subtitle editor.
 */
package com.lansosdk.edit.bean;

public class EditWordsBean {
	public StringBuffer words = new StringBuffer();
	public float bgTime;
	public float edTime;
	public float width;
	private boolean check;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
