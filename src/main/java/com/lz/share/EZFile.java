/*
 * Data holder for one card file: an int type, name, byte-size as long, creation time as text, and
 * thumbnail and image URLs, set and read without checks.
 */
package com.lz.share;

/**
 * 卡上的一个文件（照片或视频）
 * 
 * 
 */
public class EZFile {
	private int type;
	private String name;
	private long size;
	private String createTime;
	private String thumbURL;
	private String imgURL;

	/**
	 * The int field is boxed on return, so this never yields null; an unset type reads as 0.
	 */
	public Integer getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getThumbURL() {
		return thumbURL;
	}

	public void setThumbURL(String uri) {
		this.thumbURL = uri;
	}

	public String getImgURL() {
		return imgURL;
	}

	public void setImgURL(String uri) {
		this.imgURL = uri;
	}
}
