/*
 * Holds two independent integer statuses, push and update, each with its own getter and setter.
 */
package com.lz.share;

/**
 * 用于获取推送和更新的状态
 * 
 * 
 */
public class EZAction {
	// 推送状态
	private int pushStatus;
	// 更新状态
	private int updateStatus;

	public Integer pushStatus() {
		return this.pushStatus;
	}

	/**
	 * Sets the push status only.
	 */
	public void setStatus(int status) {
		this.pushStatus = status;
	}

	public int updateStatus() {
		return this.updateStatus;
	}
	public void setUpdateStatus(int status){
		this.updateStatus = status;
	}

}
