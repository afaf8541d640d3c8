/*
 * Stand-in for the phone's SMS radio and the short code's gateway.
 * MicroEmulator opens "sms://..." with this class; it is compiled ahead of
 * microemu-jsr-120's empty class of the same name. It hands out text
 * messages and, on send, prints one line to standard output:
 *     SMS to sms://8030: <text>
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException {
		address = name;
		return this;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String to) {
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("Only text messages are sent: " + type);
		}
		Text message = new Text();
		message.setAddress(to);
		return message;
	}

	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() throws IOException {
		throw new IOException("Receiving is not supported");
	}

	public void send(Message message) throws IOException {
		if (address == null) {
			throw new IOException("Connection is closed");
		}
		String to = message.getAddress() != null ? message.getAddress() : address;
		System.out.println("SMS to " + to + ": " + ((TextMessage) message).getPayloadText());
	}

	public void setMessageListener(MessageListener listener) {
	}

	public void close() {
		address = null;
	}

	private static class Text implements TextMessage {
		private String address;
		private String text;
		private final Date timestamp = new Date();

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
