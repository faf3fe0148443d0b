package com.briteno.entity;

import java.io.Serializable;

/**
 * One exam question; Serializable so it can travel in the "que" intent extra.
 */
public class Question implements Serializable {

	private static final long serialVersionUID = 1L;

	private int _id;

	// 所属专业
	private int sid;

	// 题目
	private String topic;

	// 答案
	private String answer;

	// 备注
	private String remark;

	// 1 收藏, 0 未收藏
	private int favorite;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

}
