/*
 * Stand-in for the game platform's server, which cannot be had here: a small HTTP server on this
 * machine that answers the app's requests (servers 1, 4 and 6 under /1/, /4/ and /6/) from the data
 * it holds (games, plates, videos, tasks, chat rooms, configs, an ad config) and the request's own
 * values, in the envelope {status, msg, info}. It keeps the reports it is sent, to be read back.
 */
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlatformServer {
    private static final String[] GAME_NAMES = {"消消乐", "跑酷", "斗地主", "象棋", "五子棋", "连连看", "捕鱼", "赛车",
            "台球", "麻将", "泡泡龙", "贪吃蛇"};
    /** The plates of the recommend tab, in order: style and name. */
    public static final List<Object[]> PLATES = new ArrayList<>(List.of(
            new Object[]{2, "焦点"}, new Object[]{779, "广告"}, new Object[]{1, "热门榜"}, new Object[]{3, "畅玩"},
            new Object[]{10, "短视频"}, new Object[]{4, "新游"}, new Object[]{18, "精品"}, new Object[]{5, "休闲"},
            new Object[]{0, "经典"}, new Object[]{99, "未知样式"}));
    /** The normal config's values, and the ad config's. */
    public static final Map<String, Object> CONFIG = new LinkedHashMap<>();
    public static final Map<String, Object> AD_ID = new LinkedHashMap<>();
    /** The tasks: activity type, name, and its steps (step done, needed, step type, reward, claimed). */
    public static final List<Object[]> TASKS = new ArrayList<>();
    /** The chat rooms by id, each with the times of its messages and whether they mention the user. */
    public static final Map<Integer, List<long[]>> CHAT_ROOMS = new LinkedHashMap<>();
    /** The promotions. */
    public static final List<Map<String, Object>> POPULARIZE = new ArrayList<>();
    /** The close relationships' updates received, each {closeDid, closeType, closeState, roomId}. */
    public static final List<String[]> CLOSE_UPDATES = new ArrayList<>();
    /** The reports sent, each {kind, body}. */
    public static final List<String[]> REPORTS = new ArrayList<>();
    public static long freshTime = System.currentTimeMillis();
    public static String userDiscoverMd5 = "md5-0";
    public static int lastPage = 2;
    private static HttpServer server;

    static {
        reset();
    }

    /** Sets the held data back to what the server starts with. */
    public static synchronized void reset() {
        CONFIG.clear();
        CONFIG.put("xianWanSwitch", 0);
        CONFIG.put("adInsertScreen", true);
        CONFIG.put("insertAdAfterReward", "open");
        CONFIG.put("nativeAdExit", "open");
        CONFIG.put("secSplashTime", 0);
        CONFIG.put("insertAdAfterSplash", "close");
        CONFIG.put("insertAdAfterExit", "close");
        CONFIG.put("adKeyBehaviorRule", "{\"countAd\":3,\"sumLtv\":0.1,\"avgEcpm\":20.0,\"limitEcpmAdType\":2,\"limitEcpm\":50.0}");
        CONFIG.put("customActivation", "{\"countAd\":1,\"sumLtv\":0.0,\"avgEcpm\":0.0,\"limitEcpmAdType\":0,\"limitEcpm\":1000.0}");
        CONFIG.put("payAction", "close");
        CONFIG.put("highEcpmAdSwitch", "close");
        CONFIG.put("adBannerInnerGameRule", "{\"interval\":60}");
        CONFIG.put("nativeAdSearchPage", "open");
        CONFIG.put("nativeAdGameExitDialog", "open");
        AD_ID.clear();
        AD_ID.put("clicked", false);
        AD_ID.put("adPlate", 208);
        AD_ID.put("adAppId", "topon-app");
        AD_ID.put("topOnAppKey", "topon-key");
        AD_ID.put("growthStaffId", "");
        for (String slot : new String[]{"firstSplashAd", "splashAd", "rewardAd", "rewardAdHor", "insertAdAfterSplash",
                "insertAdGamaLoadSuccess", "insertAdGamaLoadSuccessHor", "insertAdGameCheckPoint", "insertAdGameCheckPointHor",
                "insertAdAfterGameReward", "insertAdAfterGameRewardHor", "nativeAdForumSquare", "nativeAdChatRoom",
                "nativeAdGameLoading", "nativeAdFindPage", "nativeAdDialogBottom", "nativeAdGameExitDialog",
                "nativeAdSearchPage", "bannerAdGameRunning", "fullScreenVideoInsertion", "fullScreenVideoInsertionHor"}) {
            AD_ID.put(slot, "slot-" + slot);
        }
        AD_ID.put("adPop", null);
        TASKS.clear();
        TASKS.add(new Object[]{3, 301, "每日签到", new int[][]{{1, 1, 1, 10, 0}}});
        TASKS.add(new Object[]{4, 401, "玩游戏", new int[][]{{300, 10, 0, 20, 0}, {300, 30, 0, 50, 0}}});
        TASKS.add(new Object[]{6, 601, "宝箱", new int[][]{{0, 1, 1, 30, 0}}});
        TASKS.add(new Object[]{16, 1601, "看视频", new int[][]{{0, 1, 1, 40, 0}}});
        TASKS.add(new Object[]{18, 1801, "新人红包", new int[][]{{0, 1, 1, 88, 0}}});
        CHAT_ROOMS.clear();
        long now = System.currentTimeMillis();
        CHAT_ROOMS.put(1, new ArrayList<>(List.of(new long[]{now - 60_000, 0}, new long[]{now - 30_000, 0})));
        CHAT_ROOMS.put(2, new ArrayList<>(List.of(new long[]{now - 10_000, 0})));
        CHAT_ROOMS.put(3, new ArrayList<>());
        POPULARIZE.clear();
        REPORTS.clear();
        CLOSE_UPDATES.clear();
        freshTime = now;
        userDiscoverMd5 = "md5-0";
        lastPage = 2;
    }

    /** Starts the server on the port of the app's platform setting, once per JVM. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = StubHttp.serve("youzi.server.1.url", "http://localhost:18082/1/", "/", PlatformServer::handle);
        }
    }

    /** Stops the server: the app finds it unreachable until start. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/[146]/", "");
        Map<String, String> query = StubHttp.query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object info;
        int status = 200;
        String msg = "ok";
        synchronized (PlatformServer.class) {
            if (path.startsWith("page/")) {
                page(exchange, path, query);
                return;
            }
            switch (path.startsWith("report/") ? "report" : path) {
                case "game":
                    info = game(Integer.parseInt(query.getOrDefault("gameId", "0")));
                    if (info == null) {
                        status = 404;
                        msg = "没有这个游戏";
                    }
                    break;
                case "plates":
                    info = plates();
                    break;
                case "videos":
                    info = videos(Integer.parseInt(query.getOrDefault("pageIndex", "0")),
                            Integer.parseInt(query.getOrDefault("pageNum", "0")), Integer.parseInt(query.getOrDefault("pageSize", "10")));
                    break;
                case "config":
                    info = CONFIG;
                    break;
                case "adId":
                    info = AD_ID;
                    break;
                case "login":
                    info = login(exchange);
                    break;
                case "popularize":
                    info = POPULARIZE;
                    break;
                case "preGame":
                    info = null;
                    break;
                case "tasks":
                    info = tasks(null);
                    break;
                case "taskComplete":
                    info = completeTask(Integer.parseInt(query.getOrDefault("activityType", "0")),
                            Integer.parseInt(query.getOrDefault("taskId", "-1")));
                    break;
                case "chatRooms":
                    info = Map.of("ids", new ArrayList<>(CHAT_ROOMS.keySet()));
                    break;
                case "chatRoomsInfo":
                    info = chatRoomsInfo(query.getOrDefault("readTimes", ""));
                    break;
                case "preOfferClose":
                    info = preOfferClose(query.getOrDefault("closeDid", ""), query.getOrDefault("type", ""));
                    break;
                case "updateClose":
                    CLOSE_UPDATES.add(new String[]{query.get("closeDid"), query.get("closeType"), query.get("closeState"), query.get("roomId")});
                    info = Map.of("success", true, "msg", "ok");
                    break;
                case "location":
                    info = Map.of("city", "北京", "ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                    break;
                case "version":
                    info = null;
                    break;
                case "report":
                    REPORTS.add(new String[]{path.substring("report/".length()), new String(body, StandardCharsets.UTF_8)});
                    info = null;
                    break;
                default:
                    status = 404;
                    msg = "unknown request " + path;
                    info = null;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("info", info);
        StubHttp.send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply));
    }

    /** The reports of a kind ("ad", "exposure", "operation") sent so far, their bodies in order. */
    public static synchronized List<String> reports(String kind) {
        List<String> bodies = new ArrayList<>();
        for (String[] report : REPORTS) {
            if (report[0].equals(kind)) {
                bodies.add(report[1]);
            }
        }
        return bodies;
    }

    private static Map<String, Object> game(int id) {
        if (id < 101 || id >= 101 + GAME_NAMES.length) {
            return null;
        }
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("id", id);
        game.put("name", GAME_NAMES[id - 101]);
        game.put("url", System.getProperty("youzi.server.1.url", "http://localhost:18082/1/") + "page/game.html?id=" + id);
        return game;
    }

    /** A game of a plate or a video: {gameId, game}. */
    private static Map<String, Object> plateGame(int id) {
        return Map.of("gameId", id, "game", game(id));
    }

    private static List<Object> plates() {
        List<Object> plates = new ArrayList<>();
        for (int i = 0; i < PLATES.size(); i++) {
            List<Object> games = new ArrayList<>();
            for (int g = 0; g < 8; g++) {
                games.add(plateGame(101 + (i + g) % GAME_NAMES.length));
            }
            plates.add(Map.of("id", 1000 + i, "name", PLATES.get(i)[1], "plateStyle", PLATES.get(i)[0], "games", games));
        }
        return plates;
    }

    /** A page of the find feed: pageSize videos numbered by page index and number; the last is lastPage. */
    private static List<Object> videos(int pageIndex, int pageNum, int pageSize) {
        List<Object> videos = new ArrayList<>();
        for (int k = 0; k < pageSize; k++) {
            int id = pageIndex * 1000 + pageNum * 100 + k;
            videos.add(Map.of("id", id, "title", "视频 " + id, "game", plateGame(101 + id % GAME_NAMES.length)));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("id", 2000 + pageIndex);
        page.put("name", "发现");
        page.put("lastPage", pageNum >= lastPage);
        page.put("freshTime", freshTime);
        page.put("userDiscoverMd5", userDiscoverMd5);
        page.put("videos", videos);
        return List.of(page);
    }

    private static Map<String, Object> login(HttpExchange exchange) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickName", "游客" + Math.abs(exchange.getRemoteAddress().getAddress().getHostAddress().hashCode() % 10000));
        user.put("head", "");
        user.put("appfl", freshTime);
        user.put("appsepfl", System.currentTimeMillis());
        user.put("common", Map.of("currency", 100));
        user.put("idBirthday", "20000101");
        return user;
    }

    private static Map<String, Object> tasks(List<Object> offerPrizes) {
        List<Object> tasks = new ArrayList<>();
        for (Object[] task : TASKS) {
            List<Object> steps = new ArrayList<>();
            for (int[] step : (int[][]) task[3]) {
                steps.add(Map.of("step", step[0], "number", step[1], "type", step[2], "reward", step[3], "offer", step[4] == 1));
            }
            tasks.add(Map.of("activityType", task[0], "id", task[1], "name", task[2], "taskVos", List.of(Map.of("taskVos", steps))));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("tasks", tasks);
        info.put("offerPrizes", offerPrizes == null ? new ArrayList<>() : offerPrizes);
        return info;
    }

    /** Reports the first unclaimed step of the task of that type (or id) done and claimed, and grants its reward. */
    private static Map<String, Object> completeTask(int activityType, int taskId) {
        List<Object> prizes = new ArrayList<>();
        for (Object[] task : TASKS) {
            if ((Integer) task[0] == activityType && (taskId < 0 || (Integer) task[1] == taskId)) {
                for (int[] step : (int[][]) task[3]) {
                    if (step[4] == 0) {
                        step[0] = Math.max(step[0], step[1] * (step[2] == 0 ? 60 : 1));
                        step[4] = 1;
                        prizes.add(Map.of("parameter", step[3], "activityType", activityType));
                        break;
                    }
                }
            }
        }
        return tasks(prizes);
    }

    /** The offer for a user whose did starts with "did"; any other is not known. */
    private static Map<String, Object> preOfferClose(String closeDid, String type) {
        Map<String, Object> offer = new LinkedHashMap<>();
        boolean known = closeDid.startsWith("did");
        offer.put("success", known);
        offer.put("msg", known ? "ok" : "该柚友不存在");
        offer.put("text", "offer".equals(type) ? "与该柚友建立亲密关系需要 20 柚币" : "同意后将与该柚友建立亲密关系");
        offer.put("closeTypeEnum", Map.of(1, "闺蜜", 2, "兄弟", 3, "CP"));
        offer.put("currentMember", Map.of("currency", 100));
        return offer;
    }

    /** The unread messages since each room's read time ("id:time,"), and those mentioning the user. */
    private static Map<String, Object> chatRoomsInfo(String readTimes) {
        int unread = 0;
        int at = 0;
        for (String room : readTimes.split(",")) {
            String[] idAndTime = room.split(":");
            if (idAndTime.length != 2 || !CHAT_ROOMS.containsKey(Integer.parseInt(idAndTime[0]))) {
                continue;
            }
            for (long[] message : CHAT_ROOMS.get(Integer.parseInt(idAndTime[0]))) {
                if (message[0] > Long.parseLong(idAndTime[1])) {
                    unread++;
                    at += message[1] == 1 ? 1 : 0;
                }
            }
        }
        return Map.of("unReadNum", unread, "atNum", at);
    }

    private static void page(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String title = path.equals("page/game.html") && game(Integer.parseInt(query.getOrDefault("id", "0"))) != null
                ? (String) game(Integer.parseInt(query.get("id"))).get("name") : path.substring("page/".length());
        StubHttp.send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + title + "</h1></body></html>");
    }
}
