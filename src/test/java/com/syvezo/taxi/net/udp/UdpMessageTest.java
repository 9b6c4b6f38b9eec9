/*
 * Checks the UDP message format in both directions. prepare wraps a CallTaxiMsg under a head that
 * carries its type and ack flag. JsonUtils writes the pickup point in degrees, the app time as a
 * long, and no keys for the absent drop-off and taxi. UdpClient.decode reads raw JSON and chooses
 * the data class from head.type, which each cast below relies on.
 */
package com.syvezo.taxi.net.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvezo.AppTestCase;
import com.syvezo.common.utils.JsonUtils;
import com.syvezo.taxi.net.udp.message.CallTaxiMsg;
import com.syvezo.taxi.net.udp.message.ErrorMsg;
import com.syvezo.taxi.net.udp.message.HelloMsg;
import com.syvezo.taxi.net.udp.message.QueryEmptyTaxiGpsReturnMsg;
import com.syvezo.taxi.net.udp.message.TaxiCancelMsg;
import com.syvezo.taxi.net.udp.message.TaxiReplyMsg;
import com.syvezo.taxi.net.udp.message.UdpMessage;

import org.junit.Test;

public class UdpMessageTest extends AppTestCase {

	@Test
	public void messagesAreWrittenAndReadByType() {
		MKPlanNode on = new MKPlanNode();
		on.name = "太白楼";
		// GeoPoint holds millionths of a degree, so 35413880 must be written as onlat 35.41388.
		on.pt = new GeoPoint(35413880, 116586540);
		// The true argument sets the head's ack flag, and the null drop-off should leave no
		// offaddr key.
		UdpMessage<Object> sent = UdpClient.getInstance().prepare(21, new CallTaxiMsg("u1", 1700000000000L, on, null, 5), true);
		JsonObject json = JsonParser.parseString(JsonUtils.toJson(sent)).getAsJsonObject();
		assertEquals(21, json.getAsJsonObject("head").get("type").getAsInt());
		assertTrue(json.getAsJsonObject("head").get("ack").getAsBoolean());
		JsonObject data = json.getAsJsonObject("data");
		assertEquals(35.41388, data.get("onlat").getAsDouble(), 1e-9);
		assertEquals(1700000000000L, data.get("apptime").getAsLong());
		// Null fields are left out of the JSON rather than written as null.
		assertTrue(!data.has("offaddr") && !data.has("tid"));

		// A data class that does not match the type would fail this cast with a
		// ClassCastException.
		TaxiCancelMsg cancel = (TaxiCancelMsg) UdpClient.decode("{\"head\":{\"type\":40,\"id\":7},\"data\":{\"uuid\":\"o1\"}}").data;
		assertEquals("o1", cancel.uuid);
		TaxiReplyMsg reply = (TaxiReplyMsg) UdpClient.decode(
				"{\"head\":{\"type\":25,\"id\":8},\"data\":{\"record\":{\"uuid\":\"o2\",\"state\":4,\"taxi\":{\"id\":\"d1\",\"plate\":\"鲁HT0101\",\"prate\":3}}}}").data;
		assertEquals("o2", reply.record.getUUID());
		assertEquals("鲁HT0101", reply.record.getTaxi().getPlate());
		assertEquals(3, reply.record.getTaxi().getPrate());
		ErrorMsg error = (ErrorMsg) UdpClient.decode("{\"head\":{\"type\":1,\"id\":9,\"pid\":3},\"data\":{\"code\":20115,\"msg\":\"x\"}}").data;
		assertEquals(20115, error.code);
		QueryEmptyTaxiGpsReturnMsg taxis = (QueryEmptyTaxiGpsReturnMsg) UdpClient.decode(
				"{\"head\":{\"type\":49,\"id\":10},\"data\":{\"results\":[{\"id\":\"d4\",\"state\":0,\"meb\":false,\"lat\":35.4}]}}").data;
		assertEquals(false, taxis.results.get(0).isMeb());
		// An empty data object still decodes to a HelloMsg instance rather than null.
		assertTrue(UdpClient.decode("{\"head\":{\"type\":99,\"id\":11},\"data\":{}}").data instanceof HelloMsg);
	}
}
