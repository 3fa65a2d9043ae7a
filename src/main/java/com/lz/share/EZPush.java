/*
 * Holds one push entry's name, image URI and integer status; getStatus boxes the int field, so it
 * never returns null.
 */
package com.lz.share;

public class EZPush {
	private String name;
	private String photoURI;
	private int pushStatus;
	public Integer getStatus(){
		return this.pushStatus;
	}
	
	public void setStatus(int status){
		this.pushStatus = status;
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImgURL(String uri) {
		this.photoURI = uri;
	}

	public String getImgURL() {
		return this.photoURI;
	}

}
