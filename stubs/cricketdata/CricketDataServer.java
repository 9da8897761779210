// Stand-in for the RapidAPI cricket data service: answers its endpoints on 127.0.0.1 from stubs/cricket-data.json.
package cricketdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves the nine endpoints the app reads (see ../shared/API.md) and the images the data points at.
 * Every answer is assembled from the data file by the query: limits for matches.php, seriesid for the
 * series endpoints, seriesid and matchid for the match endpoints. An unknown id answers 404, and a
 * request without the X-RapidAPI-Host and X-RapidAPI-Key headers 401. The text
 * "{base}" in the data (image URLs) becomes {@link #baseUrl()} in every answer.
 */
public final class CricketDataServer {

    private static final Path DATA = Paths.get("stubs", "cricket-data.json");
    private static final Path IMAGES = Paths.get("stubs", "img");

    private final HttpServer server;
    private final JSONObject data;

    private CricketDataServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /** Reads the data file and starts serving on 127.0.0.1; port 0 takes a free port. */
    public static CricketDataServer start(int port) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA.toAbsolutePath() + ": " + e.getMessage(), e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        CricketDataServer standIn = new CricketDataServer(http, data);
        http.createContext("/", standIn::handle);
        http.start();
        return standIn;
    }

    /** "http://127.0.0.1:PORT/", to which the app appends "matches.php?..." and the like. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An answer other than 200, carried out of the endpoint code. */
    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(exchange, path.substring("/img/".length()));
                return;
            }
            if (isBlank(exchange.getRequestHeaders().getFirst("X-RapidAPI-Host"))
                    || isBlank(exchange.getRequestHeaders().getFirst("X-RapidAPI-Key"))) {
                throw new Refusal(401, "the X-RapidAPI-Host and X-RapidAPI-Key headers are required");
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JSONObject answer = answer(path, query);
            send(exchange, 200, answer.toString().replace("{base}", baseUrl()));
        } catch (Refusal r) {
            send(exchange, r.status, message(r.getMessage()));
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, message("stand-in failed: " + e));
        } finally {
            exchange.close();
        }
    }

    private JSONObject answer(String path, Map<String, String> query) throws Refusal, JSONException {
        switch (path) {
            case "/matches.php":
                return matches(query);
            case "/series.php":
                return seriesList();
            case "/matchseries.php":
                return matchList(series(query));
            case "/seriesteams.php":
                return new JSONObject().put("seriesTeams", new JSONObject().put("teams", series(query).getJSONArray("teams")));
            case "/seriesstandings.php":
                return series(query).getJSONObject("standings");
            case "/matchdetail.php":
                return matchDetail(series(query), match(query));
            case "/playersbymatch.php":
                return players(match(query));
            case "/scorecards.php":
                return wrap("fullScorecard", match(query).optJSONObject("scorecard"));
            case "/comments.php":
                return wrap("commentary", match(query).optJSONObject("commentary"));
            default:
                throw new Refusal(404, "no endpoint " + path);
        }
    }

    // ---- the endpoints ----

    /** Up to each limit of the LIVE, UPCOMING and COMPLETED matches of all series, in that order. */
    private JSONObject matches(Map<String, String> query) throws JSONException {
        String[][] kinds = {{"LIVE", "inprogresslimit"}, {"UPCOMING", "upcomingLimit"}, {"COMPLETED", "completedlimit"}};
        JSONArray out = new JSONArray();
        for (String[] kind : kinds) {
            int left = limit(query, kind[1]);
            JSONArray allSeries = data.getJSONArray("series");
            for (int s = 0; s < allSeries.length(); s++) {
                JSONObject series = allSeries.getJSONObject(s);
                JSONArray matches = series.getJSONArray("matches");
                for (int m = 0; m < matches.length() && left > 0; m++) {
                    JSONObject summary = matches.getJSONObject(m).getJSONObject("summary");
                    if (kind[0].equals(summary.getString("status"))) {
                        out.put(listed(summary, series));
                        left--;
                    }
                }
            }
        }
        return new JSONObject().put("matchList", new JSONObject().put("matches", out));
    }

    private JSONObject seriesList() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray allSeries = data.getJSONArray("series");
        for (int s = 0; s < allSeries.length(); s++) {
            JSONObject series = allSeries.getJSONObject(s);
            JSONObject entry = new JSONObject();
            for (String key : new String[] {"id", "name", "shieldImageUrl", "status", "startDateTime", "endDateTime"}) {
                entry.put(key, series.get(key));
            }
            out.put(entry);
        }
        return new JSONObject().put("seriesList", new JSONObject().put("series", out));
    }

    private JSONObject matchList(JSONObject series) throws JSONException {
        JSONArray matches = series.getJSONArray("matches");
        JSONArray out = new JSONArray();
        for (int m = 0; m < matches.length(); m++) {
            out.put(listed(matches.getJSONObject(m).getJSONObject("summary"), series));
        }
        return new JSONObject().put("matchList", new JSONObject().put("matches", out));
    }

    /** The match's detail, with its summary inside matchSummary and meta's names taken from the match and series. */
    private JSONObject matchDetail(JSONObject series, JSONObject match) throws JSONException {
        JSONObject summary = match.getJSONObject("summary");
        JSONObject answer = copy(match.getJSONObject("detail"));
        JSONObject detail = answer.getJSONObject("matchDetail");
        if (!detail.has("matchSummary")) {
            detail.put("matchSummary", new JSONObject());
        }
        fill(detail.getJSONObject("matchSummary"), summary);
        if (!answer.has("meta")) {
            answer.put("meta", new JSONObject());
        }
        fill(answer.getJSONObject("meta"), new JSONObject()
                .put("matchName", summary.getString("name"))
                .put("venueName", summary.getJSONObject("venue").getString("name"))
                .put("series", new JSONObject().put("id", series.get("id")).put("name", series.get("name"))));
        return answer;
    }

    /** Both squads with their team names from the match summary; {} for a match without squads. */
    private JSONObject players(JSONObject match) throws JSONException {
        JSONObject players = match.optJSONObject("players");
        if (players == null) {
            return new JSONObject();
        }
        JSONObject summary = match.getJSONObject("summary");
        JSONObject both = new JSONObject();
        for (String side : new String[] {"homeTeam", "awayTeam"}) {
            both.put(side, new JSONObject()
                    .put("teamName", summary.getJSONObject(side).getString("name"))
                    .put("players", players.getJSONArray(side)));
        }
        return new JSONObject().put("playersInMatch", both);
    }

    // ---- looking things up ----

    private JSONObject series(Map<String, String> query) throws Refusal, JSONException {
        String id = query.get("seriesid");
        JSONArray allSeries = data.getJSONArray("series");
        for (int s = 0; s < allSeries.length(); s++) {
            if (id.equals(String.valueOf(allSeries.getJSONObject(s).get("id")))) {
                return allSeries.getJSONObject(s);
            }
        }
        throw new Refusal(404, "no series " + id);
    }

    private JSONObject match(Map<String, String> query) throws Refusal, JSONException {
        JSONObject series = series(query);
        String id = query.get("matchid");
        JSONArray matches = series.getJSONArray("matches");
        for (int m = 0; m < matches.length(); m++) {
            if (id.equals(String.valueOf(matches.getJSONObject(m).getJSONObject("summary").get("id")))) {
                return matches.getJSONObject(m);
            }
        }
        throw new Refusal(404, "no match " + id + " in series " + series.get("id"));
    }

    /** A match as the lists show it: its summary and the series it belongs to. */
    private static JSONObject listed(JSONObject summary, JSONObject series) throws JSONException {
        return copy(summary).put("series", new JSONObject()
                .put("id", series.get("id"))
                .put("name", series.get("name"))
                .put("shieldImageUrl", series.get("shieldImageUrl")));
    }

    private static JSONObject wrap(String key, JSONObject part) throws JSONException {
        return part == null ? new JSONObject() : new JSONObject().put(key, part);
    }

    // ---- small helpers ----

    private void image(HttpExchange exchange, String name) throws Refusal, IOException {
        Path file = IMAGES.resolve(name);
        if (!name.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(file)) {
            throw new Refusal(404, "no image " + name);
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String message(String text) {
        try {
            return new JSONObject().put("message", text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A limit from the query; without one there is no limit. */
    private static int limit(Map<String, String> query, String key) {
        String value = query.get(key);
        return value == null ? Integer.MAX_VALUE : Integer.parseInt(value);
    }

    /** Adds to target every key of source it lacks, going into objects both have. */
    private static void fill(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.get(key);
            if (!target.has(key)) {
                target.put(key, value instanceof JSONObject ? copy((JSONObject) value) : value);
            } else if (value instanceof JSONObject && target.opt(key) instanceof JSONObject) {
                fill(target.getJSONObject(key), (JSONObject) value);
            }
        }
    }

    private static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
