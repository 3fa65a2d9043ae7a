/*
 * Copies element text from a reply into an EZUtil. startElement records the tag and clears the
 * buffer, characters routes the text gathered so far by tag name, and endElement stops the
 * routing, so whitespace between elements is ignored.
 */
package com.lz.share;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EZUtilHandler extends DefaultHandler {

    private EZUtil cardUtil = null;
    private String tagName = null;
    private StringBuilder text = new StringBuilder(); //同一元素的文字可能分几次送来

    public EZUtilHandler(EZUtil util) {
        cardUtil = util;
    }

    public EZUtil getUtil() {
        return cardUtil;
    }

    @Override
    public void startDocument() throws SAXException {
        // A null EZUtil passed to the constructor is replaced here, and the new object is
        // reachable through getUtil.
        if (cardUtil == null) {
            cardUtil = new EZUtil();
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (tagName != null) {
            // Each chunk is appended and the setter re-run with all text so far, so the last call
            // for an element sets the complete value.
            String data = text.append(ch, start, length).toString();
            if (tagName.equals("time")) {
                cardUtil.setLatestFileCTime(Long.valueOf(data));
            } else if (tagName.equals("version")) {
                // Needs at least eight colon-separated parts and takes parts 1, 4 and 7:
                // 'a:1:b:c:2:d:e:3' gives core '1', resource '2' and speed '3'.
                String[] temps = data.split(":");
                if (temps.length > 7) { //文字未送完时还不够 8 段
                    cardUtil.setCoreVersion(temps[1]);
                    cardUtil.setResVersion(temps[4]);
                    cardUtil.setSpeed(temps[7]);
                }
            } else if (tagName.endsWith("name")) {
                cardUtil.setLatestFileName(data);
            }
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        tagName = qName;
        text.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        tagName = null;
    }
}
