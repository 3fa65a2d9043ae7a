/*
 * SAX handler that turns <action> elements into EZAction objects added to a list, reading the
 * integer text of pushStatus into setStatus and of updateStatus into setUpdateStatus. startElement
 * opens an action and records the tag, characters parses text only while both are set, and
 * endElement appends the action and clears the state. The list passed in is filled in place, and
 * startDocument supplies a new one if it was null.
 */
package com.lz.share;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 推送和更新状态 xml方式解析
 * 
 * 
 */
public class EZActionHandler extends DefaultHandler {
	private List<EZAction> actions = null;
	private EZAction currentAction;
	private String tagName = null;

	public EZActionHandler(List<EZAction> listAction) {
		actions = listAction;
	}

	@Override
	public void startDocument() throws SAXException {
		if (actions == null) {
			actions = new ArrayList<EZAction>();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (tagName != null && currentAction != null) {
			String data = new String(ch, start, length);
			if (tagName.equals("pushStatus")) {
				currentAction.setStatus(Integer.parseInt(data));
			} else if (tagName.equals("updateStatus")) {
				currentAction.setUpdateStatus(Integer.parseInt(data));
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (qName.equals("action")) {
			currentAction = new EZAction();
		}

		tagName = qName;
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		if (name.equals("action")) {
			actions.add(currentAction);
			currentAction = null;
		}
		// Clearing the tag on every close keeps whitespace between a closing tag and the next
		// opening tag from reaching Integer.parseInt as a status.
		tagName = null;
	}
}
