/* Stand-in for the flight SOAP web-service client: buildSearchRequest makes a SOAP 1.1 envelope asking for the domestic
   flights from one city code to another on a date; callService POSTs an envelope (text/xml, UTF-8, the operation's
   parameter name in the SOAPAction header) to the URL it is given and returns the answer body, or null when no answer comes. */
package com.openapi.soap.flight.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FlightServiceClient {

    /**
     * The search request for flights from departCity to arriveCity (city codes) on departDate (yyyy-MM-dd):
     * &lt;soap:Envelope&gt;&lt;soap:Body&gt;&lt;FlightSearchRequest&gt; with DepartCity, ArriveCity and DepartDate.
     */
    public static String buildSearchRequest(String departCity, String arriveCity, String departDate) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        xml.append("<soap:Body>");
        xml.append("<FlightSearchRequest>");
        xml.append("<DepartCity>").append(escape(departCity)).append("</DepartCity>");
        xml.append("<ArriveCity>").append(escape(arriveCity)).append("</ArriveCity>");
        xml.append("<DepartDate>").append(escape(departDate)).append("</DepartDate>");
        xml.append("</FlightSearchRequest>");
        xml.append("</soap:Body>");
        xml.append("</soap:Envelope>");
        return xml.toString();
    }

    /**
     * POSTs the request to url and returns the body of the answer as UTF-8 text (also for an error status, such as
     * a SOAP fault), or null when the server cannot be reached or sends nothing.
     */
    public static String callService(String requestXml, String url, String paramName) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", paramName);
            byte[] body = requestXml.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return null;
            }
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
