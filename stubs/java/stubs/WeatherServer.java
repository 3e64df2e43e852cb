/*
 * Stand-in for the weather server, which cannot be had here: a small HTTP server on this machine
 * that answers the app's three requests (the weather now, the daily forecast and the life
 * suggestions) from its own table of cities. The location is a city name, or an address, which it
 * maps to one of its cities. An unknown city, or none, gets the error reply (404). It also stands in
 * for the public-address service (/ip, the setting "ttwd.ip.url"): it answers with the caller's address.
 */
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
    /** name, temperature now, and the weather codes of the days ahead, in turn. */
    private static final Object[][] CITIES = {
            {"北京", 3, new int[]{0, 4, 9}}, {"上海", 9, new int[]{4, 13, 0}}, {"广州", 19, new int[]{13, 4, 0}},
            {"深圳", 21, new int[]{0, 0, 13}}, {"杭州", 8, new int[]{9, 13, 4}}, {"南京", 6, new int[]{4, 0, 9}},
            {"成都", 10, new int[]{9, 9, 13}}, {"武汉", 7, new int[]{13, 9, 0}}, {"西安", 2, new int[]{0, 9, 4}},
            {"重庆", 11, new int[]{9, 4, 13}}};
    private static final String[] TEXTS = new String[14];
    private static final String[] WINDS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static HttpServer server;

    static {
        TEXTS[0] = "晴";
        TEXTS[4] = "多云";
        TEXTS[9] = "阴";
        TEXTS[13] = "小雨";
    }

    /** Starts the server on the port of the app's weather setting, once per JVM. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = StubHttp.serve("ttwd.weather.url", "http://localhost:18081/", "/v3/", WeatherServer::handle);
            if (server != null) {
                server.createContext("/ip", exchange -> StubHttp.send(exchange, 200, "text/plain",
                        exchange.getRemoteAddress().getAddress().getHostAddress()));
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubHttp.query(exchange.getRequestURI().getRawQuery());
        int city = findCity(query.getOrDefault("location", ""));
        Object reply;
        int status = 200;
        String path = exchange.getRequestURI().getPath();
        if (city < 0) {
            status = 404;
            reply = map("status", "The location can not be found.", "status_code", "AP010010");
        } else if (path.endsWith("/weather/now.json")) {
            reply = results(map("location", map("name", CITIES[city][0]),
                    "now", map("text", text(city, 0), "temperature", String.valueOf(CITIES[city][1]))));
        } else if (path.endsWith("/weather/daily.json")) {
            List<Object> daily = new ArrayList<>();
            int start = Integer.parseInt(query.getOrDefault("start", "0"));
            for (int day = start; day < start + Integer.parseInt(query.getOrDefault("days", "3")); day++) {
                int high = (Integer) CITIES[city][1] + 4 - day;
                daily.add(map("text_day", text(city, day), "code_day", String.valueOf(code(city, day)),
                        "high", String.valueOf(high), "low", String.valueOf(high - 8),
                        "wind_direction", WINDS[(city + day) % WINDS.length], "wind_scale", String.valueOf(1 + (city + day) % 4),
                        "humidity", String.valueOf(40 + code(city, day) * 3)));
            }
            reply = results(map("location", map("name", CITIES[city][0]), "daily", daily));
        } else if (path.endsWith("/life/suggestion.json")) {
            List<Object> days = new ArrayList<>();
            for (int day = 0; day < Integer.parseInt(query.getOrDefault("days", "1")); day++) {
                days.add(suggestion(city, day));
            }
            reply = results(map("location", map("name", CITIES[city][0]), "suggestion", days));
        } else {
            status = 404;
            reply = map("status", "Unknown request.", "status_code", "AP100001");
        }
        StubHttp.send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(reply));
    }

    /** A city name, or an address mapped to a city of the table. */
    private static int findCity(String location) {
        for (int i = 0; i < CITIES.length; i++) {
            if (CITIES[i][0].equals(location)) {
                return i;
            }
        }
        if (location.matches("[0-9.:a-fA-F]+") && location.length() > 1) {
            return Math.floorMod(location.hashCode(), CITIES.length);
        }
        return -1;
    }

    private static int code(int city, int day) {
        int[] codes = (int[]) CITIES[city][2];
        return codes[day % codes.length];
    }

    private static String text(int city, int day) {
        return TEXTS[code(city, day)];
    }

    /** The day's briefs follow its weather and temperature. */
    private static Map<String, Object> suggestion(int city, int day) {
        boolean rain = code(city, day) >= 10;
        boolean sunny = code(city, day) == 0;
        int temperature = (Integer) CITIES[city][1] - day;
        boolean cold = temperature < 10;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("ac", brief(cold ? "开启制暖空调" : "较少开启", "空调"));
        s.put("air_pollution", brief(rain ? "良" : "中", "空气污染扩散条件"));
        s.put("airing", brief(rain ? "不太适宜" : "适宜", "晾晒"));
        s.put("allergy", brief(sunny ? "较易发" : "不易发", "过敏"));
        s.put("beer", brief(cold ? "少量" : "适宜", "啤酒"));
        s.put("boating", brief(rain ? "不适宜" : "较适宜", "划船"));
        s.put("car_washing", brief(rain ? "不宜" : "较适宜", "洗车"));
        s.put("comfort", brief(cold ? "较冷" : "舒适", "舒适度"));
        s.put("fishing", brief(rain ? "不宜" : "适宜", "钓鱼"));
        s.put("flu", brief(cold ? "易发" : "少发", "感冒"));
        s.put("kiteflying", brief(rain ? "不宜" : "适宜", "放风筝"));
        s.put("road_condition", brief(rain ? "潮湿" : "干燥", "路况"));
        s.put("shopping", brief("适宜", "逛街"));
        s.put("sport", brief(rain ? "较不宜" : "适宜", "运动"));
        s.put("sunscreen", brief(sunny ? "中等" : "弱", "防晒"));
        s.put("traffic", brief(rain ? "一般" : "良好", "交通"));
        s.put("umbrella", brief(rain ? "带伞" : "不带伞", "雨伞"));
        s.put("uv", brief(sunny ? "中等" : "最弱", "紫外线"));
        return s;
    }

    private static Map<String, Object> brief(String brief, String name) {
        return map("brief", brief, "details", name + "：" + brief);
    }

    private static Map<String, Object> results(Map<String, Object> result) {
        return map("results", List.of(result));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
