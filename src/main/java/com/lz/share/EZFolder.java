/*
 * Plain holder pairing a folder name with an int count, set and read through accessors without
 * checks.
 */
package com.lz.share;

/**
 * 卡上的一个文件夹，及其中的文件数
 * 
 * 
 */
public class EZFolder {
	private String name;
	private int count;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
