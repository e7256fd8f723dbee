package com.midevex.walldualphotoframes;

import android.graphics.BitmapFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the promo feed: one <app> element per app, with its <name>, its store <url> and the URL of
 * its icon <image>. MainActivity.apps is set only when the whole feed was read.
 */
public final class AppsXmlParser {

	/**
	 * Blocks on the network, so it must not run on the main thread. If any <app> lacks a <name>,
	 * <url> or <image>, item(0) is null and this throws, which leaves MainActivity.apps as it was.
	 */
	public final void parseXmlData(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		NodeList appNodes = document.getElementsByTagName("app");
		List<AppItem> items = new ArrayList<AppItem>();
		for (int i = 0; i < appNodes.getLength(); i++) {
			Element appElement = (Element) appNodes.item(i);
			AppItem item = new AppItem();
			item.setAppName(childText(appElement, "name"));
			item.setAppUrl(childText(appElement, "url"));
			InputStream imageIn = new URL(childText(appElement, "image")).openStream();
			try {
				// decodeStream gives null for data it cannot read, and the item then holds a null
				// image.
				item.setImage(BitmapFactory.decodeStream(imageIn));
			} finally {
				imageIn.close();
			}
			items.add(item);
		}
		// Set only after every item is built, so a failure partway through leaves the old list in
		// place.
		MainActivity.apps = items;
	}

	private static String childText(Element element, String tag) {
		// getElementsByTagName searches all descendants, not only direct children, and the first
		// match wins.
		return element.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
