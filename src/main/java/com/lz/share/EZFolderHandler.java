/*
 * Collects folder entries from a SAX parse: each folder element starts a new EZFolder, its name
 * and count children fill it, and the closing folder tag appends it to the list given to the
 * constructor, or to a new list made in startDocument when that was null.
 */
package com.lz.share;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 获取文件夹列表 xml方式解析
 * 
 * 
 */
public class EZFolderHandler extends DefaultHandler {
	private List<EZFolder> folders = null;
	private EZFolder currentFolder;
	/**
	 * Holds the element whose text is being read; it is cleared at every end tag, so whitespace
	 * between elements is never assigned.
	 */
	private String tagName = null;
	private StringBuilder text = new StringBuilder(); //同一元素的文字可能分几次送来

	public EZFolderHandler(List<EZFolder> listFolder) {
		folders = listFolder;
	}

	public List<EZFolder> getFolders() {
		return this.folders;
	}

	@Override
	public void startDocument() throws SAXException {
		if (folders == null) {
			folders = new ArrayList<EZFolder>();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (tagName != null && currentFolder != null) {
			// Re-reads the whole buffer on each call, so when text arrives in pieces the last call
			// sets the full value, e.g. "12" then "3" gives count 123.
			String data = text.append(ch, start, length).toString();
			if (tagName.equals("name")) {
				currentFolder.setName(data);
			} else if (tagName.equals("count")) {
				currentFolder.setCount(Integer.parseInt(data));
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (qName.equals("folder")) {
			currentFolder = new EZFolder();
		}

		tagName = qName;
		text.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		if (name.equals("folder")) {
			folders.add(currentFolder);
			currentFolder = null;
		}
		tagName = null;
	}
}
