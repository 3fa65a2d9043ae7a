/*
 * Fills one EZDevice from XML through SAX callbacks. startElement records the current element name
 * and empties the buffer. characters copies the buffered text into the field that matches ssid,
 * password, auth, chanel or mac. endElement clears the name, so text between elements is ignored.
 */
package com.lz.share;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EZDeviceHandler extends DefaultHandler {
	private EZDevice device;
	private String tagName = null;
	private StringBuilder text = new StringBuilder(); //同一元素的文字可能分几次送来

	public EZDeviceHandler(EZDevice device) {
		this.device = device;
	}

	public EZDevice getDevice() {
		return device;
	}

	@Override
	public void startDocument() throws SAXException {
		// A null device given to the constructor is created here, before any element is read.
		if (device == null) {
			device = new EZDevice();
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (tagName != null) {
			// The whole buffer is applied again on every chunk, so text arriving as "Ho" then "me"
			// sets "Ho" first and then "Home".
			String data = text.append(ch, start, length).toString();
			if (tagName.equals("ssid")) {
				device.setSSID(data);
			} else if (tagName.equals("password")) {
				device.setPass(data);
			} else if (tagName.equals("auth")) {
				device.setAuth(data);
			} else if (tagName.equals("chanel")) {
				device.setChanel(Integer.valueOf(data));
			} else if (tagName.equals("mac")) {
				device.setMac(data);
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (qName.equals("device")) {
			if (device == null) {
				device = new EZDevice();
			}
		}

		tagName = qName;
		text.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		tagName = null;
	}
}
