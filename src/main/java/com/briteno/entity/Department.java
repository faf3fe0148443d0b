/*
 * Holds a department's id, title and type, set through setters; the class itself offers no
 * getters.
 */
package com.briteno.entity;

public class Department {

	// id
	private int _id;

	// 大分类名称
	private String dtitle;

	// 类型
	private int type;

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setDtitle(String dtitle) {
		this.dtitle = dtitle;
	}

	public void setType(int type) {
		this.type = type;
	}

}
