/*
 * Runs one flight search as an AsyncTask. doInBackground builds and sends a request to the remote
 * flight service. onPostExecute parses the XML reply on the main thread and calls one of the
 * listener's two methods. A flight missing any expected field is dropped, so a success can carry
 * an empty list.
 */
package com.syvezo.flight;

import android.os.AsyncTask;

import com.syvezo.common.utils.ResultCallback;
import com.openapi.soap.flight.client.FlightServiceClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * 查询机票任务类
 */
class FlightSearchTask extends AsyncTask {
    /** 查询回调接口 */
    private final ResultCallback listener;

    /**
     * 构造方法
     */
    FlightSearchTask(ResultCallback callbackListener) {
        listener = callbackListener;
    }

    //---------------------------< 接口相关 >----------------------------//
    /**
     * 请求数据
     */
    protected String fetchFlights(String... params) {
        // params holds org, dest and date in the order searchFlights packs them.
        String params1 = FlightServiceClient.buildSearchRequest(params[0], params[1], params[2]);
        new FlightServiceClient();
        // This is a blocking network call, so it must stay in doInBackground. The request goes out
        // under the parameter name requestXML, and the raw response string is returned.
        return FlightServiceClient.callService(params1, "http://openapi.ctrip.com/Flight/DomesticFlight/OTA_FlightSearch.asmx", "requestXML");
    }

    /**
     * 解析结果
     * @param data XML格式
     */
    protected void parseResults(String data) {
        // No answer at all (null) reads as an empty document, that is, as a failure.
        Document doc = Jsoup.parse(data == null ? "" : data, "", Parser.xmlParser());
        // Success means any element whose ResultCode attribute is exactly Success. Anything else,
        // an empty reply included, goes to onFailure with code 0.
        Elements errorNodes = doc.getElementsByAttributeValue("ResultCode", "Success");
        if (null == errorNodes || errorNodes.size() < 1) {
            listener.onFailure(0, "request fail");
            return;
        }
        // Expects timestamps with a literal T between date and time, parsed in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        List<FlightInfo> tickets = new ArrayList<FlightInfo>();
        Elements nodes = doc.getElementsByTag("DomesticFlightData");
        for (Element node : nodes) {
            // get(0) throws when a tag is missing, and parse throws on a malformed time. Either
            // way the catch skips only that one flight.
            try {
                FlightInfo info = new FlightInfo();
                info.setAirlineCode(node.getElementsByTag("AirlineCode").get(0).text());
                info.setFlightNo(node.getElementsByTag("Flight").get(0).text());
                info.setDepartAirport(node.getElementsByTag("DPortCode").get(0).text());
                info.setArriveAirport(node.getElementsByTag("APortCode").get(0).text());
                info.setDepartTime(sdf.parse(node.getElementsByTag("TakeOffTime").get(0).text()));
                info.setArriveTime(sdf.parse(node.getElementsByTag("ArriveTime").get(0).text()));
                info.setCraftType(node.getElementsByTag("CraftType").get(0).text());
                info.setRate(node.getElementsByTag("Rate").get(0).text());
                info.setPrice(node.getElementsByTag("Price").get(0).text());
                info.setOilFee(node.getElementsByTag("AdultOilFee").get(0).text());
                info.setStopInfo(node.getElementsByTag("StopTimes").get(0).text());
                tickets.add(info);
            } catch (Exception e) {
            }
        }
        // The status code is always 0, and the list is empty if every flight was skipped.
        listener.onSuccess(0, tickets);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because searchFlights passes a String[] as the whole varargs array, so
        // params is that array itself.
        return fetchFlights((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // This runs on the main thread, so the listener may touch views directly.
        parseResults((String) result);
    }
}
