/*
 * Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 doing the work
 * of every endpoint in service/APIService with all state in memory, seeded at start from the class-path
 * resource /stubserver/seed.json. Bodies are the JSON the app's callers build; answers use the field
 * names of the app's model classes. Paths containing "secure" need "Authorization: Bearer <jwt>" from
 * /person/authenticateV2. Errors: malformed body 400, not logged in or wrong password 401, unknown
 * person 404, phone or email taken 409. Alone: java -cp <classes>:<gson.jar> stubserver.DoggyServer (port 8080)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DoggyServer {

    // activity types; 1-3 are the app's ActivityFragment view / wag / match (the removeRecord removalType)
    static final int VIEW = 1, WAG = 2, MATCH = 3, BARK = 4;
    private static final List<String> KINDS = List.of("", "view", "wag", "match", "bark");
    private static final String[] GENDERS = {"Man", "Woman", "Trans man", "Trans woman", "Nonbinary"};
    private static final List<String> DOG_SIZES = List.of("", "Small", "Medium", "Large");
    private static final long DAY = 86400000L;
    private static final Gson GSON = new Gson();

    private static class Act {
        long id, created;
        int type, from, to;
        boolean seen;          // seen by "to"
        String folder;         // matches: the pair's chat folder
    }

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final List<JsonObject> people = new ArrayList<>();          // Person JSON as the app reads it
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();        // jwt -> person id
    private final List<Act> acts = new ArrayList<>();                   // oldest first
    private final Map<String, JsonObject> lastMessages = new HashMap<>(); // pair -> {from, message, created}
    private final Map<Integer, JsonArray> messageNotes = new HashMap<>(); // person id -> PersonNotification list
    private int nextImageId = 1, nextActId = 1;

    private DoggyServer(int port) throws IOException {
        try (InputStream in = DoggyServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement p : seed.getAsJsonArray("people")) newPerson(p.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            record(KINDS.indexOf(a.get("kind").getAsString()), find(a.get("from").getAsString()), find(a.get("to").getAsString()),
                    now() - a.get("hoursAgo").getAsLong() * 3600000L);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            push(find(m.get("from").getAsString()), find(m.get("to").getAsString()), m.get("message").getAsString());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static DoggyServer start(int port) throws IOException {
        return new DoggyServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DoggyServer server = start(8080);
        System.out.println("DoggyServer stand-in listening on " + server.baseUrl());
    }

    // ---- read accessors for tests

    /** A copy of the Person JSON with that phone number, email address or secretKey (removed ones too), or null. */
    public synchronized JsonObject person(String phoneEmailOrKey) {
        for (JsonObject p : people)
            if (phoneEmailOrKey.equals(str(p, "phoneNumber")) || phoneEmailOrKey.equalsIgnoreCase(str(p, "emailAddress"))
                    || phoneEmailOrKey.equals(key(p))) return p.deepCopy();
        return null;
    }

    /** How many "view", "wag", "match" or "bark" records are stored. */
    public synchronized int count(String kind) {
        int n = 0;
        for (Act a : acts) if (KINDS.get(a.type).equals(kind)) n++;
        return n;
    }

    /** The last chat message between two people (secretKeys), or null. */
    public synchronized String lastMessage(String keyA, String keyB) {
        JsonObject m = lastMessages.get(pair(find(keyA), find(keyB)));
        return m == null ? null : m.get("message").getAsString();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            synchronized (this) { out = route(ex); }
        } catch (Fail f) {
            code = f.code;
            out = bean(false, f.getMessage());
        } catch (RuntimeException e) { // missing fields, wrong types, bad JSON or Base64
            code = 400;
            out = bean(false, "bad request: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        switch (path) {
            case "/util/dogbreeds": return seed.get("dogBreeds");
            case "/util/privacy": return seed.get("privacy");
            case "/util/toc": return seed.get("toc");
            case "/util/shareContent": return seed.get("shareContent");
            case "/util/android": return seed.get("android");
            case "/util/config": return seed.get("config");
        }
        JsonObject b;
        try (InputStream in = ex.getRequestBody()) {
            b = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (path.contains("secure")) requireLogin(ex);
        switch (path) {
            case "/profile/newV2": return bean(true, "created person " + newPerson(b).get("id"));
            case "/person/authenticateV2": return login(b);
            case "/personview/new": record(VIEW, who(b, "fromPerson"), who(b, "personId"), now()); return bean(true, "view recorded");
            case "/person/barkAndPush":
            case "/person/sniffAndPush": {
                Act a = record(path.contains("bark") ? BARK : WAG, who(b, "fromPersonSecretKey"), who(b, "personSecretKey", "personId"), now());
                return bean(true, a.type == MATCH ? "match " + a.folder : KINDS.get(a.type) + " recorded");
            }
            case "/person/secureGetPerson":
            case "/person/getPerson": return who(b, "secretKey").deepCopy();
            case "/person/search": return quickSearch(b.get("name").getAsString().trim().toLowerCase(), b.has("personSearching") ? who(b, "personSearching") : null);
            case "/search/secureBasicV2": return search(who(b, "personKeySearching"), str(b, "specificPersonKeyToSearch"), false);
            case "/search/secureSuggestion": return search(who(b, "personKeySearching"), null, true);
            case "/activities/secureViewActivities": return activities(who(b, "secretKey"), VIEW);
            case "/activities/secureWagActivities": return activities(who(b, "secretKey"), WAG);
            case "/activities/secureMatchActivities": return activities(who(b, "secretKey"), MATCH);
            case "/activities/secureChatUsers": return chatUsers(who(b, "secretKey"));
            case "/activities/removeRecord": {
                int me = id(who(b, "secretKey")), other = id(who(b, "personIdRemoved")), type = b.get("removalType").getAsInt();
                int before = acts.size();
                acts.removeIf(a -> a.type == type && (a.from == me && a.to == other || a.from == other && a.to == me));
                return bean(true, (before - acts.size()) + " removed");
            }
            case "/chat/pushNotify": {
                JsonObject from = who(b, "from"), to = who(b, "to");
                push(from, to, b.get("message").getAsString());
                return bean(true, "notified " + key(to));
            }
            case "/person/secureoOverview": return overview(who(b, "secretKey"));
            case "/person/secureViolation": {
                JsonObject p = who(b, "personFolderName"), from = who(b, "fromPerson");
                p.addProperty("active", false);
                p.addProperty("terminated", true);
                tokens.values().removeIf(personId -> personId == id(p));
                return bean(true, "profile removed by " + id(from) + ": " + str(b, "description"));
            }
            case "/person/secureRemoveImage": {
                JsonArray images = who(b, "secretKey").getAsJsonArray("personImages");
                int imageId = b.get("imageId").getAsInt();
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getAsJsonObject().get("id").getAsInt() != imageId) continue;
                    JsonObject gone = images.remove(i).getAsJsonObject();
                    if (gone.get("defaultyn").getAsBoolean()) // the next photo of the same kind becomes the default
                        for (JsonElement e : images)
                            if (e.getAsJsonObject().get("petyn").equals(gone.get("petyn"))) { e.getAsJsonObject().addProperty("defaultyn", true); break; }
                    return bean(true, "image removed");
                }
                throw new Fail(404, "no image " + imageId);
            }
        }
        throw new Fail(404, "no endpoint " + path);
    }

    private void requireLogin(HttpExchange ex) {
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        Integer id = authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7).trim()) : null;
        if (id == null) throw new Fail(401, "not logged in");
    }

    // ---- people

    /** A person from the sign-up Person JSON (or a seed entry, which names its zip and photo files instead). */
    private JsonObject newPerson(JsonObject s) {
        String phone = str(s, "phoneNumber"), email = str(s, "emailAddress"), password = str(s, "password");
        if (password == null || phone == null && email == null) throw new Fail(400, "phone or email and password needed");
        for (JsonObject p : people)
            if (active(p) && (phone != null && phone.equals(str(p, "phoneNumber")) || email != null && email.equalsIgnoreCase(str(p, "emailAddress"))))
                throw new Fail(409, "phone number or email address already registered");
        int id = people.size() + 1; // ids are positions in people, see byId
        Integer gender = str(s, "onePageRegistrationGender") == null ? null : Integer.valueOf(str(s, "onePageRegistrationGender"));
        JsonArray targets = s.has("onePageRegistrationGenderTargets") ? s.getAsJsonArray("onePageRegistrationGenderTargets") : new JsonArray();
        int age = str(s, "personAge") == null ? 30 : Integer.parseInt(str(s, "personAge"));
        JsonObject zip = s.has("zip") ? zipByCode(str(s, "zip"))
                : nearestZip(num(s, "userLatitude", -1), num(s, "userLongitude", -1));

        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("gender", gender);
        profile.add("genderTarget", targets.size() > 0 ? targets.get(0) : null);
        profile.add("multipleGenderTargets", targets.deepCopy());
        profile.addProperty("ageRangeFrom", Math.max(18, age - 10));
        profile.addProperty("ageRangeTo", age + 10);
        profile.addProperty("distanceRadius", 50);
        profile.addProperty("newProfile", true);
        profile.addProperty("fromZipcode", str(zip, "zip"));
        profile.add("zip", zip.deepCopy());
        profile.addProperty("seeking_with_dog", flag(s, "seekingWithDog"));
        profile.addProperty("seeking_with_no_dog", flag(s, "seekingWithoutDog"));

        JsonArray dogs = new JsonArray();
        if (flag(s, "ownADog")) {
            JsonObject dog = new JsonObject();
            dog.addProperty("dogName", str(s, "dogName"));
            String g = str(s, "dogGender");
            dog.addProperty("dogGenderStr", "1".equals(g) ? "Female" : "0".equals(g) ? "Male" : g);
            dog.addProperty("dogSizeStr", str(s, "dogSize"));
            dog.addProperty("dogBreedStr", str(s, "dogBreed"));
            dogs.add(dog);
        }
        JsonArray images = new JsonArray();
        addImages(images, id, s, "profileImage", "photos", false);
        addImages(images, id, s, "profileImageDog", "dogPhotos", true);

        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("secretKey", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("fullName", str(s, "fullName"));
        p.addProperty("emailAddress", email);
        p.addProperty("phoneNumber", phone);
        p.addProperty("personAge", String.valueOf(age));
        p.addProperty("genderLabel", gender == null || gender < 0 || gender >= GENDERS.length ? null : GENDERS[gender]);
        p.addProperty("bestDatesWords", str(s, "bestDatesWords"));
        p.addProperty("facebookId", str(s, "facebookId"));
        p.addProperty("createdDate", now() - (s.has("joinedDaysAgo") ? s.get("joinedDaysAgo").getAsLong() * DAY : 0));
        p.addProperty("active", true);
        p.addProperty("terminated", false);
        p.addProperty("admin", false);
        p.addProperty("test", false);
        p.addProperty("emailConfirmed", false);
        p.addProperty("ownADog", dogs.size() > 0);
        p.add("personProfile", profile);
        p.add("personImages", images);
        p.add("dogProfiles", dogs);
        people.add(p);
        passwords.put(id, password);
        return p;
    }

    /** A file name for the Base64 photo from the sign-up, or the seeded file names. */
    private void addImages(JsonArray images, int personId, JsonObject s, String base64Field, String filesField, boolean pet) {
        List<String> names = new ArrayList<>();
        if (str(s, base64Field) != null) {
            names.add("p" + personId + "-" + nextImageId + ".jpg");
        }
        if (s.has(filesField)) for (JsonElement e : s.getAsJsonArray(filesField)) names.add(e.getAsString());
        for (String name : names) {
            JsonObject img = new JsonObject();
            img.addProperty("id", nextImageId++);
            img.addProperty("filename", name);
            img.addProperty("activeyn", true);
            img.addProperty("defaultyn", name.equals(names.get(0)));
            img.addProperty("petyn", pet);
            img.addProperty("personId", personId);
            images.add(img);
        }
    }

    private JsonObject login(JsonObject b) {
        String phone = str(b, "phoneNumber"), email = str(b, "emailAddress"), password64 = str(b, "password");
        if (password64 == null || phone == null && email == null) throw new Fail(400, "phone or email and password needed");
        JsonObject p = null;
        for (int i = people.size() - 1; i >= 0 && p == null; i--) { // newest first: a re-registered number wins
            JsonObject q = people.get(i);
            if (phone != null && phone.equals(str(q, "phoneNumber")) || email != null && email.equalsIgnoreCase(str(q, "emailAddress"))) p = q;
        }
        if (p == null) throw new Fail(404, "no such person");
        String password = new String(Base64.getMimeDecoder().decode(password64), StandardCharsets.UTF_8);
        if (!active(p) || !password.equals(passwords.get(id(p)))) throw new Fail(401, "wrong password or removed profile");
        p.addProperty("lastLoginDate", now());
        if (str(b, "deviceToken") != null) p.addProperty("deviceToken", str(b, "deviceToken"));

        String jwt = UUID.randomUUID().toString(); // the app only stores and sends it back
        tokens.put(jwt, id(p));

        JsonObject out = p.deepCopy();
        out.addProperty("jwt", jwt);
        out.add("newWagsAtMe", notes(p, WAG));
        out.add("newViewAtMe", notes(p, VIEW));
        out.add("newMatchedWithMe", notes(p, MATCH));
        out.add("newMessagesForMe", messageNotes.containsKey(id(p)) ? messageNotes.get(id(p)).deepCopy() : new JsonArray());
        return out;
    }

    /** PersonNotification list {secretKey of who did it, created} of the unseen activities of that type at p. */
    private JsonArray notes(JsonObject p, int type) {
        JsonArray out = new JsonArray();
        for (Act a : acts) if (a.type == type && a.to == id(p) && !a.seen && active(byId(a.from))) out.add(note(byId(a.from), a.created));
        return out;
    }

    private JsonObject note(JsonObject from, long created) {
        JsonObject n = new JsonObject();
        n.addProperty("secretKey", key(from));
        n.addProperty("created", created);
        return n;
    }

    // ---- activities

    /** Records an activity; a wag answering a wag also makes the pair's match, which is returned then. */
    private Act record(int type, JsonObject from, JsonObject to, long created) {
        if (type == VIEW) acts.removeIf(a -> a.type == VIEW && a.from == id(from) && a.to == id(to)); // one view a pair, the newest
        Act a = new Act();
        a.id = nextActId++;
        a.type = type;
        a.from = id(from);
        a.to = id(to);
        a.created = created;
        acts.add(a);
        if (type == WAG && find(WAG, to, from) != null && match(from, to) == null) {
            Act m = record(MATCH, from, to, created);
            m.folder = UUID.randomUUID().toString().replace("-", "");
            return m;
        }
        return a;
    }

    private Act find(int type, JsonObject from, JsonObject to) {
        for (Act a : acts) if (a.type == type && a.from == id(from) && a.to == id(to)) return a;
        return null;
    }

    private Act match(JsonObject x, JsonObject y) {
        return find(MATCH, x, y) != null ? find(MATCH, x, y) : find(MATCH, y, x);
    }

    private void push(JsonObject from, JsonObject to, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("from", key(from));
        m.addProperty("message", message);
        m.addProperty("created", now());
        lastMessages.put(pair(from, to), m);
        messageNotes.computeIfAbsent(id(to), k -> new JsonArray()).add(note(from, now()));
    }

    /** PersonActivityComposite lists, newest first; the caller's own are myAction; fetching marks the others seen. */
    private JsonArray activities(JsonObject me, int type) {
        JsonArray out = new JsonArray();
        for (int i = acts.size() - 1; i >= 0; i--) {
            Act a = acts.get(i);
            if (a.type != type || a.from != id(me) && a.to != id(me)) continue;
            boolean mine = a.from == id(me);
            JsonObject other = byId(mine ? a.to : a.from);
            if (!active(other)) continue;
            JsonObject c = composite(other, a.created, a.folder);
            c.addProperty("myAction", mine);
            c.addProperty("viewed", mine || a.seen);
            c.addProperty("activityType", type);
            if (!mine) a.seen = true;
            out.add(c);
        }
        return out;
    }

    private JsonArray chatUsers(JsonObject me) {
        JsonArray out = new JsonArray();
        for (int i = acts.size() - 1; i >= 0; i--) {
            Act a = acts.get(i);
            if (a.type != MATCH || a.from != id(me) && a.to != id(me)) continue;
            JsonObject other = byId(a.from == id(me) ? a.to : a.from);
            if (!active(other)) continue;
            JsonObject last = lastMessages.get(pair(me, other));
            JsonObject c = composite(other, last != null ? last.get("created").getAsLong() : a.created, a.folder);
            c.addProperty("myAction", a.from == id(me));
            c.addProperty("activityType", MATCH);
            c.addProperty("lastMessage", last != null ? last.get("message").getAsString() : null);
            out.add(c);
        }
        messageNotes.remove(id(me));
        return out;
    }

    /** The details of the other person in an activity row. */
    private JsonObject composite(JsonObject p, long created, String folder) {
        JsonObject zip = p.getAsJsonObject("personProfile").getAsJsonObject("zip");
        JsonObject c = new JsonObject();
        c.addProperty("personId", id(p));
        c.addProperty("personName", str(p, "fullName"));
        c.add("personAge", p.get("personAge"));
        c.addProperty("secretKey", key(p));
        c.addProperty("city", str(zip, "city"));
        c.addProperty("state", str(zip, "state"));
        c.addProperty("stateDescr", str(zip, "stateDescr"));
        c.add("gender", p.getAsJsonObject("personProfile").get("gender"));
        c.addProperty("genderDescr", str(p, "genderLabel"));
        c.addProperty("created", created);
        c.addProperty("folderName", folder);
        JsonArray files = new JsonArray();
        String filename = null;
        for (JsonElement e : p.getAsJsonArray("personImages")) {
            JsonObject img = e.getAsJsonObject();
            files.add(img.get("filename"));
            if (filename == null && !img.get("petyn").getAsBoolean() && img.get("defaultyn").getAsBoolean()) filename = str(img, "filename");
        }
        c.addProperty("filename", filename);
        c.add("personAllFiles", files);
        JsonArray dogs = p.getAsJsonArray("dogProfiles");
        if (dogs.size() > 0) {
            JsonObject dog = dogs.get(0).getAsJsonObject();
            c.addProperty("dogName", str(dog, "dogName"));
            c.addProperty("dogGender", "Female".equals(str(dog, "dogGenderStr")) ? 1 : 0);
            c.addProperty("dogGenderDescr", str(dog, "dogGenderStr"));
            c.addProperty("dogSize", DOG_SIZES.indexOf(str(dog, "dogSizeStr")));
            c.addProperty("dogSizeDescr", str(dog, "dogSizeStr"));
            for (JsonElement e : seed.getAsJsonArray("dogBreeds"))
                if (e.getAsJsonObject().get("description").getAsString().equals(str(dog, "dogBreedStr"))) c.add("dogBreed", e.getAsJsonObject().get("id"));
            c.addProperty("dogBreedDescr", str(dog, "dogBreedStr"));
        }
        return c;
    }

    /** Overview: barks, wags (sniffs) and matches (links) at me, new while unseen; new messages. */
    private JsonObject overview(JsonObject me) {
        JsonObject o = new JsonObject();
        for (String list : new String[]{"newLinks", "newSniffs", "newBarks", "newLicks", "newMessages", "existingLinks", "existingBarks", "existingSniffs", "existingLicks"})
            o.add(list, new JsonArray());
        for (Act a : acts) {
            if (a.type == VIEW || a.to != id(me) && !(a.type == MATCH && a.from == id(me))) continue;
            JsonObject other = byId(a.to == id(me) ? a.from : a.to);
            boolean seen = a.seen || a.to != id(me);
            String list = (seen ? "existing" : "new") + (a.type == MATCH ? "Links" : a.type == WAG ? "Sniffs" : "Barks");
            o.getAsJsonArray(list).add(personActivity(a.id, me, other, seen, a.created, a.folder, null));
        }
        for (JsonElement e : messageNotes.getOrDefault(id(me), new JsonArray())) {
            JsonObject from = null;
            for (JsonObject q : people) if (key(q).equals(str(e.getAsJsonObject(), "secretKey"))) from = q;
            Act m = match(me, from);
            o.getAsJsonArray("newMessages").add(personActivity(0, me, from, false, e.getAsJsonObject().get("created").getAsLong(),
                    m == null ? null : m.folder, lastMessages.get(pair(me, from)).get("message").getAsString()));
        }
        return o;
    }

    private JsonObject personActivity(long id, JsonObject me, JsonObject from, boolean viewed, long created, String folder, String message) {
        JsonObject pa = new JsonObject();
        pa.addProperty("id", id);
        pa.addProperty("personId", id(me));
        pa.add("fromPerson", from.deepCopy());
        pa.addProperty("viewed", viewed);
        pa.addProperty("skipped", false);
        pa.addProperty("archivedyn", false);
        pa.addProperty("created", created);
        pa.addProperty("foldername", folder);
        pa.addProperty("message", message);
        pa.addProperty("lastMessage", message);
        return pa;
    }

    // ---- search

    private JsonArray quickSearch(String text, JsonObject searcher) {
        JsonArray out = new JsonArray();
        if (text.isEmpty()) return out;
        for (JsonObject p : people) {
            if (!active(p) || p == searcher || !str(p, "fullName").toLowerCase().contains(text)) continue;
            JsonObject zip = p.getAsJsonObject("personProfile").getAsJsonObject("zip");
            JsonArray dogs = p.getAsJsonArray("dogProfiles");
            JsonObject r = new JsonObject();
            r.addProperty("name", str(p, "fullName"));
            r.addProperty("age", Integer.valueOf(str(p, "personAge")));
            r.addProperty("city", str(zip, "city"));
            r.addProperty("state", str(zip, "state"));
            r.addProperty("breed", dogs.size() > 0 ? str(dogs.get(0).getAsJsonObject(), "dogBreedStr") : null);
            r.addProperty("secretKey", key(p));
            out.add(r);
        }
        return out;
    }

    /**
     * Basic: people not yet barked at or wagged (or just the one asked for); suggestion: people whose
     * gender is among my targets. Both carry the daily counters, featured dogs and the newest members.
     */
    private JsonObject search(JsonObject me, String onlyKey, boolean suggestion) {
        int limit = Integer.parseInt(seed.getAsJsonObject("config").get("daily.hit.limit").getAsString());
        int used = 0;
        for (Act a : acts) if ((a.type == BARK || a.type == WAG) && a.from == id(me) && a.created / DAY == now() / DAY) used++;
        JsonArray targets = me.getAsJsonObject("personProfile").getAsJsonArray("multipleGenderTargets");
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : people) if (active(p) && p != me) others.add(p);
        JsonArray found = new JsonArray(), featured = new JsonArray(), recent = new JsonArray();
        for (JsonObject p : others) {
            boolean hit = suggestion ? targets.contains(p.getAsJsonObject("personProfile").get("gender"))
                    : onlyKey != null ? onlyKey.equals(key(p)) : find(BARK, me, p) == null && find(WAG, me, p) == null;
            if (hit) found.add(withDistance(me, p));
            if (p.getAsJsonArray("dogProfiles").size() > 0) featured.add(withDistance(me, p));
        }
        others.sort((x, y) -> Long.compare(y.get("createdDate").getAsLong(), x.get("createdDate").getAsLong()));
        for (JsonObject p : others) recent.add(withDistance(me, p));
        JsonObject r = new JsonObject();
        r.add("searchResults", found);
        r.addProperty("dailyHits", limit);
        r.addProperty("remainingHits", Math.max(0, limit - used));
        r.addProperty("dailyLicks", 0);
        r.addProperty("remainingLicks", 0);
        r.addProperty("proposeMore", false);
        r.add("featuredDogResults", featured);
        r.add("recentlyJoinedResults", recent);
        return r;
    }

    /** A copy of p with zipDistanceInfo "<n> miles" from me (great-circle distance between the zips). */
    private JsonObject withDistance(JsonObject me, JsonObject p) {
        JsonObject myZip = me.getAsJsonObject("personProfile").getAsJsonObject("zip"), theirZip = p.getAsJsonObject("personProfile").getAsJsonObject("zip");
        double la1 = Math.toRadians(num(myZip, "latitude", 0)), la2 = Math.toRadians(num(theirZip, "latitude", 0));
        double dLa = la2 - la1, dLo = Math.toRadians(num(theirZip, "longitude", 0) - num(myZip, "longitude", 0));
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        JsonObject out = p.deepCopy();
        out.addProperty("zipDistanceInfo", Math.round(3958.8 * 2 * Math.asin(Math.sqrt(h))) + " miles");
        return out;
    }

    private JsonObject zipByCode(String code) {
        for (JsonElement z : seed.getAsJsonArray("zips")) if (code.equals(str(z.getAsJsonObject(), "zip"))) return z.getAsJsonObject();
        throw new Fail(400, "unknown zip " + code);
    }

    /** The seeded zip nearest to the coordinates, or the first one when there are none (-1, -1). */
    private JsonObject nearestZip(double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("zips")) {
            JsonObject z = e.getAsJsonObject();
            double d = Math.pow(num(z, "latitude", 0) - lat, 2) + Math.pow(num(z, "longitude", 0) - lon, 2);
            if (best == null || lat != -1 && lon != -1 && d < bestD) { best = z; bestD = d; }
        }
        return best;
    }

    // ---- small helpers

    /** The active person a body field names, by secretKey or id; the first of the fields present is used. */
    private JsonObject who(JsonObject b, String... fields) {
        for (String f : fields) if (str(b, f) != null) return find(str(b, f));
        throw new Fail(400, "missing " + fields[0]);
    }

    private JsonObject find(String keyOrId) {
        for (JsonObject p : people) if (active(p) && (keyOrId.equals(key(p)) || keyOrId.equals(p.get("id").getAsString()))) return p;
        throw new Fail(404, "no person " + keyOrId);
    }

    private JsonObject byId(int id) {
        return people.get(id - 1);
    }

    private static String pair(JsonObject x, JsonObject y) {
        return Math.min(id(x), id(y)) + "-" + Math.max(id(x), id(y));
    }

    private static int id(JsonObject p) { return p.get("id").getAsInt(); }

    private static String key(JsonObject p) { return p.get("secretKey").getAsString(); }

    private static boolean active(JsonObject p) { return p.get("active").getAsBoolean(); }

    /** A field as text; absent, null or blank gives null. */
    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static double num(JsonObject o, String field, double absent) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : absent;
    }

    private static long now() { return System.currentTimeMillis(); }

    /** ResponseBean. */
    private static JsonObject bean(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }
}
