/*
 * Holds an id, a node and a speed value as public fields.
 */
package com.lansosdk.edit.bean;

public class EditSpeedBean {
	public int id;
	public int node;
	public double speed;

	public EditSpeedBean() {
		super();
	}

}
