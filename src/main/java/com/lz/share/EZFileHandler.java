/*
 * Collects photo entries from XML into a list of EZFile through SAX callbacks. A photo start tag
 * creates a new EZFile whose type comes from its type attribute. Text of the name, fileSize,
 * createTime, thumbURL and imgURL children fills its fields, and the photo end tag appends it to
 * the list. Those children must sit inside a photo, the only place currentPhoto is set.
 */
package com.lz.share;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 获取xml方式解析
 * 
 * 
 */
public class EZFileHandler extends DefaultHandler {
	/**
	 * The caller's list is appended to directly; a null list is replaced at document start.
	 */
	private List<EZFile> photos = null;
	private EZFile currentPhoto;
	private String tagName = null;
	private StringBuilder text = new StringBuilder(); //同一元素的文字可能分几次送来

	public EZFileHandler(List<EZFile> listPhoto) {
		photos = listPhoto;
	}

	public List<EZFile> getPhotos() {
		return this.photos;
	}

	@Override
	public void startDocument() throws SAXException {
		if (photos == null) {
			photos = new ArrayList<EZFile>();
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
			String data = text.append(ch, start, length).toString();
			if (tagName.equals("name"))

			{
				currentPhoto.setName(data);
			} else if (tagName.equals("fileSize"))

			{
				currentPhoto.setSize(Long.parseLong(data));
			} else if (tagName.equals("createTime"))

			{
				currentPhoto.setCreateTime(data);
			} else if (tagName.equals("thumbURL"))

			{
				currentPhoto.setThumbURL(data);
			} else if (tagName.equals("imgURL")) {
				currentPhoto.setImgURL(data);
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (qName.equals("photo")) {
			currentPhoto = new EZFile();
			// A missing type attribute gives parseInt(null), which throws NumberFormatException.
			currentPhoto.setType(Integer.parseInt(atts.getValue("type")));
		}

		tagName = qName;
		text.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		if (name.equals("photo")) {
			photos.add(currentPhoto);
			currentPhoto = null;
		}
		tagName = null;
	}
}
