/*
 * Builds the flight module's lookup data from four XML resources bundled with the app, and starts
 * the asynchronous fare search. Each loader walks its resource with a pull parser: on the start
 * tag of a record element it reads child tags until that record's end tag, stores the record, and
 * then resumes the outer loop, which advances past that end tag. The city loader yields a list of
 * City objects. The airport, plane and airline loaders yield maps from a code to a display name,
 * which the list adapter reads to label each flight. A parse error stops the walk but keeps every
 * record read before it.
 */
package com.syvezo.flight;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.syvezo.common.WaybookApp;
import com.syvezo.common.utils.ResultCallback;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 机票数据解析类
 */
public class FlightDataLoader {
    /**
     * 加载城市数据
     */
    public static List<City> loadCities() {
        List<City> cities = new ArrayList<City>();
        // The parser comes from the application singleton's resources, so no Activity context is
        // needed. It must be closed, which the finally block does.
        XmlResourceParser parser = WaybookApp.getInstance().getResources().getXml(R.xml.city);
        try {
            // The loop starts on whatever event the fresh parser reports, usually START_DOCUMENT,
            // which needs no handling.
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    // Start tags other than CityDetail, the root included, fall through to break
                    // and are skipped by the outer next().
                    if (parser.getName().equals("CityDetail")) {
                        eventType = parser.next();
                        City city = new City();
                        // The inner loop consumes every event of one CityDetail record. The &&
                        // short-circuits, so getName() is compared only on end tags.
                        while (!((eventType == XmlPullParser.END_TAG) && parser.getName()
                                .equals("CityDetail"))) {
                            if (eventType == XmlPullParser.START_TAG) {
                                if (parser.getName().equals("CityCode")) {
                                    // nextText() leaves the parser on this child's end tag, so the
                                    // later name checks see the same name and nothing is read
                                    // twice. The next() below then moves past that end tag.
                                    city.setCode(parser.nextText());
                                }
                                if (parser.getName().equals("CityName")) {
                                    city.setName(parser.nextText());
                                }
                                if (parser.getName().equals("CityEName")) {
                                    city.setPinyin(parser.nextText());
                                }
                                if (parser.getName().equals("Airport")) {
                                    city.setSpelling(parser.nextText());
                                }
                            }
                            eventType = parser.next();
                        }
                        // Records without a CityCode are dropped; for example, a CityDetail
                        // holding only CityName is never added.
                        if (!TextUtils.isEmpty(city.getCode())) {
                            cities.add(city);
                        }
                    }
                    break;
                }
                // Advances past the record's closing tag, or past any event that was skipped.
                eventType = parser.next();
            }
        } catch (Exception e) {
            // The exception is only printed, so callers get a partial list instead of an error.
            e.printStackTrace();
        } finally {
            parser.close();
        }
        // The list is empty if the resource holds no CityDetail record with a code.
        return cities;
    }

    /**
     * 查询机票
     */
    public static void searchFlights(String org, String dest, String date, ResultCallback callback) {
        // Returns at once. The task queries the service off the main thread and reports on the
        // main thread, through onSuccess with a List of FlightInfo or through onFailure. The array
        // order org, dest, date is the order fetchFlights reads.
        new FlightSearchTask(callback).execute(new String[]{org, dest, date});
    }

    /**
     * 加载机场数据
     */
    public static HashMap<String, String> loadAirports() {
        HashMap<String, String> airports = new HashMap<String, String>();
        XmlResourceParser parser = WaybookApp.getInstance().getResources().getXml(R.xml.airport);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("AirportInfoEntity")) {
                        eventType = parser.next();
                        // Both strings start empty, so an entity missing a tag still yields a key
                        // or value rather than null. An entity with no AirPort tag is stored under
                        // the empty key, and each later such entity replaces it.
                        String code = "";
                        String name = "";
                        while (!((eventType == XmlPullParser.END_TAG) && parser.getName()
                                .equals("AirportInfoEntity"))) {
                            if (eventType == XmlPullParser.START_TAG) {
                                if (parser.getName().equals("AirPort")) {
                                    code += parser.nextText();
                                }
                                if (parser.getName().equals("AirPortName")) {
                                    name += parser.nextText();
                                }
                                if (parser.getName().equals("CityName")) {
                                    // CityName is prepended, so the name reads city then airport
                                    // whatever the tag order: CityName X with AirPortName Y gives
                                    // XY.
                                    name = parser.nextText() + name;
                                }
                            }
                            eventType = parser.next();
                        }
                        // A repeated code keeps the name from the last entity that has it.
                        airports.put(code, name);
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return airports;
    }

    /**
     * 加载飞机型号数据
     */
    public static HashMap<String, String> loadPlanes() {
        HashMap<String, String> planes = new HashMap<String, String>();
        XmlResourceParser parser = WaybookApp.getInstance().getResources().getXml(R.xml.plane);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("CraftInfoEntity")) {
                        eventType = parser.next();
                        String code = "";
                        String name = "";
                        while (!((eventType == XmlPullParser.END_TAG) && parser.getName()
                                .equals("CraftInfoEntity"))) {
                            if (eventType == XmlPullParser.START_TAG) {
                                if (parser.getName().equals("CraftType")) {
                                    // Same record walk as loadAirports, keyed by the CraftType
                                    // text with the CTName text as value.
                                    code += parser.nextText();
                                }
                                if (parser.getName().equals("CTName")) {
                                    name += parser.nextText();
                                }
                            }
                            eventType = parser.next();
                        }
                        planes.put(code, name);
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return planes;
    }

    /**
     * 加载航空公司数据
     */
    public static HashMap<String, String> loadAirlines() {
        HashMap<String, String> airlines = new HashMap<String, String>();
        XmlResourceParser parser = WaybookApp.getInstance().getResources().getXml(R.xml.airline);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("AirlineInfoEntity")) {
                        eventType = parser.next();
                        String code = "";
                        String name = "";
                        while (!((eventType == XmlPullParser.END_TAG) && parser.getName()
                                .equals("AirlineInfoEntity"))) {
                            if (eventType == XmlPullParser.START_TAG) {
                                if (parser.getName().equals("AirLine")) {
                                    // Keyed by the AirLine code and valued by ShortName; the
                                    // adapter looks names up by each flight's airline code.
                                    code += parser.nextText();
                                }
                                if (parser.getName().equals("ShortName")) {
                                    name += parser.nextText();
                                }
                            }
                            eventType = parser.next();
                        }
                        airlines.put(code, name);
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return airlines;
    }
}
