/*
 * Parses a VAST-style ad XML stream into an AdSession. Each InLine element becomes a placement
 * whose Impression text names it, and each Creative under its Creatives element adds a queue item.
 * A Linear child gives that item a creative with a duration, tracking URLs by event and a media
 * URL; a NonLinearAds child gives it an action with a static resource URL, a click-through label
 * and a suggested duration. Helpers convert H:M:S text to seconds and pick the first non-blank
 * text node. The log helpers write only while AdSharedState.enabled is set.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class VastParser {
	public AdData data;
	public ArrayList items;

	/**
	 * Turns "H:M:S" into seconds: "01:02:03" gives 3723, and the fraction of "00:00:05.500" is
	 * dropped. The first part is always hours, so "90" gives 324000; parts past the third are
	 * ignored. An empty string or a part like "10%" throws NumberFormatException.
	 */
	public static int parseDuration (String s){
		int answer = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		int i = 0;
		// The parts are taken in order as hours, minutes and seconds, counted by i.
		for (String ss: s.split(":")){
			if (i==0){
				hour = Integer.parseInt(ss);
			}else if (i== 1){
				minute = Integer.parseInt(ss);
			}else if (i==2){
				// Seconds go through Float so that "05.500" is accepted, and the cast then
				// truncates it to 5.
				second = (int) Float.parseFloat(ss);
			}
			++i;
		}

		answer = second+(minute*60)+ (hour *	60*60); return answer;
	}

	/**
	 * Returns the trimmed value of the first node whose trimmed value is not empty, or "" when
	 * there is none.
	 */
	public static String getText (NodeList rootList) {

		String ans = "";

		for (int y=0; y< rootList.getLength(); y++){
			// For children ["\n  ", "00:00:30"] the blank first node is skipped and "00:00:30" is
			// returned.
			if (!"".equalsIgnoreCase(rootList.item(y).getNodeValue().trim())){
				ans = rootList.item(y).getNodeValue().trim();
				break;
			}
		}

		return ans;
	}

	/**
	 * Builds a DOM from the whole stream. XML or I/O errors pass on to the caller, and an input
	 * without any InLine element throws TaggedException.
	 */
	public static void parse (InputStream ins, AdSession session) throws IOException, ParserConfigurationException, SAXException, TaggedException {

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		builderFactory.setIgnoringElementContentWhitespace(true);
		// the ad XML comes from outside, so external entities are not resolved
		try {
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// this parser does not offer these features
		}
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		Document document = builder.parse(ins);
		// Normalizing merges adjacent text nodes, so getText sees one node for each run of text.
		document.normalize();

		// InLine elements are found at any depth, in document order, and their names must match
		// exactly.
		NodeList rootList = document.getElementsByTagName("InLine");

		if (rootList == null){
			throw new TaggedException (null,"invalid xml");
		}

		int len = rootList.getLength();
		if (len== 0) {
			throw new TaggedException (null,"invalid xml");
		}

		for (int y=0; y< len; y++){
			Node node = rootList.item(y);
			NodeList childList = node.getChildNodes();

			if ("InLine".equalsIgnoreCase(node.getNodeName())) {
				AdPlacement placement = session.createPlacement();

				int ilen = childList.getLength();
				// Only direct children are read, and names are compared without regard to case;
				// the loops below likewise filter by name, so text nodes between elements are
				// passed over.
				for (int ii=0; ii< ilen; ii++){
					Node cNode = childList.item(ii);
					String nodeName = cNode.getNodeName();
					if ("Creatives".equalsIgnoreCase(nodeName) ) {
						NodeList creativeList = cNode.getChildNodes();
						AdQueue queue = placement.queue;
						int ccount = creativeList.getLength();
						for ( int cc=0; cc<ccount; cc++) {
							Node creaNode= creativeList.item(cc);

							// Skips text and any other node that isn't a Creative element.
							if (!"Creative".equalsIgnoreCase(creaNode.getNodeName())){ continue;}
							NodeList creaChildList =creaNode.getChildNodes();

							// A queue item is added for each Creative, even one with neither a
							// Linear nor a NonLinearAds child.
							AdResponse response = queue.addItem();

							int ccount2 = creaChildList.getLength();
							for ( int k=0; k< ccount2; k++){
								Node creaChild = creaChildList.item(k);
								String nodeName2 = creaChild.getNodeName();
								if ("Linear".equalsIgnoreCase(nodeName2)){
									// createCreative must run before response.creative is read.
									response.createCreative();
									AdCreative creative = response.creative;
									NodeList linearChildList =creaChild.getChildNodes();

									int len2 = linearChildList.getLength();
									for (int ii2 =0; ii2<len2; ii2++){
										Node tNode = linearChildList.item(ii2);
										String tNodeName = tNode.getNodeName();
										// Duration text "00:00:30" gives 30 seconds.
										if ("Duration".equalsIgnoreCase(tNodeName)){
											String temp = getText (tNode.getChildNodes());
											creative.duration = parseDuration(temp);
										}
										else if ("TrackingEvents".equalsIgnoreCase(tNodeName)) {

											// Each TrackingEvents element gets its own map, keyed
											// by each Tracking element's event attribute, which
											// reads as "" when absent.
											ParamMap trackingMap = creative.createTracking();

											NodeList rootList2 = tNode.getChildNodes();
											int len3 = rootList2.getLength();
											for (int ii3=0; ii3< len3; ii3++){
												Node trackNode = rootList2.item(ii3);

												if (!"Tracking".equalsIgnoreCase(trackNode.getNodeName())){continue;}
												if ( trackNode instanceof Element) {
													Element trackElement = (Element) trackNode;

													// The URL is read from a nested URL element when
													// there is one, otherwise from the Tracking
													// element's own text.
													Node urlNode = trackElement.getElementsByTagName("URL").item(0);

													NodeList childList2;
													if (urlNode == null) {
														childList2 = trackNode.getChildNodes();
													} else {
														childList2 = urlNode.getChildNodes();
													}
													int len4 = childList2.getLength();
													for (int ii4=0; ii4< len4; ii4++){

														// Only the blank test trims; the stored value keeps
														// its surrounding whitespace.
														if (!"".equalsIgnoreCase( childList2.item(ii4).getNodeValue().trim())){
															trackingMap.put(

																	trackElement.getAttribute("event"),
																			childList2.item(ii4).getNodeValue()
																	);
														}
													}

												}
											}

										}else if ("MediaFiles".equalsIgnoreCase(tNodeName)) {

											NodeList rootList2 = tNode.getChildNodes();
											// Each MediaFiles element creates one AdMedia, and its
											// info.url is filled below.
											AdMedia media = creative.createMedia();
											int len3 = rootList2.getLength();
											for (int ii3=0; ii3< len3; ii3++){
												Node trackNode = rootList2.item(ii3);

												if (!"MediaFile".equalsIgnoreCase(trackNode.getNodeName())){ continue;}

												if ( trackNode instanceof Element) {
													Element trackElement = (Element) trackNode;

													AdMediaInfo info = media.info;
													trackElement.getAttribute("delivery");

													AdMediaInfo info2 = media.info;
													trackElement.getAttribute("type");

													AdMediaInfo info3 = media.info;
													trackElement.getAttribute("bitrate");

													AdMediaInfo info4 = media.info;
													// Width and height must be integers: an absent
													// attribute reads as "" and throws
													// NumberFormatException, which ends the whole parse.
													Integer.parseInt(trackElement.getAttribute("width"));

													AdMediaInfo info5 = media.info;
													Integer.parseInt(trackElement.getAttribute("height"));

													AdMediaInfo info6 = media.info;
													trackElement.getAttribute("scalable");

													AdMediaInfo info7 = media.info;
													trackElement.getAttribute("maintainAspectRatio");

													Node urlNode = trackElement.getElementsByTagName("URL").item(0);

													NodeList childList2;
													if (urlNode == null) {
														childList2 = trackNode.getChildNodes();
													} else {
														childList2 = urlNode.getChildNodes();
													}
													int len4 = childList2.getLength();
													for (int ii4=0; ii4< len4; ii4++){

														if (!"".equalsIgnoreCase( childList2.item(ii4).getNodeValue().trim())){
															AdMediaInfo info8 = media.info;

															// With several MediaFile elements or text nodes,
															// each non-blank one overwrites url, so the last
															// wins.
															info8.url = childList2.item(ii4).getNodeValue().trim();

														}
													}

												}
											}

										}

									}
									// This runs after the Linear element's children are all read,
									// so Duration is already set even if it comes after other
									// children.
									Element adElement = null;
									if (creaChild instanceof Element) {
										adElement = (Element) creaChild;
										// The Linear element's skipoffset, read as H:M:S or as a
										// percentage of the Duration, replaces the Duration as the
										// creative's duration; without it, the whole ad plays first.
										String adGroupId = adElement.getAttribute("skipoffset");
										// Duration 30 with skipoffset "25%" gives 30*25/100=7.5,
										// stored as 7.
										if (adGroupId.endsWith("%")) {
											creative.duration = (int) (creative.duration * Float.parseFloat(adGroupId.substring(0, adGroupId.length() - 1)) / 100);
										} else if (!"".equals(adGroupId)) {
											creative.duration = parseDuration(adGroupId);
										}
									}

								}else if ("NonLinearAds".equalsIgnoreCase(nodeName2)) {

									// createAction must run before response.action is read.
									response.createAction();
									AdAction action = response.action;
									NodeList linearChildList =creaChild.getChildNodes();

									int len2 = linearChildList.getLength();
									for (int ii2 =0; ii2<len2; ii2++){
										Node tNode = linearChildList.item(ii2);
										String tNodeName = tNode.getNodeName();
										if ("#text".equalsIgnoreCase(tNodeName)) {
											continue;
										}
										if ("NonLinear".equalsIgnoreCase(tNodeName)){
											// Each NonLinear element writes the same action.link
											// item, so a later one overwrites an earlier one's
											// values.
											AdActionItem item = action.link;
											Element adElement2 = null;
											if (tNode instanceof Element) {
												adElement2 = (Element) tNode;
												String adGroupId = adElement2.getAttribute("id");
												adGroupId = adElement2.getAttribute("minSuggestedDuration");
												// minSuggestedDuration, read as H:M:S seconds, goes
												// into item.width when it is given.
												if (!"".equals(adGroupId)) {
													// "00:00:15" gives 15.
													item.width = parseDuration(adGroupId);
												}

											}

											NodeList nonLinearList=tNode.getChildNodes();
											AdActionItem item2 = action.link;
											int len3 = nonLinearList.getLength();
											for (int ii3=0; ii3< len3; ii3++){
												Node  tNode2 = nonLinearList.item(ii3);
												String tNodeName2 = nonLinearList.item(ii3).getNodeName().trim();
												 if ("#text".equalsIgnoreCase(tNodeName2)) {
														continue;
													}
												 if ("StaticResource".equalsIgnoreCase(tNodeName2)){

													 if (tNode2 instanceof Element) {
															adElement2 = (Element) tNode2;
															ClickInfo info = item2.extra;
															adElement2.getAttribute("creativeView");

														}
													// The StaticResource text becomes the item's
													// extra.url.
													item2.extra.url= getText (tNode2.getChildNodes());
												 }
												 if ("NonLinearClickThrough".equalsIgnoreCase(tNodeName2)){
													 // The NonLinearClickThrough text becomes the item's
													 // label.
													 item2.label = getText (tNode2.getChildNodes());
												 }
											}

										}
									}

								}

							}
						}

					}else if ("AdSystem".equalsIgnoreCase(nodeName)) {

						getText(cNode.getChildNodes());

					} else if ("Description".equalsIgnoreCase(nodeName)) {

						getText(cNode.getChildNodes());

					} else if ("Error".equalsIgnoreCase(nodeName)) {

						getText(cNode.getChildNodes());

					} else if ("AdTitle".equalsIgnoreCase(nodeName)) {

							getText(cNode.getChildNodes());

						} else if ("Impression".equalsIgnoreCase(nodeName)){

							// With several Impression elements, the last one's text becomes the
							// placement's name.
							String adId = getText(cNode.getChildNodes());
							placement.name = adId;
						}

					}
				}

			}
	}

	/**
	 * Each of the three log helpers forwards to android.util.Log at its own level only while
	 * AdSharedState.enabled is true.
	 */
	public static void logDebug (String tag, String msg) {

		if (AdSharedState.enabled){
			Log.d(tag,msg);
		}
	}

	public static void logError (String tag, String msg) {

		if (AdSharedState.enabled) {
			Log.e(tag,msg);
		}
	}

	public static void logInfo (String tag, String msg) {

		if (AdSharedState.enabled) {
			Log.i(tag,msg);
		}
	}
}
