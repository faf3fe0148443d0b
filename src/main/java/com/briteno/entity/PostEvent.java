package com.briteno.entity;

/**
 * Bus event for a favourite change: cmd 100 adds, 101 removes; id is the question's _id.
 */
public class PostEvent {

	private int cmd;

	private int id;

	public PostEvent(int cmd, int id) {
		this.cmd = cmd;
		this.id = id;
	}

	public int getCmd() {
		return cmd;
	}

	public int getId() {
		return id;
	}

}
