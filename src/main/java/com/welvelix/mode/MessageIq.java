/*
 * Builds an XMPP IQ set request whose query child carries a data-form filter (peer jid, start and
 * end time) and a result-set paging block. Callers fill the fields through the setters before the
 * packet is serialized. An empty string or a zero leaves the matching element out, except for
 * before.
 */
package com.welvelix.mode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class MessageIq extends IQ {
	public static final String ELEMENT = "query";
	public static final String NAMESPACE = "http://jabber.org/protocol/rsm";
	private String startTime, endTime, jid;
	private int max, after, before, index;
	public MessageIq() {
		// The child element is query in the urn:xmpp:mam:0 namespace. The rsm namespace is written
		// inline on the set element instead.
		super(ELEMENT, "urn:xmpp:mam:0");
		setType(IQ.Type.set);
		startTime = "";
		endTime = "";
		jid = "";
		// Empty strings and zeros mark every filter and paging value as unset.
		max = after = before = index = 0;
	}

	/**
	 * Formats in the UTC time zone and appends Z.
	 */
	public void setStartTime(Date date) {
		startTime = formatUtc(date);
	}

	/**
	 * Creates a new formatter on each call. A local 08:30:00 in a UTC+8 zone comes out as
	 * 00:30:00Z.
	 */
	private static String formatUtc(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	public void setEndTime(Date date) {
		endTime = formatUtc(date);
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	// 一页个数
	public void setMax(int max) {
		this.max = max;
	}

	// 索引
	public void setAfter(int id) {
		this.after = id;
	}

	// 前面多少条
	public void setBefore(int before) {
		this.before = before;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQChildElementXmlStringBuilder xml) {
		// Closes the opening query tag that the builder has already started.
		xml.append(">");
		xml.append("<x xmlns='jabber:x:data'>");
		// The FROM_TYPE and with fields are emitted together, only when a jid was set. The jid is
		// XML-escaped, while the times are inserted as formatted.
		if (jid.length() > 0) {
			xml.append("<field var='FROM_TYPE'>");
			xml.append("<value >urn:xmpp:mam:0</value>");
			xml.append("</field>");
			xml.append("<field var='with'>");
			xml.append("<value >" + StringUtils.escapeForXML(jid) + "</value>");
			xml.append("</field>");
		}
		if(startTime.length() > 0){
			xml.append("<field var='start'>");
			xml.append("<value>" + startTime + "</value>");
			xml.append("</field>");
		}
		if(endTime.length() > 0){
			xml.append("<field var='end'>");
			xml.append("<value>" + endTime + "</value>");
			xml.append("</field>");
		}
		xml.append("</x>");
		xml.append("<set xmlns='http://jabber.org/protocol/rsm'>");

		if (this.max > 0) {
			xml.append("<max>" + String.valueOf(max) + "</max>");
		}
		if (this.after > 0)
			xml.append("<after>" + String.valueOf(after) + "</after>");

		// A before element is always present. When before is 0 or less it is written empty, which
		// in result set management asks for the last page.
		if (this.before > 0) {
			xml.append("<before>" + String.valueOf(before) + "</before>");
		} else {
			xml.append("<before></before>");
		}

		if (this.index > 0) {
			xml.append("<index>" + String.valueOf(index) + "</index>");
		}

		xml.append("</set>");
		return xml;
	}

}
