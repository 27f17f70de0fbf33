/*
 * Part of the backend stand-in (see BackendServer): the in-memory data of the service and what each
 * endpoint does with it. Callers hold the Store's lock. Times are epoch seconds of the server clock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {

    // Catalogues the app knows (common/enums): abbreviation -> id.
    static final Map<String, Integer> INDICATORS = catalogue("weight", "bmi", "body_fat", "body_water",
            "muscle_mass", "physique_rating", "metabolic_age", "visceral_fat", "bone_mass", "muscle_quality",
            "bmr", "steps_walking", "steps_running", "calories_burned", "time", "heart_rate");
    static final Map<String, Integer> BODY_PARTS = catalogue("trunk", "left_arm", "right_arm", "left_leg",
            "right_leg", "full_body");
    static final Map<String, Integer> DEVICES = Map.of("rd545", 1, "rd953", 2, "rd901", 4, "bc401", 5);
    static final int MAX_PROFILES = 4;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        int id;
        String email;
        byte[] salt;
        byte[] hash;
        boolean active;
    }

    static final class Profile {
        int id, userId, profileNumber, activityLevel;
        String externalId = "", name = "", sex = "M", weightUnit = "kg", lengthUnit = "cm";
        float weight, height, clothesWeight, phoneWeight;
        long birthday;
        Integer stepsLengthWalking, stepsLengthRunning;
        boolean clothesWeightEntered, subtractPhoneWeight, active;
        long createdAt, updatedAt, deletedAt;
    }

    static final class Part {
        int id, judgement, bodyPartId;
        String externalId, bodyPartAbbrv;
        float value;
    }

    static final class Entry {
        int id, indicatorId;
        String externalId, indicatorAbbrv;
        float value;
        List<Part> parts = new ArrayList<>();
    }

    static final class Measurement {
        int id, userId, profileId, deviceId, mtp;
        String externalId, deviceAbbrv;
        long datetime, createdAt, deletedAt;
        List<Entry> entries = new ArrayList<>();
    }

    static final class Target {
        int id, userId, profileId, indicatorId;
        String externalId, indicatorAbbrv;
        float value, targetLower, startValue;
        boolean targetDone;
        long createdAt, updatedAt, deletedAt;
    }

    static final class Faq {
        int id;
        String question, answer;
        long updatedAt;
    }

    private final String baseUrl;
    private final int minMajor, minMinor;
    private int nextId = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> activationTokens = new HashMap<>();
    final Map<String, Integer> resetTokens = new HashMap<>();
    final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    final Map<Integer, Measurement> measurements = new LinkedHashMap<>();
    final Map<Integer, Target> targets = new LinkedHashMap<>();
    final Map<Integer, Faq> faqs = new LinkedHashMap<>();
    final List<JsonObject> mails = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();

    Store(String baseUrl, String minVersion) {
        this.baseUrl = baseUrl;
        String[] v = minVersion.split("\\.");
        this.minMajor = Integer.parseInt(v[0].trim());
        this.minMinor = v.length > 1 ? Integer.parseInt(v[1].trim()) : 0;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private int newId() {
        return nextId++;
    }

    // region Auth

    BackendServer.Reply login(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null) return BackendServer.Reply.error(400, "email and password are required");
        if (!"regular_user".equals(str(body, "type"))) return BackendServer.Reply.error(400, "unknown account type");
        User user = userByEmail(email);
        if (user == null) return BackendServer.Reply.error(404, "no account with this e-mail");
        if (!Arrays.equals(user.hash, hash(password, user.salt))) return BackendServer.Reply.error(401, "wrong password");
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.id);
        if (!user.active) {
            o.addProperty("status", "1");
            o.add("jwt", JsonNull.INSTANCE);
            o.addProperty("loggedin", false);
            o.addProperty("error", "account not activated");
        } else {
            String token = randomToken();
            tokens.put(token, user.id);
            o.addProperty("status", "0");
            o.addProperty("jwt", token);
            o.addProperty("loggedin", true);
            o.add("error", JsonNull.INSTANCE);
        }
        return BackendServer.Reply.json(200, o);
    }

    /** Registration: an inactive account with its first profile, and the activation mail. */
    BackendServer.Reply register(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        String name = str(body, "name");
        if (email == null || !EMAIL.matcher(email).matches() || password == null || password.isEmpty()
                || name == null || name.isEmpty()) {
            return BackendServer.Reply.error(400, "email, password and name are required");
        }
        if (userByEmail(email) != null) return BackendServer.Reply.error(422, "e-mail already registered");
        Profile profile = new Profile();
        String invalid = readProfile(profile, body);
        if (invalid != null) return BackendServer.Reply.error(422, invalid);

        User user = new User();
        user.id = newId();
        user.email = email.trim();
        user.salt = new byte[16];
        RANDOM.nextBytes(user.salt);
        user.hash = hash(password, user.salt);
        users.put(user.id, user);

        long now = now();
        profile.id = newId();
        profile.userId = user.id;
        profile.profileNumber = profile.profileNumber > 0 ? profile.profileNumber : 1;
        profile.externalId = java.util.UUID.randomUUID().toString();
        profile.active = true;
        profile.createdAt = profile.updatedAt = now;
        profiles.put(profile.id, profile);

        String token = randomToken();
        activationTokens.put(token, user.id);
        String link = baseUrl + "auth/activate?token=" + token;
        mail(user.email, "Activate your MyTanita account",
                "Welcome " + profile.name + ",\n\nopen this link to activate your account:\n" + link + "\n", link);

        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("id", user.id);
        o.addProperty("userProfileId", profile.id);
        return BackendServer.Reply.json(200, o);
    }

    String activate(String token) {
        Integer userId = token == null ? null : activationTokens.remove(token);
        if (userId == null || !users.containsKey(userId)) return "This activation link is not valid.";
        users.get(userId).active = true;
        return "OK: the account " + users.get(userId).email + " is active. Sign in with the app.";
    }

    BackendServer.Reply lostPassword(JsonObject body) {
        String email = str(body, "email");
        if (email == null) return BackendServer.Reply.error(400, "email is required");
        User user = userByEmail(email);
        if (user == null) return BackendServer.Reply.error(404, "no account with this e-mail");
        String token = randomToken();
        resetTokens.put(token, user.id);
        String link = baseUrl + "auth/reset-password?token=" + token + "&password=";
        mail(user.email, "Reset your MyTanita password",
                "Open this link with your new password at its end to set it:\n" + link + "\n", link);
        return ok("reset mail sent");
    }

    String resetPassword(String token, String password) {
        Integer userId = token == null ? null : resetTokens.get(token);
        if (userId == null || !users.containsKey(userId)) return "This reset link is not valid.";
        if (password == null || password.length() < 6) return "The new password must have at least 6 characters.";
        resetTokens.remove(token);
        User user = users.get(userId);
        user.hash = hash(password, user.salt);
        return "OK: the password of " + user.email + " is changed.";
    }

    Integer userForToken(String token) {
        Integer id = tokens.get(token);
        return id != null && users.containsKey(id) ? id : null;
    }

    // endregion

    // region Public

    BackendServer.Reply versionCheck(JsonObject body) {
        if (!body.has("major") || !body.has("os")) return BackendServer.Reply.error(400, "os and major are required");
        int major = body.get("major").getAsInt();
        int minor = body.has("minor") ? body.get("minor").getAsInt() : 0;
        boolean valid = "android".equalsIgnoreCase(str(body, "os"))
                && (major > minMajor || (major == minMajor && minor >= minMinor));
        JsonObject o = new JsonObject();
        o.addProperty("valid", valid);
        return BackendServer.Reply.json(200, o);
    }

    int putFaq(int id, String question, String answer) {
        Faq faq = faqs.get(id);
        if (faq == null) {
            faq = new Faq();
            faq.id = newId();
            faqs.put(faq.id, faq);
        }
        faq.question = question;
        faq.answer = answer;
        faq.updatedAt = now();
        return faq.id;
    }

    BackendServer.Reply faq(long since) {
        JsonArray list = new JsonArray();
        for (Faq faq : faqs.values()) {
            if (faq.updatedAt < since) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", faq.id);
            o.addProperty("question", faq.question);
            o.addProperty("answer", faq.answer);
            list.add(o);
        }
        return BackendServer.Reply.json(200, list);
    }

    BackendServer.Reply feedback(JsonObject body) {
        for (String field : new String[]{"product", "priority", "email", "phone", "message", "os"}) {
            if (str(body, field) == null) return BackendServer.Reply.error(422, field + " is required");
        }
        if (!EMAIL.matcher(str(body, "email")).matches()) return BackendServer.Reply.error(422, "bad e-mail");
        if (!List.of("Low", "Medium", "High").contains(str(body, "priority"))) return BackendServer.Reply.error(422, "bad priority");
        if (str(body, "message").trim().isEmpty()) return BackendServer.Reply.error(422, "empty message");
        JsonObject ticket = body.deepCopy();
        ticket.addProperty("receivedAt", now());
        feedback.add(ticket);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        return BackendServer.Reply.json(200, o);
    }

    JsonArray outbox(String to) {
        JsonArray list = new JsonArray();
        for (JsonObject mail : mails) {
            if (to == null || mail.get("to").getAsString().equalsIgnoreCase(to)) list.add(mail);
        }
        return list;
    }

    // endregion

    // region Account

    BackendServer.Reply updateUser(int userId, JsonObject body) {
        User user = users.get(userId);
        String email = str(body, "email");
        if (email != null) {
            if (!EMAIL.matcher(email).matches()) return BackendServer.Reply.error(422, "bad e-mail");
            User other = userByEmail(email);
            if (other != null && other.id != userId) return BackendServer.Reply.error(409, "e-mail already registered");
            user.email = email.trim();
            return ok("e-mail changed");
        }
        String oldPassword = str(body, "oldPassword");
        String newPassword = str(body, "newPassword");
        if (oldPassword == null || newPassword == null) return BackendServer.Reply.error(422, "nothing to change");
        if (!Arrays.equals(user.hash, hash(oldPassword, user.salt))) return BackendServer.Reply.error(400, "old password is wrong");
        if (!newPassword.equals(str(body, "confirmPassword")) || newPassword.length() < 6) {
            return BackendServer.Reply.error(422, "new password not confirmed or too short");
        }
        user.hash = hash(newPassword, user.salt);
        return ok("password changed");
    }

    BackendServer.Reply deleteUser(int userId, JsonObject body) {
        User user = users.get(userId);
        String password = str(body, "password");
        if (password == null || !Arrays.equals(user.hash, hash(password, user.salt))) {
            return BackendServer.Reply.error(422, "wrong password");
        }
        users.remove(userId);
        tokens.values().removeIf(id -> id == userId);
        profiles.values().removeIf(p -> p.userId == userId);
        measurements.values().removeIf(m -> m.userId == userId);
        targets.values().removeIf(t -> t.userId == userId);
        return ok("account deleted");
    }

    BackendServer.Reply csv(int userId, int pathUserId, JsonObject body) {
        if (pathUserId != userId) return BackendServer.Reply.error(403, "not your account");
        Profile profile = ownProfile(userId, intOr(body, "userProfileId", 0));
        if (profile == null) return BackendServer.Reply.error(404, "no such profile");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder csv = new StringBuilder("datetime,device,indicator,body_part,value\n");
        for (Measurement m : measurements.values()) {
            if (m.profileId != profile.id || m.deletedAt != 0) continue;
            String date = iso.format(new Date(m.datetime * 1000));
            for (Entry e : m.entries) {
                csv.append(date).append(',').append(m.deviceAbbrv).append(',').append(e.indicatorAbbrv)
                        .append(",full_body,").append(e.value).append('\n');
                for (Part part : e.parts) {
                    csv.append(date).append(',').append(m.deviceAbbrv).append(',').append(e.indicatorAbbrv)
                            .append(',').append(part.bodyPartAbbrv).append(',').append(part.value).append('\n');
                }
            }
        }
        mail(users.get(userId).email, "Your measurements of " + profile.name + " (CSV)", csv.toString(), null);
        return ok("csv sent");
    }

    // endregion

    // region Profiles

    BackendServer.Reply getProfiles(int userId, long since) {
        JsonObject o = changes();
        for (Profile p : profiles.values()) {
            if (p.userId == userId) place(o, profileJson(p), since, p.createdAt, p.updatedAt, p.deletedAt);
        }
        return BackendServer.Reply.json(200, o);
    }

    BackendServer.Reply createProfiles(int userId, JsonArray list) {
        // Checked first: a batch with a bad item changes nothing.
        for (JsonElement e : list) {
            String invalid = readProfile(new Profile(), e.getAsJsonObject());
            if (invalid != null) return BackendServer.Reply.error(422, invalid);
        }
        JsonArray created = new JsonArray();
        long now = now();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            String externalId = str(in, "externalId");
            Profile p = externalId == null || externalId.isEmpty() ? null : profiles.values().stream()
                    .filter(x -> x.userId == userId && x.deletedAt == 0 && externalId.equals(x.externalId))
                    .findFirst().orElse(null);
            if (p == null) {
                if (liveProfiles(userId) >= MAX_PROFILES) continue;
                p = new Profile();
                readProfile(p, in);
                p.id = newId();
                p.userId = userId;
                p.externalId = externalId == null ? "" : externalId;
                p.createdAt = p.updatedAt = now;
                profiles.put(p.id, p);
                if (p.active) deactivateOthers(p, now);
            }
            created.add(createdJson(p.id, p.externalId));
        }
        return created(created);
    }

    BackendServer.Reply updateProfiles(int userId, JsonArray list) {
        for (JsonElement e : list) {
            String invalid = readProfile(new Profile(), e.getAsJsonObject());
            if (invalid != null) return BackendServer.Reply.error(422, invalid);
        }
        long now = now();
        List<String> skipped = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            int id = intOr(in, "id", 0);
            Profile p = ownProfile(userId, id);
            if (p == null) {
                skipped.add(String.valueOf(id));
                continue;
            }
            readProfile(p, in);
            p.updatedAt = now;
            if (p.active) deactivateOthers(p, now);
        }
        return ok(skipped.isEmpty() ? "updated" : "not found: " + String.join(",", skipped));
    }

    BackendServer.Reply deleteProfiles(int userId, JsonArray list) {
        long now = now();
        for (JsonElement e : list) {
            Profile p = ownProfile(userId, intOr(e.getAsJsonObject(), "id", 0));
            if (p == null) continue;
            p.deletedAt = now;
            p.active = false;
            for (Measurement m : measurements.values()) {
                if (m.profileId == p.id && m.deletedAt == 0) m.deletedAt = now;
            }
            for (Target t : targets.values()) {
                if (t.profileId == p.id && t.deletedAt == 0) t.deletedAt = now;
            }
        }
        return ok("deleted");
    }

    BackendServer.Reply pdf(int userId, int profileId, JsonObject body) {
        Profile profile = ownProfile(userId, profileId);
        if (profile == null) return BackendServer.Reply.error(404, "no such profile");
        if (!"download".equals(str(body, "pdf"))) return BackendServer.Reply.error(400, "pdf must be download");
        Measurement m = measurements.get(intOr(body, "measurementId", 0));
        if (m == null || m.profileId != profile.id || m.deletedAt != 0) return BackendServer.Reply.error(404, "no such measurement");
        boolean german = "de".equals(str(body, "lang"));
        List<String> lines = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        lines.add((german ? "Messung von " : "Measurement of ") + profile.name + ", " + day.format(new Date(m.datetime * 1000)));
        lines.add((german ? "Waage: " : "Scale: ") + m.deviceAbbrv);
        for (Entry e : m.entries) {
            lines.add(e.indicatorAbbrv + ": " + e.value);
            for (Part part : e.parts) lines.add("    " + part.bodyPartAbbrv + ": " + part.value);
        }
        return new BackendServer.Reply(200, "application/pdf", Pdf.page(lines));
    }

    private String readProfile(Profile p, JsonObject in) {
        String sex = str(in, "sex");
        String weightUnit = str(in, "weightUnit");
        String lengthUnit = str(in, "lengthUnit");
        if (sex != null && !sex.equalsIgnoreCase("M") && !sex.equalsIgnoreCase("F")) return "sex must be M or F";
        if (weightUnit != null && !List.of("kg", "lb", "st_lb").contains(weightUnit)) return "bad weightUnit";
        if (lengthUnit != null && !List.of("cm", "in", "ft_in").contains(lengthUnit)) return "bad lengthUnit";
        int activityLevel = intOr(in, "activityLevel", p.activityLevel);
        if (activityLevel < 0 || activityLevel > 4) return "bad activityLevel";
        p.profileNumber = intOr(in, "userProfileId", p.profileNumber);
        p.name = strOr(in, "name", p.name);
        p.weight = floatOr(in, "weight", p.weight);
        p.height = floatOr(in, "height", p.height);
        p.sex = sex != null ? sex.toUpperCase(Locale.ROOT) : p.sex;
        p.birthday = in.has("birthday") && !in.get("birthday").isJsonNull() ? in.get("birthday").getAsLong() : p.birthday;
        p.activityLevel = activityLevel;
        p.stepsLengthWalking = in.has("stepsLengthWalking") && !in.get("stepsLengthWalking").isJsonNull() ? Integer.valueOf(in.get("stepsLengthWalking").getAsInt()) : p.stepsLengthWalking;
        p.stepsLengthRunning = in.has("stepsLengthRunning") && !in.get("stepsLengthRunning").isJsonNull() ? Integer.valueOf(in.get("stepsLengthRunning").getAsInt()) : p.stepsLengthRunning;
        p.clothesWeight = floatOr(in, "clothesWeight", p.clothesWeight);
        p.clothesWeightEntered = boolOr(in, "clothesWeightEntered", p.clothesWeightEntered);
        p.subtractPhoneWeight = boolOr(in, "subtractPhoneWeight", p.subtractPhoneWeight);
        p.phoneWeight = floatOr(in, "phoneWeight", p.phoneWeight);
        p.weightUnit = weightUnit != null ? weightUnit : p.weightUnit;
        p.lengthUnit = lengthUnit != null ? lengthUnit : p.lengthUnit;
        p.active = boolOr(in, "active", p.active);
        return null;
    }

    private JsonObject profileJson(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("externalId", p.externalId);
        o.addProperty("userProfileId", p.profileNumber);
        o.addProperty("name", p.name);
        o.addProperty("weight", p.weight);
        o.addProperty("height", p.height);
        o.addProperty("sex", p.sex);
        o.addProperty("birthday", p.birthday);
        o.addProperty("activityLevel", p.activityLevel);
        o.addProperty("stepsLengthWalking", p.stepsLengthWalking);
        o.addProperty("stepsLengthRunning", p.stepsLengthRunning);
        o.addProperty("clothesWeight", p.clothesWeight);
        o.addProperty("clothesWeightEntered", p.clothesWeightEntered);
        o.addProperty("subtractPhoneWeight", p.subtractPhoneWeight);
        o.addProperty("phoneWeight", p.phoneWeight);
        o.addProperty("weightUnit", p.weightUnit);
        o.addProperty("lengthUnit", p.lengthUnit);
        o.addProperty("active", p.active);
        return o;
    }

    private void deactivateOthers(Profile active, long now) {
        for (Profile p : profiles.values()) {
            if (p != active && p.userId == active.userId && p.active) {
                p.active = false;
                p.updatedAt = now;
            }
        }
    }

    private long liveProfiles(int userId) {
        return profiles.values().stream().filter(p -> p.userId == userId && p.deletedAt == 0).count();
    }

    private Profile ownProfile(int userId, int id) {
        Profile p = profiles.get(id);
        return p != null && p.userId == userId && p.deletedAt == 0 ? p : null;
    }

    // endregion

    // region Measurements

    /**
     * Measurements dated in [from, to] or uploaded in it, and those deleted in it. The app walks
     * back window by window on its first sync and asks for [last timestamp, now] afterwards.
     */
    BackendServer.Reply getMeasurements(int userId, long from, long to) {
        if (from > to) throw new BackendServer.BadRequest("from is after to");
        JsonObject o = changes();
        JsonArray created = o.getAsJsonArray("created");
        JsonArray deleted = o.getAsJsonArray("deleted");
        for (Measurement m : measurements.values()) {
            if (m.userId != userId) continue;
            if (m.deletedAt == 0) {
                if (within(m.datetime, from, to) || within(m.createdAt, from, to)) created.add(measurementJson(m));
            } else if (within(m.deletedAt, from, to)) {
                JsonObject tombstone = new JsonObject();
                tombstone.addProperty("id", m.id);
                tombstone.addProperty("identifier", m.externalId);
                deleted.add(tombstone);
            }
        }
        return BackendServer.Reply.json(200, o);
    }

    BackendServer.Reply createMeasurements(int userId, JsonArray list) {
        for (JsonElement e : list) {
            String invalid = checkMeasurement(e.getAsJsonObject());
            if (invalid != null) return BackendServer.Reply.error(422, invalid);
        }
        long now = now();
        JsonArray created = new JsonArray();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            Profile profile = ownProfile(userId, intOr(in, "userProfileId", 0));
            if (profile == null) continue;
            String externalId = strOr(in, "externalId", "");
            Measurement m = externalId.isEmpty() ? null : measurements.values().stream()
                    .filter(x -> x.userId == userId && x.deletedAt == 0 && externalId.equals(x.externalId))
                    .findFirst().orElse(null);
            if (m == null) {
                m = new Measurement();
                m.id = newId();
                m.userId = userId;
                m.profileId = profile.id;
                m.externalId = externalId;
                m.datetime = in.get("datetime").getAsLong();
                m.deviceAbbrv = str(in, "availableDeviceAbbrv");
                m.deviceId = m.deviceAbbrv == null ? 0 : DEVICES.get(m.deviceAbbrv);
                m.mtp = intOr(in, "mtp", 0);
                m.createdAt = now;
                for (JsonElement ee : arrayOrEmpty(in, "measurementEntries")) {
                    JsonObject ei = ee.getAsJsonObject();
                    Entry entry = new Entry();
                    entry.id = newId();
                    entry.externalId = strOr(ei, "externalId", "");
                    entry.value = floatOr(ei, "value", 0f);
                    entry.indicatorAbbrv = str(ei, "indicatorAbbrv");
                    entry.indicatorId = INDICATORS.get(entry.indicatorAbbrv);
                    for (JsonElement pe : arrayOrEmpty(ei, "measurementsBodyParts")) {
                        JsonObject pi = pe.getAsJsonObject();
                        Part part = new Part();
                        part.id = newId();
                        part.externalId = strOr(pi, "externalId", "");
                        part.value = floatOr(pi, "value", 0f);
                        part.judgement = intOr(pi, "judgement", 0);
                        part.bodyPartAbbrv = str(pi, "bodyPartAbbrv");
                        part.bodyPartId = BODY_PARTS.get(part.bodyPartAbbrv);
                        entry.parts.add(part);
                    }
                    m.entries.add(entry);
                }
                measurements.put(m.id, m);
            }
            JsonObject out = createdJson(m.id, m.externalId);
            JsonArray entries = new JsonArray();
            for (Entry entry : m.entries) {
                JsonObject eo = createdJson(entry.id, entry.externalId);
                JsonArray parts = new JsonArray();
                for (Part part : entry.parts) parts.add(createdJson(part.id, part.externalId));
                eo.add("measurementsBodyParts", parts);
                entries.add(eo);
            }
            out.add("measurementEntries", entries);
            created.add(out);
        }
        return created(created);
    }

    BackendServer.Reply deleteMeasurements(int userId, JsonArray list) {
        long now = now();
        for (JsonElement e : list) {
            Measurement m = measurements.get(intOr(e.getAsJsonObject(), "id", 0));
            if (m != null && m.userId == userId && m.deletedAt == 0) m.deletedAt = now;
        }
        return ok("deleted");
    }

    private String checkMeasurement(JsonObject in) {
        if (!in.has("datetime") || in.get("datetime").isJsonNull()) return "datetime is required";
        String device = str(in, "availableDeviceAbbrv");
        if (device != null && !DEVICES.containsKey(device)) return "unknown device " + device;
        for (JsonElement ee : arrayOrEmpty(in, "measurementEntries")) {
            JsonObject ei = ee.getAsJsonObject();
            if (!INDICATORS.containsKey(str(ei, "indicatorAbbrv"))) return "unknown indicator " + str(ei, "indicatorAbbrv");
            for (JsonElement pe : arrayOrEmpty(ei, "measurementsBodyParts")) {
                String part = str(pe.getAsJsonObject(), "bodyPartAbbrv");
                if (!BODY_PARTS.containsKey(part)) return "unknown body part " + part;
            }
        }
        return null;
    }

    private JsonObject measurementJson(Measurement m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("identifier", m.externalId);
        o.addProperty("datetime", m.datetime);
        o.addProperty("availableDeviceId", m.deviceId);
        o.addProperty("availableDeviceAbbrv", m.deviceAbbrv);
        o.addProperty("userProfileId", m.profileId);
        o.addProperty("mtp", m.mtp);
        JsonArray entries = new JsonArray();
        for (Entry e : m.entries) {
            JsonObject eo = new JsonObject();
            eo.addProperty("id", e.id);
            eo.addProperty("identifier", e.externalId);
            eo.addProperty("value", e.value);
            eo.addProperty("indicatorId", e.indicatorId);
            eo.addProperty("indicatorAbbrv", e.indicatorAbbrv);
            JsonArray parts = new JsonArray();
            for (Part part : e.parts) {
                JsonObject po = new JsonObject();
                po.addProperty("id", part.id);
                po.addProperty("identifier", part.externalId);
                po.addProperty("value", part.value);
                po.addProperty("judgement", part.judgement);
                po.addProperty("bodyPartId", part.bodyPartId);
                po.addProperty("bodyPartAbbrv", part.bodyPartAbbrv);
                parts.add(po);
            }
            eo.add("measurementsBodyParts", parts);
            entries.add(eo);
        }
        o.add("measurementEntries", entries);
        return o;
    }

    // endregion

    // region Targets

    BackendServer.Reply getTargets(int userId, long since) {
        JsonObject o = changes();
        for (Target t : targets.values()) {
            if (t.userId == userId) place(o, targetJson(t), since, t.createdAt, t.updatedAt, t.deletedAt);
        }
        return BackendServer.Reply.json(200, o);
    }

    BackendServer.Reply createTargets(int userId, JsonArray list) {
        for (JsonElement e : list) {
            String invalid = checkTarget(e.getAsJsonObject());
            if (invalid != null) return BackendServer.Reply.error(422, invalid);
        }
        long now = now();
        JsonArray created = new JsonArray();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            Profile profile = ownProfile(userId, intOr(in, "userProfileId", 0));
            if (profile == null) continue;
            String externalId = strOr(in, "externalId", "");
            Target t = externalId.isEmpty() ? null : targets.values().stream()
                    .filter(x -> x.userId == userId && x.deletedAt == 0 && externalId.equals(x.externalId))
                    .findFirst().orElse(null);
            if (t == null) {
                t = new Target();
                t.id = newId();
                t.userId = userId;
                t.externalId = externalId;
                t.createdAt = t.updatedAt = now;
                readTarget(t, in, profile);
                targets.put(t.id, t);
            }
            created.add(createdJson(t.id, t.externalId));
        }
        return created(created);
    }

    BackendServer.Reply updateTargets(int userId, JsonArray list) {
        for (JsonElement e : list) {
            String invalid = checkTarget(e.getAsJsonObject());
            if (invalid != null) return BackendServer.Reply.error(422, invalid);
        }
        long now = now();
        List<String> skipped = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            Target t = targets.get(intOr(in, "id", 0));
            Profile profile = ownProfile(userId, intOr(in, "userProfileId", 0));
            if (t == null || t.userId != userId || t.deletedAt != 0 || profile == null) {
                skipped.add(String.valueOf(intOr(in, "id", 0)));
                continue;
            }
            readTarget(t, in, profile);
            t.updatedAt = now;
        }
        return ok(skipped.isEmpty() ? "updated" : "not found: " + String.join(",", skipped));
    }

    private String checkTarget(JsonObject in) {
        if (!INDICATORS.containsKey(str(in, "indicatorAbbrv"))) return "unknown indicator " + str(in, "indicatorAbbrv");
        if (!in.has("value") || in.get("value").isJsonNull()) return "value is required";
        return null;
    }

    private void readTarget(Target t, JsonObject in, Profile profile) {
        t.profileId = profile.id;
        t.value = floatOr(in, "value", t.value);
        t.indicatorAbbrv = str(in, "indicatorAbbrv");
        t.indicatorId = INDICATORS.get(t.indicatorAbbrv);
        t.targetLower = floatOr(in, "targetLower", t.targetLower);
        t.startValue = floatOr(in, "startValue", t.startValue);
        t.targetDone = boolOr(in, "targetDone", t.targetDone);
    }

    private JsonObject targetJson(Target t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("externalId", t.externalId);
        o.addProperty("value", t.value);
        o.addProperty("targetDone", t.targetDone);
        o.addProperty("indicatorId", t.indicatorId);
        o.addProperty("indicatorAbbrv", t.indicatorAbbrv);
        o.addProperty("userProfileId", t.profileId);
        o.addProperty("targetLower", t.targetLower);
        o.addProperty("startValue", t.startValue);
        return o;
    }

    // endregion

    // region Helpers

    /** The app's BaseGetResponse: status, the server time as next cursor and the three lists. */
    private static JsonObject changes() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("timestamp", now());
        o.add("created", new JsonArray());
        o.add("updated", new JsonArray());
        o.add("deleted", new JsonArray());
        return o;
    }

    /** Sorts an object into created, updated or deleted relative to the cursor since. */
    private static void place(JsonObject changes, JsonObject item, long since, long createdAt, long updatedAt, long deletedAt) {
        if (deletedAt != 0) {
            if (deletedAt >= since) changes.getAsJsonArray("deleted").add(item);
        } else if (createdAt >= since) {
            changes.getAsJsonArray("created").add(item);
        } else if (updatedAt >= since) {
            changes.getAsJsonArray("updated").add(item);
        }
    }

    private static boolean within(long t, long from, long to) {
        return t >= from && t <= to;
    }

    private static JsonObject createdJson(int id, String externalId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("externalId", externalId);
        return o;
    }

    private static BackendServer.Reply created(JsonArray created) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("created", created);
        return BackendServer.Reply.json(200, o);
    }

    private static BackendServer.Reply ok(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("result", result);
        return BackendServer.Reply.json(200, o);
    }

    /**
     * This stub only appends each mail to the mails list, where outbox reads it back; nothing is
     * delivered. A real account service sends its activation, reset and CSV mails to the
     * recipient, so here the links can only be fetched through outbox.
     */
    private void mail(String to, String subject, String body, String link) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("body", body);
        mail.addProperty("link", link);
        mail.addProperty("sentAt", now());
        mails.add(mail);
    }

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 2000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Integer> catalogue(String... abbrvs) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < abbrvs.length; i++) map.put(abbrvs[i], i + 1);
        return map;
    }

    private static JsonArray arrayOrEmpty(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String strOr(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s != null ? s : fallback;
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    private static float floatOr(JsonObject o, String key, float fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsFloat() : fallback;
    }

    private static boolean boolOr(JsonObject o, String key, boolean fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : fallback;
    }

    // endregion
}
