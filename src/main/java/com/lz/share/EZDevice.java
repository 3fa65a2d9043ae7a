/*
 * Plain holder for one device's network settings (SSID, auth, password, chanel and MAC), which
 * EZDeviceHandler fills from XML element text.
 */
package com.lz.share;

public class EZDevice {
	private String ssid;
	private String auth;
	private String password;
	/**
	 * Kept as an int; EZDeviceHandler converts the element text with Integer.valueOf before
	 * setting it.
	 */
	private int chanel;
	private String mac;

	public String getSSID() {
		return ssid;
	}

	public void setSSID(String ssid) {
		this.ssid = ssid;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getPass() {
		return password;
	}

	public void setPass(String pass) {
		this.password = pass;
	}

	public int getChanel() {
		return chanel;
	}

	public void setChanel(int chanel) {
		this.chanel = chanel;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
