/*
 * An HTTP client for the integration tests that sends GETs, form posts and SOAP posts to the app
 * on localhost. It carries the session cookie from each response to the next request. Each
 * instance keeps its own cookie, so separate instances act as separate users.
 */
package com.cyvidex;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Talks to the running app as a browser does, keeping its session cookie.
 */
public class WebClient {
	private static final String BASE = "http://localhost:" + System.getProperty("jetty.port", "8080");

	private String cookie;

	public String get(String path) throws IOException {
		return send(path, null, null, null);
	}

	public String post(String path, String form) throws IOException {
		return send(path, "application/x-www-form-urlencoded", form, null);
	}

	/** Posts the body elements in a SOAP 1.1 envelope, with a SOAPAction header. */
	public String soap(String path, String bodyElements) throws IOException {
		// The SOAPAction value is two quote characters, which is an empty quoted action.
		return send(path, "text/xml; charset=UTF-8", "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
			+ bodyElements + "</soapenv:Body></soapenv:Envelope>", "\"\"");
	}

	private String send(String path, String contentType, String body, String soapAction) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
		if (cookie != null) {
			connection.setRequestProperty("Cookie", cookie);
		}
		if (soapAction != null) {
			connection.setRequestProperty("SOAPAction", soapAction);
		}
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		// HttpURLConnection's getInputStream throws for status 400 and above, so those responses
		// are read from the error stream. This keeps fault and error pages readable.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		String setCookie = connection.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			// Only the name=value part before the first ';' is kept, which drops attributes such
			// as Path. getHeaderField gives a single Set-Cookie value, and that value replaces any
			// earlier cookie.
			cookie = setCookie.split(";")[0];
		}
		// The \A delimiter matches only at the start of the input, so next() returns the whole
		// body. An empty body has no token, which gives "".
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return text;
	}
}
