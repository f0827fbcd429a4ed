/*
 * STAND-IN: a small replacement for the ERP server, which can't be had here. It answers the app's REST calls
 * (<base>BiroNext/Security/... and Biro/...), the public-IP lookup and the version file of the update check, from
 * the tables of a JSON data file (default stubs/data.json) kept in memory: what the app saves or deletes changes
 * them for the rest of the run. Every answer is computed from the stored rows and the request, by one routine per
 * kind of call, driven by the path and by the short descriptions in the data file.
 */
package si.valrinia.next.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final String EMPTY_TICKET = "00000000-0000-0000-0000-000000000000";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>(); // open tickets -> account id

    public StandInServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The server drops a call whose handler throws; the trace shows why.
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        });
        server.start();
    }

    /** Starts the stand-in: arguments port (0 = any free one) and data file. */
    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("Stand-in server at " + standIn.getAddress());
    }

    /** The setting GGlobals reads (si.valrinia.server) to point the app here. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stored data, as the app's calls leave it. */
    public JsonObject getData() {
        return data;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        int status = 200;
        String answer;

        if (path.equals("/ip")) {
            answer = exchange.getRemoteAddress().getAddress().getHostAddress();
        } else if (path.equals("/latestAppVersion.txt")) {
            answer = data.get("version").getAsString();
        } else if (!path.startsWith("/BiroNext/")) {
            status = 404;
            answer = "";
        } else {
            String[] call = path.substring("/BiroNext/".length()).split("/");
            String method = call[call.length - 1];
            JsonElement request = body.length == 0 || call[1].equals("Resources") ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            Integer account = sessions.get(ticketId(exchange));

            if (call[1].equals("Authentication")) {
                answer = authentication(method, request, exchange);
            } else if (account == null) {
                status = 401;
                answer = "no open session";
            } else if (call[1].equals("Resources")) {
                Object result = slike(method, body, exchange);
                if (result instanceof byte[]) {
                    exchange.sendResponseHeaders(200, ((byte[]) result).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) result);
                    }
                    return;
                }
                status = result == null ? 404 : 200;
                answer = result == null ? "no document" : ((JsonElement) result).getAsString();
            } else {
                JsonObject report = data.getAsJsonObject("reports").getAsJsonObject(path.substring("/BiroNext/".length(), path.lastIndexOf('/')));
                JsonElement result = call[0].equals("BiroDll") ? dll(method, request.getAsJsonObject())
                        : report != null ? report(report, parameters(request.getAsJsonObject())) : table(call[call.length - 2], method, request, account);
                status = result == null ? 404 : 200;
                answer = result == null ? "unknown call " + path : result.isJsonPrimitive() ? result.getAsString() : GSON.toJson(result);
            }
        }

        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Login checks the stored accounts and opens a session; Logout closes the session of the ticket header.
    private String authentication(String method, JsonElement request, HttpExchange exchange) {
        if (method.equals("Logout")) {
            sessions.remove(ticketId(exchange));
            return "true";
        }

        JsonObject login = request.getAsJsonObject();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket_id", EMPTY_TICKET);

        for (JsonElement row : rows("Account")) {
            JsonObject account = row.getAsJsonObject();
            if (account.get("username").equals(login.get("username")) && account.get("password").equals(login.get("password"))
                    && account.get("is_enabled").getAsBoolean()) {
                String ticketId = UUID.randomUUID().toString();
                sessions.put(ticketId, account.get("pk_security_account_id").getAsInt());
                ticket.add("pk_security_account_id", account.get("pk_security_account_id"));
                ticket.addProperty("pk_security_session_id", sessions.size());
                ticket.add("is_admin", account.get("is_admin"));
                ticket.add("is_enabled", account.get("is_enabled"));
                ticket.addProperty("ticket_id", ticketId);
            }
        }

        return GSON.toJson(ticket);
    }

    // Documents and pictures (table Slike: the SSlike fields plus the bytes in Base64). A family is the rows whose
    // Oznaka is the given one or starts with it and a space: "b", "b 2", "b 3" ...
    private Object slike(String method, byte[] body, HttpExchange exchange) throws IOException {
        JsonArray rows = rows("Slike");
        if (method.equals("Save")) {
            JsonObject row = JsonParser.parseString(URLDecoder.decode(exchange.getRequestHeaders().getFirst("si.valrinia.resources"), "UTF-8")).getAsJsonObject();
            row.addProperty("RecNo", 0);
            row.addProperty("Bytes", Base64.getEncoder().encodeToString(body));
            return save(rows, "RecNo", row);
        }

        JsonElement request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        List<JsonObject> family = new ArrayList<>();
        for (JsonElement row : rows) {
            String oznaka = text(row.getAsJsonObject().get("Oznaka"));
            if (oznaka.equals(text(request)) || oznaka.startsWith(text(request) + " ")) family.add(row.getAsJsonObject());
        }

        switch (method) {
            case "Exists": return new JsonPrimitive(!family.isEmpty());
            case "LoadNumberByOznaka": return new JsonPrimitive(family.size());
            case "DeleteImageByRecNo": return new JsonPrimitive(rows.remove(first(rows, "RecNo", request)));
            case "FixOznakaSlike":
                sort(family, "RecNo", false);
                for (int i = 0; i < family.size(); i++) family.get(i).addProperty("Oznaka", text(request) + (i == 0 ? "" : " " + (i + 1)));
                return new JsonPrimitive(true);
            case "LoadByOznaka":
                JsonElement found = first(rows, "Oznaka", request);
                if (found.isJsonNull()) return null;
                JsonObject context = found.getAsJsonObject().deepCopy();
                context.remove("Bytes");
                exchange.getResponseHeaders().set("si.valrinia.resources", URLEncoder.encode(GSON.toJson(context), "UTF-8"));
                return Base64.getDecoder().decode(found.getAsJsonObject().get("Bytes").getAsString());
            default: return null;
        }
    }

    // One routine for every call on a table; the table's description in the data file says what its key is,
    // which look-ups it has, how parameters filter it, and which rows belong to the caller's account.
    private JsonElement table(String name, String method, JsonElement request, int account) {
        JsonObject table = tables().getAsJsonObject(name);
        if (table == null) return null;

        JsonArray rows = table.getAsJsonArray("rows");
        String key = table.get("key").getAsString();

        switch (method) {
            case "List":
            case "ListByParent":
                return list(name, request.getAsJsonObject(), account);
            case "Load":
                return first(rows, key, request);
            case "Exists":
                // A posted row exists when a stored one has the same values in the table's "unique" fields.
                boolean exists = false;
                for (JsonElement stored : rows) {
                    boolean same = true;
                    for (JsonElement field : table.has("unique") ? table.getAsJsonArray("unique") : GSON.toJsonTree(new String[]{key}).getAsJsonArray())
                        same &= text(stored.getAsJsonObject().get(field.getAsString())).equals(text(request.isJsonObject() ? request.getAsJsonObject().get(field.getAsString()) : request));
                    exists |= same;
                }
                return new JsonPrimitive(exists);
            case "Delete":
                JsonElement row = first(rows, key, request.isJsonObject() ? request.getAsJsonObject().get(key) : request);
                return new JsonPrimitive(rows.remove(row));
            case "Save":
                // A row that leaves a field the table requires empty is refused: key 0.
                for (JsonElement field : table.has("required") ? table.getAsJsonArray("required") : new JsonArray())
                    if (text(request.getAsJsonObject().get(field.getAsString())).trim().isEmpty()) return new JsonPrimitive(0);
                return save(rows, key, request.getAsJsonObject());
            default:
                JsonObject lookups = table.getAsJsonObject("lookups");
                return lookups != null && lookups.has(method) ? first(rows, lookups.get(method).getAsString(), request) : null;
        }
    }

    private JsonElement list(String name, JsonObject request, int account) {
        JsonObject table = tables().getAsJsonObject(name);
        Map<String, String> parameters = parameters(request);
        JsonObject defaults = table.getAsJsonObject("defaults");
        if (defaults != null) {
            for (Map.Entry<String, JsonElement> parameter : defaults.entrySet())
                parameters.putIfAbsent(parameter.getKey(), parameter.getValue().getAsString());
        }
        if (table.has("account")) parameters.put(table.get("account").getAsString(), String.valueOf(account));

        List<JsonObject> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject row : filter(name, parameters, null)) {
            if (table.has("distinct") && !seen.add(text(row.get(table.get("distinct").getAsString())))) continue;
            JsonObject copy = row.deepCopy();
            if (table.has("localized")) {
                for (Map.Entry<String, JsonElement> field : table.getAsJsonObject("localized").entrySet())
                    copy.add(field.getValue().getAsString(), row.getAsJsonObject(field.getValue().getAsString()).get(parameters.get(field.getKey())));
            }
            found.add(copy);
        }

        String sortField = request.get("sort_field").getAsString();
        sort(found, sortField.isEmpty() ? (table.has("sort") ? table.get("sort").getAsString() : table.get("key").getAsString()) : sortField,
                request.get("sort_descending").getAsBoolean());

        int perPage = request.get("full_list").getAsBoolean() || request.get("items_per_page").getAsInt() <= 0
                ? Math.max(found.size(), 1) : request.get("items_per_page").getAsInt();
        int page = request.get("current_page").getAsInt();
        JsonArray pageRows = new JsonArray();
        for (int i = page * perPage; i < Math.min(found.size(), (page + 1) * perPage); i++) pageRows.add(found.get(i));

        JsonObject response = new JsonObject();
        response.add("data", pageRows);
        response.addProperty("page_count", Math.max(1, (found.size() + perPage - 1) / perPage));
        response.addProperty("page_current", page);
        return response;
    }

    // A report's description names its source table (filtered by the request's parameters, with the report's own
    // "where" if it has one), the columns shown as [header, field] pairs, their weights, the fields summed in a
    // closing Sum row, and the field ("kind") that marks a row otherwise than as a Value, e.g. as an Image. Its
    // "choices" give a parameter's values a rule that shapes the answer: "field:each" closes each run of rows with the
    // same value of the field with their Sum row, "field:group" gives one row per value with its fields summed, and
    // ":sums" leaves out all but the Sum rows.
    private JsonObject report(JsonObject report, Map<String, String> parameters) {
        List<JsonObject> rows = filter(report.get("table").getAsString(), parameters, report.getAsJsonObject("where"));
        if (report.has("sort")) sort(rows, report.get("sort").getAsString(), false);

        Map<String, String> shape = new HashMap<>();
        if (report.has("choices")) {
            for (Map.Entry<String, JsonElement> choice : report.getAsJsonObject("choices").entrySet()) {
                JsonElement rule = choice.getValue().getAsJsonObject().get(parameters.getOrDefault(choice.getKey(), ""));
                if (rule != null) shape.put(rule.getAsString().split(":")[1], rule.getAsString().split(":")[0]);
            }
        }
        String by = shape.containsKey("each") ? shape.get("each") : shape.get("group");
        if (by != null) sort(rows, by, false);

        JsonArray columns = report.getAsJsonArray("columns");
        JsonArray sums = report.has("sums") ? report.getAsJsonArray("sums") : new JsonArray();
        JsonArray metadata = new JsonArray();
        JsonArray data = new JsonArray();
        JsonArray header = new JsonArray();
        double[] totals = new double[columns.size()];
        double[] run = new double[columns.size()];

        metadata.add(rows.isEmpty() ? "NoData" : "Attribute");
        for (JsonElement column : columns) header.add(column.getAsJsonArray().get(0));
        data.add(header);

        for (int r = 0; r < rows.size(); r++) {
            JsonObject row = rows.get(r);
            JsonArray cells = new JsonArray();
            for (int i = 0; i < columns.size(); i++) {
                String field = columns.get(i).getAsJsonArray().get(1).getAsString();
                cells.add(text(row.get(field)));
                if (sums.contains(new JsonPrimitive(field))) {
                    totals[i] += row.get(field).getAsDouble();
                    run[i] += row.get(field).getAsDouble();
                }
            }
            if (!shape.containsKey("group") && !shape.containsKey("sums")) {
                metadata.add(report.has("kind") && row.has(report.get("kind").getAsString()) ? text(row.get(report.get("kind").getAsString())) : "Value");
                data.add(cells);
            }
            if (by != null && (r == rows.size() - 1 || !text(rows.get(r + 1).get(by)).equals(text(row.get(by))))) {
                if (shape.containsKey("each")) sumRow(metadata, data, "Sum", text(row.get(by)), run, columns, sums);
                else if (!shape.containsKey("sums")) sumRow(metadata, data, "Value", text(row.get(by)), run, columns, sums);
                run = new double[columns.size()];
            }
        }

        if (!rows.isEmpty() && sums.size() > 0) sumRow(metadata, data, "Sum", "Skupaj", totals, columns, sums);

        JsonObject recordSet = new JsonObject();
        recordSet.add("metadata", metadata);
        recordSet.add("column_weights", report.has("weights") ? report.get("weights") : GSON.toJsonTree(Collections.nCopies(columns.size(), 1)));
        recordSet.add("data", data);
        return recordSet;
    }

    // A row of the given kind that shows the label in its first column and the totals in the summed ones.
    private static void sumRow(JsonArray metadata, JsonArray data, String kind, String label, double[] totals, JsonArray columns, JsonArray sums) {
        JsonArray cells = new JsonArray();
        for (int i = 0; i < columns.size(); i++)
            cells.add(i == 0 ? label : sums.contains(columns.get(i).getAsJsonArray().get(1)) ? String.format(Locale.ROOT, "%.2f", totals[i]) : "");
        metadata.add(kind);
        data.add(cells);
    }

    // The dynamic-form service. Parameters answers the form stored under Method.Key (a code list's key for a code-list
    // request) with the submitted values echoed and each "Options" select listing a field of the rows that the values
    // (submitted, else the form's own) select; Data answers the form's report over the submitted values as a table; End answers {}.
    private JsonElement dll(String call, JsonObject request) {
        JsonObject method = request.getAsJsonObject("Method");
        JsonObject form = data.getAsJsonObject("forms").getAsJsonObject(method.get("Key").getAsString());
        Map<String, String> values = new HashMap<>();
        for (JsonElement parameter : request.getAsJsonArray("Parameters")) {
            String value = text(parameter.getAsJsonObject().get("Value"));
            if (!value.isEmpty()) values.put(parameter.getAsJsonObject().get("Code").getAsString(), value);
        }

        JsonObject answer = new JsonObject();
        answer.add("Method", method);
        if (call.equals("Parameters")) {
            JsonArray groups = form.getAsJsonArray("groups").deepCopy();
            for (JsonElement group : groups) {
                for (JsonElement element : group.getAsJsonObject().getAsJsonArray("Elements"))
                    if (!text(element.getAsJsonObject().get("Value")).isEmpty()) values.putIfAbsent(element.getAsJsonObject().get("Code").getAsString(), element.getAsJsonObject().get("Value").getAsString());
            }
            for (JsonElement group : groups) {
                for (JsonElement element : group.getAsJsonObject().getAsJsonArray("Elements")) {
                    JsonObject view = element.getAsJsonObject();
                    if (values.containsKey(view.get("Code").getAsString())) view.addProperty("Value", values.get(view.get("Code").getAsString()));
                    if (view.has("Options")) {
                        JsonObject options = view.getAsJsonObject("Options");
                        Set<String> items = new LinkedHashSet<>(Collections.singleton(""));
                        for (JsonObject row : filter(options.get("table").getAsString(), values, options.getAsJsonObject("where")))
                            items.add(text(row.get(options.get("field").getAsString())));
                        view.add("DataSet", GSON.toJsonTree(items));
                        if (!items.contains(text(view.get("Value")))) view.addProperty("Value", "");
                    }
                }
            }
            answer.add("Parameters", groups);
        } else if (call.equals("Data")) {
            JsonObject recordSet = report(form.getAsJsonObject("data"), values);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < recordSet.getAsJsonArray("data").size(); i++) {
                String kind = recordSet.getAsJsonArray("metadata").get(i).getAsString();
                if (kind.equals("NoData")) kind = "Attribute";
                JsonArray columns = new JsonArray();
                for (JsonElement cell : recordSet.getAsJsonArray("data").get(i).getAsJsonArray()) {
                    JsonObject column = new JsonObject();
                    column.addProperty("Type", kind.equals("Attribute") ? "Header" : kind.equals("Sum") ? "Sum" : "Normal");
                    column.add("Value", cell);
                    column.addProperty("HorizontalAlignment", "left");
                    column.addProperty("FontBold", !kind.equals("Value"));
                    column.addProperty("BackgroundColor", kind.equals("Value") ? "" : "#0288D1");
                    column.addProperty("ForegroundColor", "#000000");
                    columns.add(column);
                }
                JsonObject row = new JsonObject();
                row.add("Columns", columns);
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.add("Rows", rows);
            table.add("ColumnWidths", GSON.toJsonTree(Collections.nCopies(rows.get(0).getAsJsonObject().getAsJsonArray("Columns").size(), 60)));
            answer.add("Data", table);
        }
        return call.equals("End") ? new JsonObject() : answer;
    }

    // The rows of a table that the parameters select. The table's "where" gives each parameter its rule: a field
    // (equal), "field:contains", "field:day" (the same calendar day), "field:from" and "field:to" (a date range, with ":time" the parameter that holds its
    // time of day), "field:true" (a "true" flag requires the
    // field to be true), "field:nonzero" (a "false" flag drops the rows whose field is 0), "field:positive" (a "true"
    // flag requires the field to be above 0), "field:in:other" (the
    // table the parameter names, filtered alike, has a row whose other field equals this field) or "" (no filter);
    // "@parameter" takes the field's name from another parameter. A parameter the "where" does not name takes the rule
    // of "*", or filters the field of its own name. A list's "distinct" keeps one row per value of a field.
    private List<JsonObject> filter(String name, Map<String, String> parameters, JsonObject where) {
        JsonObject table = tables().getAsJsonObject(name);
        if (where == null) where = table.has("where") ? table.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();

        for (JsonElement element : table.getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject();
            boolean matches = true;

            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                String[] rule = (where.has(parameter.getKey()) ? where.get(parameter.getKey()).getAsString()
                        : where.has("*") ? where.get("*").getAsString() : parameter.getKey()).split(":");
                if (rule[0].isEmpty()) continue;
                String field = rule[0].startsWith("@") ? parameters.get(rule[0].substring(1)) : rule[0];
                String value = text(row.get(field));
                String wanted = parameter.getValue();

                switch (rule.length > 1 ? rule[1] : "") {
                    case "contains": matches &= value.toLowerCase().contains(wanted.toLowerCase()); break;
                    case "from": matches &= date(value, "0000").compareTo(date(wanted + time(rule, parameters), "0000")) >= 0; break;
                    case "to": matches &= date(value, "0000").compareTo(date(wanted + time(rule, parameters), "2359")) <= 0; break;
                    case "day": matches &= date(value, "").startsWith(date(wanted, "")) && !value.isEmpty(); break;
                    case "true": matches &= !(wanted.equals("true") || wanted.equals("1")) || value.equals("true"); break;
                    case "nonzero": matches &= !wanted.equals("false") || Double.parseDouble(value) != 0; break;
                    case "positive": matches &= !wanted.equals("true") || Double.parseDouble(value) > 0; break;
                    case "in":
                        boolean any = false;
                        for (JsonObject other : filter(wanted, parameters, null)) any |= text(other.get(rule[2])).equals(value);
                        matches &= any;
                        break;
                    default: matches &= value.equals(wanted);
                }
            }

            if (matches) found.add(row);
        }

        return found;
    }

    // " HH:mm" from the parameter that a "field:from:time" or "field:to:time" rule names, when it is given.
    private static String time(String[] rule, Map<String, String> parameters) {
        return rule.length > 2 && parameters.containsKey(rule[2]) ? " " + parameters.get(rule[2]) : "";
    }

    // The request's parameters (a JSON object encoded again as a string); absent, null or "" is no filter.
    private static Map<String, String> parameters(JsonObject request) {
        Map<String, String> parameters = new HashMap<>();
        String encoded = text(request.get("parameters"));
        if (!encoded.isEmpty()) {
            for (Map.Entry<String, JsonElement> parameter : JsonParser.parseString(encoded).getAsJsonObject().entrySet()) {
                if (!text(parameter.getValue()).isEmpty()) parameters.put(parameter.getKey(), parameter.getValue().getAsString());
            }
        }
        return parameters;
    }

    // "d.M.yyyy [HH:mm]" (spaces allowed), "yyyy-MM-dd" or the wire's "/Date(millis+hhmm)/" as a sortable "yyyyMMddHHmm"; a date alone takes the given time.
    private static String date(String text, String time) {
        Matcher date = Pattern.compile("(\\d+)\\.\\s*(\\d+)\\.\\s*(\\d+)(?:\\s+(\\d+):(\\d+))?").matcher(text);
        Matcher iso = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})$").matcher(text);
        Matcher wire = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{2})(\\d{2})\\)/$").matcher(text);
        if (iso.find()) return iso.group(1) + iso.group(2) + iso.group(3) + time;
        if (wire.find()) return Instant.ofEpochMilli(Long.parseLong(wire.group(1)))
                .atOffset(ZoneOffset.ofHoursMinutes(Integer.parseInt(wire.group(2)), Integer.parseInt(wire.group(3))))
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
        if (!date.find()) return "";
        return String.format("%04d%02d%02d", Integer.parseInt(date.group(3)), Integer.parseInt(date.group(2)), Integer.parseInt(date.group(1)))
                + (date.group(4) == null ? time : String.format("%02d%02d", Integer.parseInt(date.group(4)), Integer.parseInt(date.group(5))));
    }

    private static void sort(List<JsonObject> rows, String field, boolean descending) {
        rows.sort((a, b) -> (descending ? -1 : 1) * compare(a.get(field), b.get(field)));
    }

    // Key 0 or absent inserts the row under a new key; another key replaces the row that has it.
    private JsonElement save(JsonArray rows, String key, JsonObject row) {
        long id = row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsLong() : 0;
        if (id == 0) {
            for (JsonElement existing : rows) id = Math.max(id, existing.getAsJsonObject().get(key).getAsLong());
            row.addProperty(key, ++id);
        } else {
            rows.remove(first(rows, key, row.get(key)));
        }
        rows.add(row);
        return row.get(key);
    }

    private static JsonElement first(JsonArray rows, String field, JsonElement value) {
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject().get(field)).equals(text(value))) return row;
        }
        return JsonNull.INSTANCE;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (!date(text(a), "").isEmpty() && !date(text(b), "").isEmpty()) return date(text(a), "0000").compareTo(date(text(b), "0000"));
        try {
            return Double.compare(Double.parseDouble(text(a)), Double.parseDouble(text(b)));
        } catch (NumberFormatException ex) {
            return text(a).compareToIgnoreCase(text(b));
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private JsonObject tables() {
        return data.getAsJsonObject("tables");
    }

    private JsonArray rows(String table) {
        return tables().getAsJsonObject(table).getAsJsonArray("rows");
    }

    private static String ticketId(HttpExchange exchange) {
        String ticket = exchange.getRequestHeaders().getFirst("si.valrinia.security.ticket");
        return ticket == null ? "" : text(JsonParser.parseString(ticket).getAsJsonObject().get("ticket_id"));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
