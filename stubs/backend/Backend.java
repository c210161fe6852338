// Stand-in for the app's REST backend (the service at RetrofitClient's base address, the doc-api and the video-config addresses), which cannot be had here: a small HTTP server on loopback that stores what is posted and answers from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves the endpoints of the app's API interfaces (api/MainApi and the other files in api/).
 * Users, tokens, posted data and uploaded files live in memory for the life of the process; the
 * catalogues (languages, care and trigger lists, wizard steps, bot questions, the consent text) come
 * from catalogue.json beside this file. Every call but sign-up, login, password reset, languages,
 * version, video config, the consent page and the doctor's side needs a token of a signed-up user,
 * else it answers 401. The doctor's side (doctor/invite, doctor/message) stands in for the
 * doctor's web area: it names the patient by e-mail.
 */
public final class Backend {

    private static final Gson GSON = new Gson();
    private static final JsonObject CATALOGUE = loadCatalogue();
    private static final String[] LEVELS = {"Low", "Moderate", "High", "Very high", "Extreme"};
    private static final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private static final Map<String, JsonObject> usersByToken = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    private static int lastId;

    private Backend() {
    }

    /** Starts the server once on a free loopback port and points the app's base address at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            // The server's thread takes its daemon flag from the thread that starts it, so that it
            // never keeps a run or a test from ending.
            Thread starter = new Thread(server::start, "backend");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // The guest account that the app signs in with (SignUpPresenter.start2), as the
            // service holds it.
            newUser("android@app.example", "PASSWORD_PLACEHOLDER", null);
        }
        System.setProperty("tibot.base.url", baseUrl);
        return baseUrl;
    }

    /** One request as read off the wire. */
    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        HttpExchange exchange;

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? query.get(name) : decode(value);
        }
    }

    /** An answer other than 200. */
    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request request = read(exchange);
            Object reply;
            synchronized (Backend.class) {
                reply = route(request);
            }
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = request.path.equals("userSummaryReport") ? "application/pdf" : request.path.equals("consent") ? "text/html; charset=utf-8" : "image/jpeg";
            } else {
                out = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Status status) {
            code = status.code;
            out = GSON.toJson(object("message", status.getMessage(), "status", "error")).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(object("message", String.valueOf(e), "status", "error")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.exchange = exchange;
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            request.query.putAll(form(rawQuery));
        }
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            request.parts = multipart(raw, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            request.parts.forEach((name, value) -> {
                if (value.length < 512) {
                    request.body.addProperty(name, decode(new String(value, StandardCharsets.UTF_8)));
                }
            });
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8)).forEach(request.body::addProperty);
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                request.body = json.getAsJsonObject();
            }
        }
        return request;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                values.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }
        return values;
    }

    /** Splits a multipart body into its parts by name; bytes pass through ISO-8859-1 unchanged. */
    private static Map<String, byte[]> multipart(byte[] raw, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static Object route(Request request) {
        String call = request.method + " " + request.path;
        JsonObject body = request.body;
        switch (call) {
            case "POST registeredUser/signup":
                return signUp(text(body, "email"), text(body, "password"));
            case "POST registeredUser/login":
                return login(text(body, "email"), text(body, "password"));
            case "POST socialAuth/facebook":
            case "POST socialAuth/google":
                return socialLogin(request.path.substring(11), text(body, "token"));
            case "POST registeredUser/forgotPassword":
                if (!usersByEmail.containsKey(text(body, "email"))) {
                    throw new Status(404, "No account with this email");
                }
                usersByEmail.get(text(body, "email")).addProperty("passwordResetCode", UUID.randomUUID().toString());
                return success();
            case "GET userLanguagesAvailable":
                return object("languagesAvailable", CATALOGUE.get("languages"));
            case "GET versionSupported":
                return object("isSupported", versionSupported(request.header("currChannelId")));
            // THE DOCTOR'S SIDE, as the doctor's web area sends it: an invitation and a message to a patient
            case "POST doctor/invite":
                return invite(patient(body), body);
            case "POST doctor/message":
                return chat(patient(body), "doctor", "text", text(body, "content"));
            case "GET consent":
                return ("<html><body><p>" + CATALOGUE.get("doctorConsent").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            default:
                if (request.method.equals("GET") && request.path.matches("video/[^/]+/config")) {
                    return videoConfig(request.path.split("/")[1]);
                }
                return routeUser(request, call, body, user(request));
        }
    }

    private static JsonObject user(Request request) {
        String token = request.header("token");
        JsonObject user = token == null ? null : usersByToken.get(token);
        if (user == null && body(request.body, "token") != null) {
            user = usersByToken.get(decode(text(request.body, "token")));
        }
        if (user == null) {
            throw new Status(401, "Unauthorized");
        }
        return user;
    }

    private static Object routeUser(Request request, String call, JsonObject body, JsonObject user) {
        String today = LocalDate.now().toString();
        switch (call) {
            // ACCOUNT
            case "GET userAccount":
                return object("userDemographics", demographics(user), "message", "Success");
            case "POST userAccount":
                for (String key : new String[]{"userGender", "userName", "userAge", "doctorName", "userPhone", "emailNotificationEnabled", "textNotificationEnabled"}) {
                    if (body.has(key)) {
                        account(user).add(key, body.get(key));
                    }
                }
                return success();
            case "DELETE userAccount":
                deleteUser(user);
                return object("message", "success");
            case "POST registeredUser/relatedUser":
                return relatedUser(user, text(body, "name"));
            case "POST userSelectedLanguage":
                user.add("language", language(text(body, "language")));
                return success();
            case "POST firebaseRegistrationKey":
                user.add("firebase", body);
                return success();
            case "POST userIp":
                user.addProperty("ip", text(body, "ip").isEmpty() ? request.exchange.getRemoteAddress().getAddress().getHostAddress() : text(body, "ip"));
                user.add("location", ipPlace(user.get("ip").getAsString(), today));
                return object("message", "Success", "ip", user.get("ip"));
            case "POST userLocation":
                user.add("location", object("latitude", text(body, "latitude"), "longitude", text(body, "longitude"), "date", today));
                return success();
            case "GET userSummary":
                return summary(user);
            case "GET userReview":
                return review(user);
            case "GET userSummaryReport":
                return report(user, request.header("period"), request.header("dateFrom"), request.header("dateTo"));

            // SKIN CHECK: the bot's questions, the photo, the cases
            case "POST questionNew":
                return question(user, text(body, "chatId"));
            case "POST userResponseNew":
                return answer(user, text(body, "chatId"), text(body, "answer"));
            case "POST image":
                return skinImage(user, text(body, "currChatId"), request.parts.getOrDefault("imageFile", new byte[0]));
            case "GET cases":
                return object("cases", cases(user, intOf(request.header("location"), 0)));
            case "GET caseDetail":
                return caseDetail(findCase(user, request.header("caseId")));
            case "DELETE caseDetail":
                list(user, "cases").remove(findCase(user, request.header("caseId")));
                return success();
            case "GET image":
            case "GET foodImage":
            case "GET messaging/chatImage":
                return file(user, request.header("imageId"));

            // DOCTOR AND CHAT
            case "GET doc-api/pendingDoctorInvite":
                return doctorReply(user);
            case "DELETE doc-api/removeDoctorRequest":
                user.addProperty("doctorState", "removed");
                return doctorReply(user);
            case "POST doc-api/confirmDoctorPatient":
                if (!doctorState(user).equals("invited") || !text(body, "doctorId").equals(user.getAsJsonObject("doctor").get("doctorId").getAsString())) {
                    throw new Status(404, "No pending invitation from this doctor");
                }
                user.addProperty("doctorState", "connected");
                return object("status", "success", "message", "Doctor connected", "data", new JsonObject());
            case "GET doctorConsent":
                return object("consentUrl", baseUrl + "consent");
            case "GET messaging/doctorChat":
                return object("data", list(user, "chat"));
            case "POST messaging/doctorChat":
                return chat(user, "user", text(body, "type"), text(body, "content"));
            case "POST messaging/chatImage":
                return object("data", store(user, request.parts.getOrDefault("file", new byte[0])), "message", "Success", "status", "success");
            case "POST messaging/markSeen":
                list(user, "chat").forEach(message -> message.getAsJsonObject().addProperty("seen", true));
                return object("message", "Success", "status", "success");
            case "GET messaging/unreadMessages":
                return object("data", filter(objects(list(user, "chat")), message -> !message.get("seen").getAsBoolean()));

            // CARE PLAN
            case "GET careWizardStatus":
                return object("careLastStep", user.has("careLastStep") ? user.get("careLastStep") : new JsonPrimitive("1"));
            case "POST careWizardStatus":
                user.addProperty("careLastStep", text(body, "careLastStep"));
                return success();
            case "GET careWizardSteps":
                return object("careWizardSteps", CATALOGUE.get("careWizardSteps"));
            case "POST treatmentPlan":
                user.addProperty("treatmentPlan", intOf(text(body, "treatmentPlan"), -1));
                return success();
            case "GET careActivitiesTracked":
                return object("careActivitiesTracked", careTracked(user, plan(request)));
            case "POST careActivitiesTracked":
                remove(list(user, "careTracked"), careKey(body));
                list(user, "careTracked").add(careKey(body));
                return success();
            case "DELETE careActivitiesTracked":
                remove(list(user, "careTracked"), careKey(headers(request, "careCategoryId", "careActivityId", "treatmentPlan")));
                return success();
            case "GET getAllActivitiesTracked":
                return object("status", "success", "data", ids(careTracked(user, plan(request)), "careActivityId"));
            case "GET careAllData":
                return careAllData(user, request.header("careActivityDate"), plan(request));
            case "POST careActivitiesList":
                return addToCatalogue(user, "careAdded", body, "careActivityId", "careActivityLabel", "careCategoryId");
            case "POST careActivitiesLog":
                list(user, "careLog").add(careLogEntry(body));
                return success();
            case "DELETE careActivitiesLog":
                remove(list(user, "careLog"), careLogEntry(headers(request, "careCategoryId", "careActivityId", "careActivityDate", "careActivityTime", "treatmentPlan")));
                return success();
            case "POST careActivitiesLogAllDone":
                list(user, "careDone").add(text(body, "careActivityDate"));
                return success();
            case "GET careLoggingEnabled":
                return object("careLoggingEnabled", !list(user, "careDone").contains(new JsonPrimitive(String.valueOf(request.header("careDate")))));
            case "GET scratchUserList":
                return object("scratchSituations", scratchSituations(user));
            case "POST scratchUserList":
                JsonObject situation = object("id", "us" + (++lastId), "situation", text(body, "situationText"),
                        "recommendedAction", text(body, "tipText"));
                list(user, "scratchAdded").add(situation);
                return object("message", "Success", "id", situation.get("id"));
            case "GET scratchUserSettings":
                return object("scratchTracked", list(user, "scratchTracked"), "message", "Success");
            case "POST scratchUserSettings":
                remove(list(user, "scratchTracked"), new JsonPrimitive(text(body, "scratchId")));
                list(user, "scratchTracked").add(text(body, "scratchId"));
                return success();
            case "DELETE scratchUserSettings":
                remove(list(user, "scratchTracked"), new JsonPrimitive(String.valueOf(request.header("scratchId"))));
                return success();
            case "GET careFeedback":
                return object("carePlanFeedback", careFeedback(user));
            case "POST careFeedback":
                user.add("careFeedback", body.has("carePlanFeedback") ? body.get("carePlanFeedback") : new JsonArray());
                return success();

            // TRIGGERS AND FOOD
            case "GET triggerTracked":
                return object("triggerTracked", triggerTracked(user));
            case "POST triggerTracked":
                remove(list(user, "triggerTracked"), triggerKey(body));
                list(user, "triggerTracked").add(triggerKey(body));
                return success();
            case "DELETE triggerTracked":
                remove(list(user, "triggerTracked"), triggerKey(headers(request, "triggerCategoryId", "triggerId")));
                return success();
            case "GET getAllTriggersTracked":
                return object("status", "success", "data", ids(triggerTracked(user), "triggerId"));
            case "GET triggerAllData":
                String date = request.header("triggerActivityDate");
                return object("triggerCategories", triggerCategories(user), "triggerTracked", triggerTracked(user),
                        "userTriggerLog", filter(triggerLog(user), entry -> entry.get("triggerActivityDate").getAsString().equals(date)));
            case "POST triggerList":
                return addToCatalogue(user, "triggerAdded", body, "triggerId", "triggerLabel", "triggerCategoryId");
            case "POST triggerLog":
                list(user, "triggerLog").add(triggerLogEntry(body));
                return success();
            case "DELETE triggerLog":
                remove(list(user, "triggerLog"), triggerLogEntry(headers(request, "triggerCategoryId", "triggerId", "triggerActivityDate", "triggerActivityTime")));
                return success();
            case "POST triggerLogAllDone":
                list(user, "triggerDone").add(text(body, "triggerActivityDate"));
                return success();
            case "GET triggerLoggingEnabled":
                return object("triggerLoggingEnabled", !list(user, "triggerDone").contains(new JsonPrimitive(String.valueOf(request.header("triggerDate")))));
            case "POST foodImage":
                return foodImage(user, request.header("foodLogDate"), request.parts.getOrDefault("imageFile", new byte[0]));
            case "GET foodImageList":
                String foodDate = request.header("foodLogDate");
                return object("triggerCategoryId", CATALOGUE.get("foodCategoryId"),
                        "foodData", filter(objects(list(user, "foodLog")), log -> log.get("date").getAsString().equals(foodDate)));
            case "GET foodLog":
                return findFoodLog(user, request.header("id"));
            case "POST foodLog":
                JsonObject log = foodLogOf(user, text(body, "id"));
                if (log == null) {
                    log = object("id", "f" + (++lastId), "date", today, "imageFile", "");
                    list(user, "foodLog").add(log);
                }
                log.add("finalFoodAnalysis", body.get("finalFoodAnalysis"));
                return success();
            case "DELETE foodLog":
                list(user, "foodLog").remove(findFoodLog(user, request.header("id")));
                return object("message", "success");

            // WEATHER
            case "GET userCurrentWeather":
                return currentWeather(user);
            case "GET userNotificationAlerts":
                return object("alerts", list(user, "alerts"));
            case "POST userNotificationAlerts":
                user.add("alerts", body.has("alerts") ? body.get("alerts") : new JsonArray());
                return success();
            case "GET userNotificationReminders":
                return object("isDailyReminderActive", user.has("isDailyReminderActive") && user.get("isDailyReminderActive").getAsBoolean(),
                        "isCarePlanStarted", list(user, "careTracked").size() > 0,
                        "reminders", user.has("reminders") ? user.get("reminders") : CATALOGUE.get("reminders"));
            case "POST userNotificationReminders":
                user.addProperty("isDailyReminderActive", body.has("isDailyReminderActive") && body.get("isDailyReminderActive").getAsBoolean());
                user.add("reminders", body.has("reminders") ? body.get("reminders") : new JsonArray());
                return success();

            // HISTORY
            case "GET caseHistory":
                return object("caseHistory", caseHistory(user, range(request), intOf(request.header("axis"), 0)));
            case "GET triggerHistory":
                return object("triggerHistory", history(triggerLog(user), range(request), "triggerActivityDate", "triggerId", "triggerLabel", "triggerActivityTime"));
            case "GET careActivitiesHistory":
                return object("careActivitiesHistory", history(careLog(user, null), range(request), "careActivityDate", "careActivityId", "careActivityLabel", "careActivityTime"));
            case "GET weatherHistory":
                return object("weatherHistory", weatherHistory(user, range(request)));
            default:
                throw new Status(404, "No endpoint " + call);
        }
    }

    // ACCOUNTS

    private static JsonObject signUp(String email, String password) {
        if (email.isEmpty() || password.isEmpty()) {
            throw new Status(400, "Email and password are required");
        }
        if (usersByEmail.containsKey(email)) {
            throw new Status(409, "An account with this email already exists");
        }
        newUser(email, password, null);
        return success();
    }

    private static JsonObject newUser(String email, String password, JsonObject primary) {
        JsonObject user = object("email", email, "password", password, "token", UUID.randomUUID().toString().replace("-", ""),
                "primary", primary == null ? email : primary.get("email").getAsString(), "created", LocalDateTime.now().withNano(0).toString());
        usersByEmail.put(email, user);
        usersByToken.put(user.get("token").getAsString(), user);
        if (primary != null) {
            list(primary, "related").add(email);
        }
        return user;
    }

    private static JsonObject login(String email, String password) {
        JsonObject user = usersByEmail.get(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Status(401, "Wrong email or password");
        }
        return loginReply(user);
    }

    /** Sign-in services are not rebuilt: the provider's token names the account. */
    private static JsonObject socialLogin(String provider, String socialToken) {
        if (socialToken.isEmpty()) {
            throw new Status(401, "No " + provider + " token");
        }
        String email = provider + ":" + socialToken;
        JsonObject user = usersByEmail.containsKey(email) ? usersByEmail.get(email) : newUser(email, "", null);
        return loginReply(user);
    }

    private static JsonObject loginReply(JsonObject user) {
        JsonArray accounts = new JsonArray();
        for (JsonObject account : family(user)) {
            accounts.add(object("email", account.get("email"), "token", account.get("token"), "name", account(account).get("userName"),
                    "type", account == family(user).get(0) ? "primary" : "connected"));
        }
        return object("token", user.get("token"), "relatedUsersToken", accounts, "message", "Success");
    }

    /** The primary account first, then its related users in the order they were added. */
    private static List<JsonObject> family(JsonObject user) {
        List<JsonObject> accounts = new ArrayList<>();
        JsonObject primary = usersByEmail.getOrDefault(user.get("primary").getAsString(), user);
        accounts.add(primary);
        list(primary, "related").forEach(email -> {
            if (usersByEmail.containsKey(email.getAsString())) {
                accounts.add(usersByEmail.get(email.getAsString()));
            }
        });
        return accounts;
    }

    private static JsonArray relatedUsers(JsonObject user) {
        JsonArray related = new JsonArray();
        List<JsonObject> accounts = family(user);
        for (JsonObject account : accounts) {
            related.add(object("name", account(account).has("userName") ? account(account).get("userName") : new JsonPrimitive(""),
                    "email", account.get("email"), "type", account == accounts.get(0) ? "primary" : "connected"));
        }
        return related;
    }

    private static JsonObject relatedUser(JsonObject user, String name) {
        JsonObject primary = family(user).get(0);
        String email = primary.get("email").getAsString().replaceFirst("@|$", "+" + (list(primary, "related").size() + 1) + "@");
        JsonObject related = newUser(email, "", primary);
        account(related).addProperty("userName", name);
        return object("newToken", related.get("token"), "relatedUsers", relatedUsers(user), "message", "Success");
    }

    private static void deleteUser(JsonObject user) {
        for (JsonObject account : user.get("primary").getAsString().equals(user.get("email").getAsString()) ? family(user) : List.of(user)) {
            usersByEmail.remove(account.get("email").getAsString());
            usersByToken.remove(account.get("token").getAsString());
            list(account, "files").forEach(id -> files.remove(id.getAsString()));
        }
    }

    private static JsonObject demographics(JsonObject user) {
        JsonObject account = account(user);
        JsonObject demographics = object("userEmail", user.get("email"), "userGender", "", "userName", "", "userAge", "", "doctorName",
                doctorState(user).equals("connected") ? doctorName(user) : "", "userPhone", "", "emailNotificationEnabled", false, "textNotificationEnabled", false);
        account.entrySet().forEach(entry -> demographics.add(entry.getKey(), entry.getValue()));
        demographics.add("userLanguage", user.has("language") ? user.get("language") : language("en"));
        demographics.add("relatedUsers", relatedUsers(user));
        return demographics;
    }

    private static JsonElement language(String nameOrLabel) {
        for (JsonElement language : CATALOGUE.getAsJsonArray("languages")) {
            JsonObject item = language.getAsJsonObject();
            if (item.get("name").getAsString().equalsIgnoreCase(nameOrLabel) || item.get("label").getAsString().equalsIgnoreCase(nameOrLabel)) {
                return item;
            }
        }
        throw new Status(400, "Unknown language " + nameOrLabel);
    }

    private static boolean versionSupported(String channel) {
        Matcher version = Pattern.compile("(\\d+(\\.\\d+)?)").matcher(String.valueOf(channel));
        return version.find() && Double.parseDouble(version.group(1)) >= CATALOGUE.get("minimumVersion").getAsDouble();
    }

    // SUMMARY, REVIEW AND REPORT

    private static JsonObject summary(JsonObject user) {
        List<JsonObject> cases = finishedCases(user);
        JsonObject last = cases.isEmpty() ? null : cases.get(cases.size() - 1);
        JsonObject min = null;
        JsonObject max = null;
        double total = 0;
        for (JsonObject item : cases) {
            int value = item.get("value").getAsInt();
            total += value;
            min = min == null || value < min.get("value").getAsInt() ? item : min;
            max = max == null || value > max.get("value").getAsInt() ? item : max;
        }
        List<String> loggedDays = new ArrayList<>();
        for (JsonObject log : careLog(user, null)) {
            if (!loggedDays.contains(log.get("careActivityDate").getAsString())) {
                loggedDays.add(log.get("careActivityDate").getAsString());
            }
        }
        long clear = cases.stream().filter(item -> item.get("value").getAsInt() == 0).map(item -> item.get("date").getAsString().substring(0, 10)).distinct().count();
        long checked = cases.stream().map(item -> item.get("date").getAsString().substring(0, 10)).distinct().count();
        long daysSinceStart = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(user.get("created").getAsString().substring(0, 10)), LocalDate.now()) + 1;
        String today = LocalDate.now().toString();
        JsonObject summary = object(
                "carePlanCreate", list(user, "careTracked").size() > 0,
                "severityCheckCreate", !cases.isEmpty(),
                "carePlanLog", loggedDays.contains(today),
                "carePlanLogReminder", list(user, "careTracked").size() > 0 && !loggedDays.contains(today),
                "severityCheckReminder", last == null || !last.get("date").getAsString().startsWith(today),
                "feedbackQuestionaire", list(user, "careTracked").size() > 0 && !user.has("careFeedback"),
                "lastReportGenDate", object("date", user.has("lastReport") ? user.get("lastReport") : new JsonPrimitive("")),
                "lastCarePlanLog", object("date", loggedDays.isEmpty() ? "" : loggedDays.stream().max(String::compareTo).get()),
                "lastTriggerLog", object("date", triggerLog(user).isEmpty() ? "" : triggerLog(user).get(triggerLog(user).size() - 1).get("triggerActivityDate").getAsString()),
                "lastSeverityCheck", last == null
                        ? object("date", "", "severity", level(-1), "itch", level(-1), "poem", level(-1))
                        : object("date", last.get("date"), "severity", level(last.get("value").getAsInt()),
                        "itch", level(last.getAsJsonObject("answers").get("itch").getAsInt()), "poem", last.get("poem")),
                "minSeverity", min == null ? object("date", "", "label", "", "value", -1) : object("date", min.get("date"), "label", min.get("label"), "value", min.get("value")),
                "maxSeverity", max == null ? object("date", "", "label", "", "value", -1) : object("date", max.get("date"), "label", max.get("label"), "value", max.get("value")),
                "totalLoggedDays", loggedDays.size(),
                "averageSeverity", cases.isEmpty() ? "" : severityLabel((int) Math.round(total / cases.size())),
                "percentLogged", (int) (100 * loggedDays.size() / Math.max(1, daysSinceStart)),
                "clearDays", object("clear", clear, "total", checked),
                "relatedUsers", relatedUsers(user),
                "isFeaturesDisabled", false,
                "showMultiUserCard", list(family(user).get(0), "related").size() == 0,
                "isDoctorConnected", doctorState(user).equals("connected"));
        JsonObject ad = CATALOGUE.getAsJsonObject("adMessage");
        return object("userSummary", summary, "adMessage", ad, "adMessageAlt", CATALOGUE.get("adMessageAlt"), "topTriggers", topTriggers(user),
                "userBlogArticle", CATALOGUE.get("userBlogArticle"));
    }

    /** The triggers, care activities and weather readings logged most often on days whose check was worse than the user's average. */
    private static JsonObject topTriggers(JsonObject user) {
        List<JsonObject> cases = finishedCases(user);
        double average = cases.stream().mapToInt(item -> item.get("value").getAsInt()).average().orElse(0);
        List<String> badDays = new ArrayList<>();
        cases.stream().filter(item -> item.get("value").getAsInt() > average).forEach(item -> badDays.add(item.get("date").getAsString().substring(0, 10)));
        JsonArray food = new JsonArray();
        JsonArray weather = new JsonArray();
        JsonArray treatment = new JsonArray();
        for (JsonObject log : triggerLog(user)) {
            JsonPrimitive label = new JsonPrimitive(log.get("triggerLabel").getAsString());
            JsonArray target = log.get("triggerCategoryId").getAsString().equals(CATALOGUE.get("foodCategoryId").getAsString()) ? food : weather;
            if (badDays.contains(log.get("triggerActivityDate").getAsString()) && !target.contains(label)) {
                target.add(label);
            }
        }
        for (JsonObject log : careLog(user, null)) {
            JsonPrimitive label = new JsonPrimitive(log.get("careActivityLabel").getAsString());
            if (badDays.contains(log.get("careActivityDate").getAsString()) && !treatment.contains(label)) {
                treatment.add(label);
            }
        }
        JsonObject links = CATALOGUE.getAsJsonObject("topTriggerLinks");
        return object("calculation", links.get("calculation"), "disclaimer", links.get("disclaimer"), "food", food, "weather", weather, "treatment", treatment);
    }

    private static JsonObject review(JsonObject user) {
        boolean ask = finishedCases(user).size() >= 3 && !user.has("reviewAsked");
        if (ask) {
            user.addProperty("reviewAsked", true);
        }
        return object("toAskReview", ask, "message", ask ? "Do you like the app? Please rate it." : "");
    }

    /** A one-page PDF listing the checks and logs of the period. */
    private static byte[] report(JsonObject user, String period, String from, String to) {
        LocalDate end = LocalDate.now();
        LocalDate start = LocalDate.of(2000, 1, 1);
        if ("DateRange".equals(period) || period == null) {
            start = from == null ? start : LocalDate.parse(from);
            end = to == null ? end : LocalDate.parse(to);
        } else if (period.matches("\\d+Wks")) {
            start = end.minusWeeks(Integer.parseInt(period.replace("Wks", "")));
        }
        String[] range = {start.toString(), end.toString()};
        user.addProperty("lastReport", LocalDate.now().toString());
        List<String> lines = new ArrayList<>();
        lines.add("Summary report for " + (account(user).has("userName") ? account(user).get("userName").getAsString() : user.get("email").getAsString()));
        lines.add("From " + range[0] + " to " + range[1]);
        for (JsonObject item : finishedCases(user)) {
            if (inRange(item.get("date").getAsString(), range)) {
                lines.add(item.get("date").getAsString().substring(0, 10) + "  severity: " + item.get("label").getAsString());
            }
        }
        for (JsonObject log : careLog(user, null)) {
            if (inRange(log.get("careActivityDate").getAsString(), range)) {
                lines.add(log.get("careActivityDate").getAsString() + "  care: " + log.get("careActivityLabel").getAsString());
            }
        }
        for (JsonObject log : triggerLog(user)) {
            if (inRange(log.get("triggerActivityDate").getAsString(), range)) {
                lines.add(log.get("triggerActivityDate").getAsString() + "  trigger: " + log.get("triggerLabel").getAsString());
            }
        }
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL");
        for (String line : lines.subList(0, Math.min(lines.size(), 55))) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefAt = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(xrefAt).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // SKIN CHECK

    /** The bot asks for a photo, then the catalogue's questions one by one, then ends with the result. */
    private static JsonObject question(JsonObject user, String chatId) {
        JsonObject chat = findChat(user, chatId);
        if (chat == null || chatId.isEmpty()) {
            chat = object("id", "k" + (++lastId), "date", LocalDateTime.now().withNano(0).toString(), "answers", new JsonObject(), "step", 0);
            list(user, "cases").add(chat);
        }
        String id = chat.get("id").getAsString();
        JsonArray questions = CATALOGUE.getAsJsonArray("botQuestions");
        int step = chat.get("step").getAsInt();
        if (!chat.has("value")) {
            return object("chatId", id, "messageType", "image", "subMessageType", "", "message", CATALOGUE.get("botImageQuestion"), "optionsText", "");
        }
        if (step < questions.size()) {
            JsonObject next = questions.get(step).getAsJsonObject().deepCopy();
            next.addProperty("chatId", id);
            return next;
        }
        finish(chat);
        JsonObject result = object("name", CATALOGUE.get("diagnosisName"), "label", chat.get("label"), "value", chat.get("value"),
                "probability", chat.get("probability"), "wiki", "", "poem", chat.get("poem"), "discomfort", chat.get("discomfort"));
        int value = chat.get("value").getAsInt();
        JsonObject blog = CATALOGUE.getAsJsonObject("userBlogArticle");
        return object("chatId", id, "messageType", "end", "nextQuestionId", "",
                "message", object("priorityValue", value, "priorityText", severityLabel(value),
                        "priorityDescription", value >= 3 ? "Please see a doctor soon." : "Keep up your care plan.",
                        "plainText", chat.get("label"), "jsonResp", result, "jsonRespArr", array(result)),
                "adMessage", CATALOGUE.get("adMessage"),
                "userBlogArticle", object("infoTitle", blog.get("title"), "infoUrl", blog.get("url"), "infoDesc", blog.get("desc"), "imagePath", blog.get("imgPath")));
    }

    private static JsonObject answer(JsonObject user, String chatId, String answer) {
        JsonObject chat = findChat(user, chatId);
        if (chat != null && chat.has("done")) {
            chat = findChat(user, "");
        }
        if (chat == null) {
            throw new Status(404, "No open chat");
        }
        JsonArray questions = CATALOGUE.getAsJsonArray("botQuestions");
        int step = chat.get("step").getAsInt();
        if (chat.has("value") && step < questions.size()) {
            chat.getAsJsonObject("answers").addProperty(questions.get(step).getAsJsonObject().get("key").getAsString(), intOf(answer, 0));
            chat.addProperty("step", step + 1);
        } else {
            chat.addProperty("note", answer);
        }
        return success();
    }

    /** The photo analysis stand-in: the severity comes from the mean brightness of the upload's bytes. */
    private static JsonObject skinImage(JsonObject user, String chatId, byte[] image) {
        if (image.length == 0) {
            throw new Status(400, "No image");
        }
        JsonObject chat = findChat(user, chatId);
        if (chat == null || chat.has("done")) {
            question(user, "");
            chat = findChat(user, "");
        }
        long sum = 0;
        for (byte b : image) {
            sum += b & 0xff;
        }
        int value = (int) Math.min(4, sum * 5 / (256L * image.length));
        String fileId = store(user, image);
        chat.addProperty("value", value);
        chat.addProperty("label", severityLabel(value));
        chat.addProperty("probability", 0.6 + (Math.abs(java.util.Arrays.hashCode(image)) % 40) / 100.0);
        chat.add("images", array(baseUrl + "image/" + fileId));
        return object("fileId", fileId, "message", "Success");
    }

    private static void finish(JsonObject chat) {
        JsonObject answers = chat.getAsJsonObject("answers");
        int itch = Math.min(4, answers.has("itch") ? answers.get("itch").getAsInt() : 0);
        int sleep = Math.min(4, (answers.has("sleeploss") ? answers.get("sleeploss").getAsInt() : 0) * 4 / 7);
        int dryness = Math.min(4, answers.has("dryness") ? answers.get("dryness").getAsInt() : 0);
        // The result screen reads itch on a 0-4 scale, sleep loss and dryness on a 1-5 one.
        chat.add("discomfort", object("itch", level(itch), "sleeploss", object("label", severityLabel(sleep), "value", sleep + 1),
                "dryness", object("label", severityLabel(dryness), "value", dryness + 1)));
        chat.add("poem", level((itch + sleep + dryness + chat.get("value").getAsInt() + 2) / 4));
        chat.addProperty("location", answers.has("location") ? answers.get("location").getAsInt() + 1 : 0);
        chat.addProperty("done", true);
    }

    private static JsonObject findChat(JsonObject user, String chatId) {
        JsonObject open = null;
        for (JsonObject chat : objects(list(user, "cases"))) {
            if (chat.get("id").getAsString().equals(chatId)) {
                return chat;
            }
            open = chat.has("done") ? open : chat;
        }
        return open;
    }

    private static List<JsonObject> finishedCases(JsonObject user) {
        return objects(list(user, "cases")).stream().filter(item -> item.has("done")).collect(Collectors.toList());
    }

    private static JsonArray cases(JsonObject user, int location) {
        JsonArray cases = new JsonArray();
        List<JsonObject> finished = finishedCases(user);
        for (int i = finished.size() - 1; i >= 0; i--) {
            JsonObject item = finished.get(i);
            if (location == 0 || item.get("location").getAsInt() == location) {
                cases.add(object("id", item.get("id"), "date", item.get("date"), "dateString", item.get("date").getAsString().substring(0, 10),
                        "images", item.get("images"), "imagePath", item.getAsJsonArray("images").get(0), "probability", item.get("probability"),
                        "chatChannel", "Android", "name", CATALOGUE.get("diagnosisName"), "label", item.get("label"), "value", item.get("value"),
                        "poem", item.get("poem"), "discomfort", item.get("discomfort"), "location", object("value", item.get("location"))));
            }
        }
        return cases;
    }

    private static JsonObject findCase(JsonObject user, String caseId) {
        for (JsonObject item : finishedCases(user)) {
            if (item.get("id").getAsString().equals(caseId)) {
                return item;
            }
        }
        throw new Status(404, "No case " + caseId);
    }

    private static JsonObject caseDetail(JsonObject item) {
        JsonObject answers = item.getAsJsonObject("answers");
        return object("id", item.get("id"), "date", item.get("date"), "images", item.get("images"),
                "symptoms", object("itch", answers.get("itch").getAsString(), "sleeploss", answers.get("sleeploss").getAsString(), "dryness", answers.get("dryness").getAsString()),
                "finalReply", object("name", CATALOGUE.get("diagnosisName"), "label", item.get("label"), "value", item.get("value"),
                        "probability", item.get("probability"), "poem", item.get("poem"), "discomfort", item.get("discomfort")));
    }

    private static String store(JsonObject user, byte[] bytes) {
        String id = UUID.randomUUID().toString();
        files.put(id, bytes);
        list(user, "files").add(id);
        return id;
    }

    /** The id may come bare or as the whole address the app was given. */
    private static byte[] file(JsonObject user, String imageId) {
        String id = String.valueOf(imageId).replaceAll(".*/", "");
        if (!list(user, "files").contains(new JsonPrimitive(id))) {
            throw new Status(404, "No image " + id);
        }
        return files.get(id);
    }

    /** The player config of a catalogue video (one named by a care category's videoUrl). */
    private static JsonObject videoConfig(String videoId) {
        for (JsonObject category : objects(CATALOGUE.getAsJsonArray("careCategories"))) {
            if (category.get("videoUrl").getAsString().endsWith("/" + videoId)) {
                String address = baseUrl + "video/" + videoId + "/";
                JsonObject owner = object("account_type", "basic", "name", "Care videos", "img", "", "img_2x", "", "url", "", "id", 1);
                JsonObject video = object("duration", 60, "title", category.get("careCategoryName"), "owner", owner, "thumbs", object("640", address + "thumb.jpg"));
                JsonArray progressive = array(object("url", address + "720p.mp4", "quality", "720p"), object("url", address + "360p.mp4", "quality", "360p"));
                return object("video", video, "request", object("files", object("progressive", progressive)));
            }
        }
        throw new Status(404, "No video " + videoId);
    }

    // DOCTOR AND CHAT

    /** "invited" once a doctor has invited the user, then "connected" or "removed" as the user answers; "none" before. */
    private static String doctorState(JsonObject user) {
        return user.has("doctorState") ? user.get("doctorState").getAsString() : "none";
    }

    private static JsonObject patient(JsonObject body) {
        JsonObject user = usersByEmail.get(text(body, "email"));
        if (user == null) {
            throw new Status(404, "No patient with this email");
        }
        return user;
    }

    /** The doctor named in the request invites the user, in place of any earlier doctor. */
    private static JsonObject invite(JsonObject user, JsonObject body) {
        JsonObject doctor = object("doctorId", "d" + (++lastId));
        for (String key : new String[]{"doctorTitles", "doctorFirstName", "doctorLastName", "doctorEmail"}) {
            doctor.addProperty(key, text(body, key));
        }
        user.add("doctor", doctor);
        user.addProperty("doctorState", "invited");
        return object("status", "success", "message", "Patient invited", "doctorId", doctor.get("doctorId"));
    }

    private static String doctorName(JsonObject user) {
        JsonObject doctor = user.getAsJsonObject("doctor");
        return doctor.get("doctorTitles").getAsString() + " " + doctor.get("doctorFirstName").getAsString() + " " + doctor.get("doctorLastName").getAsString();
    }

    private static JsonObject doctorReply(JsonObject user) {
        JsonObject data = user.has("doctor") ? user.getAsJsonObject("doctor").deepCopy() : new JsonObject();
        data.addProperty("isPatientInvited", doctorState(user).equals("invited"));
        return object("status", "success", "message", "Success", "data", data);
    }

    /** Stores a message of the user or of the connected doctor; the doctor's stay unread until marked seen. */
    private static JsonObject chat(JsonObject user, String origin, String type, String content) {
        if (!doctorState(user).equals("connected")) {
            throw new Status(403, "No doctor connected");
        }
        list(user, "chat").add(object("origin", origin, "type", type.isEmpty() ? "text" : type, "content", content,
                "date", LocalDateTime.now().withNano(0).toString(), "seen", origin.equals("user")));
        return object("message", "Success", "status", "success");
    }

    // CARE PLAN

    private static int plan(Request request) {
        return intOf(request.header("treatmentPlan"), 0);
    }

    private static JsonObject headers(Request request, String... names) {
        JsonObject values = new JsonObject();
        for (String name : names) {
            values.addProperty(name, request.header(name));
        }
        return values;
    }

    private static JsonObject careKey(JsonObject values) {
        return object("careCategoryId", text(values, "careCategoryId"), "careActivityId", text(values, "careActivityId"), "treatmentPlan", intOf(text(values, "treatmentPlan"), 0));
    }

    private static JsonObject careLogEntry(JsonObject values) {
        JsonObject entry = careKey(values);
        entry.addProperty("careActivityDate", text(values, "careActivityDate"));
        entry.addProperty("careActivityTime", intOf(text(values, "careActivityTime"), 0));
        return entry;
    }

    /** The catalogue's care categories with the activities the user added to them. */
    private static JsonArray careCategories(JsonObject user) {
        JsonArray categories = CATALOGUE.getAsJsonArray("careCategories").deepCopy();
        for (JsonObject added : objects(list(user, "careAdded"))) {
            for (JsonObject category : objects(categories)) {
                if (category.get("careCategoryId").equals(added.get("careCategoryId"))) {
                    category.getAsJsonArray("careCategoryList").add(object("careActivityId", added.get("careActivityId"), "careActivityLabel", added.get("careActivityLabel"),
                            "productUrl", "", "potencyClass", 0, "potencyValue", 0, "potencyLabel", ""));
                }
            }
        }
        return categories;
    }

    private static String careLabel(JsonObject user, String activityId) {
        for (JsonObject category : objects(careCategories(user))) {
            for (JsonObject activity : objects(category.getAsJsonArray("careCategoryList"))) {
                if (activity.get("careActivityId").getAsString().equals(activityId)) {
                    return activity.get("careActivityLabel").getAsString();
                }
            }
        }
        return activityId;
    }

    private static JsonArray careTracked(JsonObject user, int plan) {
        JsonArray tracked = new JsonArray();
        for (JsonObject item : objects(list(user, "careTracked"))) {
            if (item.get("treatmentPlan").getAsInt() == plan) {
                String id = item.get("careActivityId").getAsString();
                tracked.add(object("careActivityId", id, "careCategoryId", item.get("careCategoryId"), "careActivityLabel", careLabel(user, id),
                        "startedBy", "patient", "productUrl", "", "instructions", "", "frequency", "", "quantity", ""));
            }
        }
        return tracked;
    }

    /** The care logs with their labels, of one plan or (plan null) of all. */
    private static List<JsonObject> careLog(JsonObject user, Integer plan) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : objects(list(user, "careLog"))) {
            if (plan == null || log.get("treatmentPlan").getAsInt() == plan) {
                JsonObject entry = log.deepCopy();
                entry.addProperty("careActivityLabel", careLabel(user, log.get("careActivityId").getAsString()));
                logs.add(entry);
            }
        }
        return logs;
    }

    private static JsonObject careAllData(JsonObject user, String date, int plan) {
        JsonArray logs = new JsonArray();
        careLog(user, plan).stream().filter(log -> log.get("careActivityDate").getAsString().equals(date)).forEach(logs::add);
        return object("careCategories", careCategories(user), "careActivitiesLog", logs, "careActivitiesTracked", careTracked(user, plan), "contentMetaData", new JsonArray());
    }

    private static JsonArray scratchSituations(JsonObject user) {
        JsonArray situations = CATALOGUE.getAsJsonArray("scratchSituations").deepCopy();
        situations.addAll(list(user, "scratchAdded"));
        return situations;
    }

    /** The stored feedback, or one unanswered row per tracked activity of the chosen plan. */
    private static JsonArray careFeedback(JsonObject user) {
        if (user.has("careFeedback")) {
            return user.getAsJsonArray("careFeedback");
        }
        JsonArray feedback = new JsonArray();
        int plan = user.has("treatmentPlan") ? user.get("treatmentPlan").getAsInt() : 0;
        for (JsonObject item : objects(careTracked(user, plan))) {
            feedback.add(object("careActivityLabel", item.get("careActivityLabel"), "careCategoryId", item.get("careCategoryId"),
                    "careActivityId", item.get("careActivityId"), "isOn", false, "isOff", false));
        }
        return feedback;
    }

    /** Adds a user's own care activity or trigger under a catalogue category and answers its new id. */
    private static JsonObject addToCatalogue(JsonObject user, String key, JsonObject body, String idName, String labelName, String categoryName) {
        String id = "u" + (++lastId);
        list(user, key).add(object(idName, id, labelName, text(body, labelName), categoryName, text(body, categoryName)));
        return object(idName, id, "message", "Success");
    }

    // TRIGGERS AND FOOD

    private static JsonArray triggerCategories(JsonObject user) {
        JsonArray categories = CATALOGUE.getAsJsonArray("triggerCategories").deepCopy();
        for (JsonObject added : objects(list(user, "triggerAdded"))) {
            for (JsonObject category : objects(categories)) {
                if (category.get("triggerCategoryId").equals(added.get("triggerCategoryId"))) {
                    category.getAsJsonArray("triggerList").add(object("triggerId", added.get("triggerId"), "triggerLabel", added.get("triggerLabel")));
                }
            }
        }
        return categories;
    }

    private static String triggerLabel(JsonObject user, String triggerId) {
        for (JsonObject category : objects(triggerCategories(user))) {
            for (JsonObject trigger : objects(category.getAsJsonArray("triggerList"))) {
                if (trigger.get("triggerId").getAsString().equals(triggerId)) {
                    return trigger.get("triggerLabel").getAsString();
                }
            }
        }
        return triggerId;
    }

    private static JsonObject triggerKey(JsonObject values) {
        return object("triggerCategoryId", text(values, "triggerCategoryId"), "triggerId", text(values, "triggerId"));
    }

    private static JsonObject triggerLogEntry(JsonObject values) {
        JsonObject entry = triggerKey(values);
        entry.addProperty("triggerActivityDate", text(values, "triggerActivityDate"));
        entry.addProperty("triggerActivityTime", intOf(text(values, "triggerActivityTime"), 0));
        return entry;
    }

    private static JsonArray triggerTracked(JsonObject user) {
        JsonArray tracked = new JsonArray();
        for (JsonObject item : objects(list(user, "triggerTracked"))) {
            tracked.add(object("triggerCategoryId", item.get("triggerCategoryId"), "triggerId", item.get("triggerId"),
                    "label", triggerLabel(user, item.get("triggerId").getAsString())));
        }
        return tracked;
    }

    private static List<JsonObject> triggerLog(JsonObject user) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : objects(list(user, "triggerLog"))) {
            JsonObject entry = log.deepCopy();
            entry.addProperty("triggerLabel", triggerLabel(user, log.get("triggerId").getAsString()));
            logs.add(entry);
        }
        return logs;
    }

    /** The food recognition stand-in: of the food triggers that the user tracks, those picked by the bytes of the photo; with none tracked, it finds nothing. */
    private static JsonObject foodImage(JsonObject user, String date, byte[] image) {
        if (image.length == 0) {
            throw new Status(400, "No image");
        }
        JsonArray tracked = ids(triggerTracked(user), "triggerId");
        JsonArray foods = null;
        for (JsonObject category : objects(triggerCategories(user))) {
            if (category.get("triggerCategoryId").equals(CATALOGUE.get("foodCategoryId"))) {
                foods = filter(objects(category.getAsJsonArray("triggerList")), food -> tracked.contains(food.get("triggerId")));
            }
        }
        if (foods.size() == 0) {
            throw new Status(422, "No food found in the photo");
        }
        String fileId = store(user, image);
        JsonArray found = new JsonArray();
        int hash = java.util.Arrays.hashCode(image);
        for (int i = 0; i < foods.size(); i++) {
            if ((hash >>> i & 1) == 1 || found.size() == 0 && i == foods.size() - 1) {
                JsonObject food = foods.get(i).getAsJsonObject();
                found.add(object("name", food.get("triggerLabel"), "triggerId", food.get("triggerId"), "value", 0));
            }
        }
        JsonObject log = object("id", "f" + (++lastId), "date", date == null ? LocalDate.now().toString() : date,
                "imageFile", baseUrl + "foodImage/" + fileId, "finalFoodAnalysis", found);
        list(user, "foodLog").add(log);
        return object("id", log.get("id"), "imageFile", log.get("imageFile"), "triggerCategoryId", CATALOGUE.get("foodCategoryId"), "foodResult", found.deepCopy());
    }

    private static JsonObject foodLogOf(JsonObject user, String id) {
        for (JsonObject log : objects(list(user, "foodLog"))) {
            if (log.get("id").getAsString().equals(id)) {
                return log;
            }
        }
        return null;
    }

    private static JsonObject findFoodLog(JsonObject user, String id) {
        JsonObject log = foodLogOf(user, id);
        if (log == null) {
            throw new Status(404, "No food log " + id);
        }
        return log;
    }

    // WEATHER: computed from the stored location and the date

    private static double[] location(JsonObject user) {
        if (!user.has("location")) {
            throw new Status(404, "No location stored");
        }
        JsonObject location = user.getAsJsonObject("location");
        try {
            return new double[]{Double.parseDouble(text(location, "latitude")), Double.parseDouble(text(location, "longitude"))};
        } catch (NumberFormatException e) {
            throw new Status(404, "No location stored");
        }
    }

    /** The place of an IP address, as a lookup service would give it: here a point computed from the address. */
    private static JsonObject ipPlace(String ip, String date) {
        int hash = ip.hashCode();
        return object("latitude", String.valueOf(Math.floorMod(hash, 1300) / 10.0 - 60),
                "longitude", String.valueOf(Math.floorMod(hash / 1300, 3600) / 10.0 - 180), "date", date);
    }

    /** Temperature, humidity, UV, pollen and air quality (levels 0..4) of a place on a day. */
    private static double[] weather(double[] place, LocalDate day) {
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0) * Math.signum(place[0] == 0 ? 1 : place[0]);
        double temperature = Math.round((28 - Math.abs(place[0]) * 0.45 + 9 * season) * 10) / 10.0;
        double humidity = 35 + Math.abs(place[1] * 7 + day.getDayOfMonth() * 3) % 55;
        int uv = (int) Math.max(0, Math.min(11, Math.round(9 - Math.abs(place[0]) / 10 + 3 * season)));
        int pollen = (int) Math.max(0, Math.min(4, Math.round(2 + 2 * season)));
        int air = (int) (Math.abs(place[0] + place[1] + day.getDayOfMonth()) % 5);
        return new double[]{temperature, humidity, uv, pollen, air};
    }

    private static JsonObject currentWeather(JsonObject user) {
        double[] place = location(user);
        double[] now = weather(place, LocalDate.now());
        double[] tomorrow = weather(place, LocalDate.now().plusDays(1));
        int dryness = (int) Math.min(4, (100 - now[1]) / 20);
        int uv = (int) Math.min(4, now[2] / 3);
        JsonObject blog = CATALOGUE.getAsJsonObject("userBlogArticle");
        JsonObject data = object(
                "temperature", object("text", "°C", "value", String.valueOf(now[0])),
                "minTemperature", object("text", "°C", "value", String.valueOf(Math.round(Math.min(now[0], tomorrow[0]) * 10 - 30) / 10.0)),
                "maxTemperature", object("text", "°C", "value", String.valueOf(Math.round(Math.max(now[0], tomorrow[0]) * 10 + 30) / 10.0)),
                "humidity", object("text", "%", "value", String.valueOf((int) now[1])),
                "dryness", object("text", LEVELS[dryness], "value", dryness),
                "uvIndex", object("text", LEVELS[uv], "value", uv),
                "airQuality", object("text", LEVELS[(int) now[4]], "value", (int) now[4]),
                "pollenOverall", object("text", LEVELS[(int) now[3]], "value", (int) now[3]),
                "pollenGrass", object("text", LEVELS[(int) now[3]], "value", (int) now[3]),
                "pollenTree", object("text", LEVELS[(int) Math.max(0, now[3] - 1)], "value", (int) Math.max(0, now[3] - 1)),
                "pollenRagweed", object("text", LEVELS[(int) Math.min(4, now[3] + 1) % 5], "value", (int) Math.min(4, now[3] + 1) % 5),
                "pollenMold", object("text", LEVELS[(int) now[1] / 25], "value", (int) now[1] / 25));
        return object("status", "success", "userLocation", String.format("%.2f, %.2f", place[0], place[1]), "weatherData", data,
                "adMessage", CATALOGUE.get("adMessage"),
                "userBlogArticle", object("infoTitle", blog.get("title"), "infoUrl", blog.get("url"), "infoDesc", blog.get("desc"), "imagePath", blog.get("imgPath")));
    }

    private static JsonArray weatherHistory(JsonObject user, String[] range) {
        JsonArray history = new JsonArray();
        if (!user.has("location")) {
            return history;
        }
        double[] place = location(user);
        for (LocalDate day = LocalDate.parse(range[0]); !day.isAfter(LocalDate.parse(range[1])) && history.size() < 400; day = day.plusDays(1)) {
            double[] reading = weather(place, day);
            history.add(object("date", day.toString(), "day", twoDigits(day.getDayOfMonth()), "month", twoDigits(day.getMonthValue()), "year", String.valueOf(day.getYear()),
                    "meanTemperature", reading[0], "dewPoint", (int) (reading[0] - (100 - reading[1]) / 5), "uvIndex", (int) reading[2],
                    "pollen", (int) reading[3], "airQuality", (int) reading[4]));
        }
        return history;
    }

    // HISTORY

    private static String[] range(Request request) {
        String from = request.header("dateFrom");
        String to = request.header("dateTo");
        return new String[]{from == null ? "2000-01-01" : from, to == null ? LocalDate.now().toString() : to};
    }

    private static boolean inRange(String date, String[] range) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return day.compareTo(range[0]) >= 0 && day.compareTo(range[1]) <= 0;
    }

    /** The worst reading of each day with checks: axis 0 severity, 1 itch, 2 sleep loss, 3 dryness, 4 POEM. */
    private static JsonArray caseHistory(JsonObject user, String[] range, int axis) {
        Map<String, Integer> worst = new java.util.TreeMap<>();
        for (JsonObject item : finishedCases(user)) {
            if (inRange(item.get("date").getAsString(), range)) {
                int value = axis == 0 ? item.get("value").getAsInt() : axis == 4 ? item.getAsJsonObject("poem").get("value").getAsInt()
                        : item.getAsJsonObject("discomfort").getAsJsonObject(new String[]{"", "itch", "sleeploss", "dryness"}[Math.min(axis, 3)]).get("value").getAsInt();
                worst.merge(item.get("date").getAsString().substring(0, 10), value, Math::max);
            }
        }
        JsonArray history = new JsonArray();
        worst.forEach((day, value) -> history.add(object("day", day.substring(8, 10), "month", day.substring(5, 7), "year", day.substring(0, 4), "value", value)));
        return history;
    }

    private static JsonArray history(List<JsonObject> logs, String[] range, String dateName, String idName, String labelName, String timeName) {
        JsonArray history = new JsonArray();
        for (JsonObject log : logs) {
            String day = log.get(dateName).getAsString();
            if (inRange(day, range)) {
                history.add(object("day", day.substring(8, 10), "month", day.substring(5, 7), "year", day.substring(0, 4), idName, log.get(idName),
                        labelName, log.get(labelName), timeName, log.get(timeName).getAsString(), "isOn", true));
            }
        }
        return history;
    }

    // JSON HELPERS

    private static JsonObject loadCatalogue() {
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend/catalogue.json is not on the class path", e);
        }
    }

    /** Builds an object from name and value pairs. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], element(pairs[i + 1]));
        }
        return object;
    }

    private static JsonArray array(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(element(value));
        }
        return array;
    }

    private static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }

    private static JsonObject success() {
        return object("message", "Success");
    }

    private static JsonObject level(int value) {
        return object("label", value < 0 ? "" : severityLabel(value), "value", value);
    }

    private static String severityLabel(int value) {
        return CATALOGUE.getAsJsonArray("severityLabels").get(value).getAsString();
    }

    private static JsonObject account(JsonObject user) {
        if (!user.has("account")) {
            user.add("account", new JsonObject());
        }
        return user.getAsJsonObject("account");
    }

    /** The user's list under this name, made empty on first use. */
    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name) || !user.get(name).isJsonArray()) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(element -> objects.add(element.getAsJsonObject()));
        return objects;
    }

    private static JsonArray filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        list.stream().filter(keep).forEach(kept::add);
        return kept;
    }

    private static JsonArray ids(JsonArray items, String idName) {
        JsonArray ids = new JsonArray();
        objects(items).forEach(item -> ids.add(item.get(idName)));
        return ids;
    }

    private static void remove(JsonArray array, JsonElement value) {
        while (array.remove(value)) {
            // every equal entry goes
        }
    }

    private static JsonElement body(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    /** The body's field as text; "" when it has none. */
    private static String text(JsonObject body, String name) {
        JsonElement value = body(body, name);
        if (value == null) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int intOf(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String twoDigits(int value) {
        return String.format("%02d", value);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
