/*
 * Club server stand-in: the club activities. The agenda month with the meeting types, a day's
 * activities, an activity's detail for the asking member, joining (alone or with guests, counted
 * against the capacity), the guest count choices and the participation agreement, the attendees,
 * the galleries and their photos, activity suggestions, and the activity group chat that the app
 * reads as Base64 JSON. Tables: activities, attendances, meeting_types, activity_settings,
 * activity_advice, activity_chat.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.encode;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;
import static clubserver.ClubServer.route;
import static clubserver.ClubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class ActivityRoutes {

    private static final String[] DAY_NAMES = {"Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"};
    private static final String CHAT_URL = "backend.example/APP/mobil/activity/";

    private ActivityRoutes() {
    }

    static void register() {
        api("activities/get_agenda_list.php", (r, s) -> {
            int month = Integer.parseInt(r.b64("month"));
            int year = Integer.parseInt(r.b64("year"));
            String meetingType = r.b64("meeting_type");
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(year, month - 1, 1);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            List<String[]> days = new ArrayList<>();
            for (int d = 1; d <= day.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, d);
                List<Map<String, String>> acts = new ArrayList<>();
                for (Map<String, String> a : s.where("activities", "date", date)) {
                    if (meetingType.isEmpty() || meetingType.equals(a.get("meeting_type"))) acts.add(a);
                }
                String weekDay = DAY_NAMES[day.get(Calendar.DAY_OF_WEEK) - 1];
                if (acts.isEmpty()) {
                    days.add(new String[]{String.valueOf(d), today, "0", weekDay, date, "", "", "", ""});
                } else {
                    Map<String, String> type = s.find("meeting_types", "id", acts.get(0).get("meeting_type"));
                    // One activity opens its detail ("0"), several open the day's list ("1").
                    days.add(new String[]{String.valueOf(d), today, "1", weekDay, date, type.get("color"),
                            acts.get(0).get("id"), type.get("title"), acts.size() == 1 ? "0" : "1"});
                }
            }
            List<String[]> types = new ArrayList<>();
            for (Map<String, String> t : s.table("meeting_types")) {
                types.add(new String[]{t.get("id"), t.get("title"), t.get("icon")});
            }
            return reply(records(days), records(types));
        });
        api("activities/get_activities_list.php", (r, s) -> {
            String userId = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> a : s.where("activities", "date", r.b64("date"))) {
                Seats seats = new Seats(s, a, userId);
                rows.add(new String[]{a.get("id"), a.get("title"), a.get("date"), a.get("details"), a.get("images"),
                        a.get("info"), a.get("address"), String.valueOf(seats.taken), a.get("place"), a.get("time"),
                        a.get("capacity"), a.get("video_url"), typeTitle(s, a), a.get("guest_status"), a.get("social"),
                        a.get("video_data"), seats.statusText(), String.valueOf(seats.remaining()),
                        seats.joined ? "1" : "0", "0"});
            }
            return reply(records(rows));
        });
        api("activities/get_activity_detail.php", (r, s) -> {
            Map<String, String> a = s.find("activities", "id", r.b64("activity_id"));
            if (a == null) return reply("", "");
            Seats seats = new Seats(s, a, r.b64("user_id"));
            String[] detail = {a.get("id"), a.get("title"), a.get("date"), a.get("details"), a.get("images"),
                    a.get("info"), a.get("address"), String.valueOf(seats.taken), a.get("place"), a.get("time"),
                    a.get("capacity"), a.get("video_url"), a.get("price"), seats.joined ? "1" : "0", a.get("lat"),
                    a.get("lng"), seats.status(), seats.buttonText(), typeTitle(s, a), a.get("guest_status"),
                    "https://api.example/images/status" + seats.status() + ".png", a.get("social"), a.get("video_data"),
                    a.get("address"), seats.statusText(), String.valueOf(seats.remaining())};
            return reply(String.join("[#]", detail), typeTitle(s, a));
        });
        api("activities/join_activity.php", (r, s) -> {
            String userId = r.b64("user_id");
            Map<String, String> a = s.find("activities", "id", r.b64("activity_id"));
            if (a == null) return refuse("Etkinlik bulunamadı.", 2);
            Seats seats = new Seats(s, a, userId);
            if (seats.joined) return refuse("Bu etkinliğe zaten katıldınız.", 2);
            String count = r.b64("guest_count");
            int guests = count.isEmpty() ? 0 : Integer.parseInt(count);
            if (seats.taken + 1 + guests > seats.capacity) {
                return refuse("Kontenjan dolu: bu etkinlikte " + seats.remaining() + " kişilik yer kaldı.", 2);
            }
            s.insert("attendances", "activity_id", a.get("id"), "user_id", userId,
                    "guest_count", String.valueOf(guests), "guests", r.b64("guests"));
            return ok("Etkinliğe katılımınız alındı.");
        });
        api("activities/get_guest_count_data.php", (r, s) -> {
            Map<String, String> settings = s.table("activity_settings").get(0);
            List<String> choices = new ArrayList<>();
            choices.add("Sadece ben");
            for (int i = 1; i <= Integer.parseInt(settings.get("max_guests")); i++) {
                choices.add("Ben + " + i + " misafir");
            }
            return reply(String.join("[#]", choices), "", "", settings.get("stations"));
        });
        api("activities/get_activity_contract.php", (r, s) ->
                reply(s.table("activity_settings").get(0).get("contract")));
        api("activities/get_attend_user_list.php", (r, s) -> {
            String userId = r.b64("user_id");
            String activityId = r.b64("activity_id");
            String city = r.b64("city");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> at : s.where("attendances", "activity_id", activityId)) {
                Map<String, String> u = s.find("users", "id", at.get("user_id"));
                if (u == null || u.get("id").equals(userId)) continue;
                if (!city.isEmpty() && !city.equals(u.get("city"))) continue;
                rows.add(new String[]{u.get("id"), u.get("name") + " " + u.get("surname"),
                        lastMessage(s, activityId, u.get("id")), u.get("photo"), u.get("city")});
            }
            boolean joined = !s.where("attendances", "activity_id", activityId, "user_id", userId).isEmpty();
            return reply(records(rows), joined ? "1" : "0", String.valueOf(rows.size()));
        });
        api("activities/send_activity_advice.php", (r, s) -> {
            String note = r.b64("note");
            if (note.trim().isEmpty()) return refuse("Lütfen önerinizi yazın.", 2);
            s.insert("activity_advice", "user_id", r.b64("user_id"), "note", note, "date", now());
            return ok("Öneriniz için teşekkürler, kulüp yönetimine iletildi.");
        });
        api("activities/get_galeri_list.php", (r, s) -> {
            List<Map<String, String>> galleries = new ArrayList<>();
            for (Map<String, String> a : s.table("activities")) {
                if (!a.getOrDefault("photos", "").isEmpty()) galleries.add(a);
            }
            galleries.sort((x, y) -> y.get("date").compareTo(x.get("date")));
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> a : galleries) {
                rows.add(new String[]{a.get("id"), a.get("title"), a.get("date"), a.get("photos").split("\\[-]").length + " fotoğraf"});
            }
            return reply(records(rows));
        });
        api("activities/get_galeri_photos.php", (r, s) -> {
            Map<String, String> a = s.find("activities", "id", r.b64("activity_id"));
            List<String[]> rows = new ArrayList<>();
            if (a != null && !a.getOrDefault("photos", "").isEmpty()) {
                for (String photo : a.get("photos").split("\\[-]")) rows.add(new String[]{photo});
            }
            return reply(records(rows));
        });
        route(CHAT_URL + "get_chat_messages.php", (r, s) -> {
            String userId = r.b64("param1");
            JsonArray messages = new JsonArray();
            for (Map<String, String> m : s.where("activity_chat", "activity_id", r.b64("param2"))) {
                Map<String, String> u = s.find("users", "id", m.get("user_id"));
                JsonArray row = new JsonArray();
                row.add(m.get("user_id").equals(userId) ? "1" : "2");
                row.add(m.get("date"));
                // The app sends the text Base64-encoded twice and decodes it twice.
                row.add(encode(encode(m.get("text"))));
                row.add(m.get("id"));
                row.add(u == null ? "" : u.get("name") + " " + u.get("surname"));
                row.add(u == null ? "" : u.get("photo"));
                messages.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("part1", messages);
            return json(body);
        });
        route(CHAT_URL + "send_chat_message.php", (r, s) -> {
            String userId = r.b64("param1");
            String activityId = r.b64("param2");
            JsonObject body = new JsonObject();
            if (s.where("attendances", "activity_id", activityId, "user_id", userId).isEmpty()) {
                body.addProperty("part1", "NO");
                body.addProperty("part2", "Sohbete yalnızca etkinliğin katılımcıları yazabilir.");
            } else {
                s.insert("activity_chat", "activity_id", activityId, "user_id", userId,
                        "text", ClubServer.decode(r.b64("param3")), "date", now());
                body.addProperty("part1", "OK");
                body.addProperty("part2", "");
            }
            return json(body);
        });
    }

    /** The places of an activity as the asking member sees them. */
    private static final class Seats {
        final int capacity;
        final int taken;
        final boolean joined;

        Seats(Store s, Map<String, String> activity, String userId) {
            capacity = Integer.parseInt(activity.get("capacity"));
            int count = 0;
            boolean in = false;
            for (Map<String, String> at : s.where("attendances", "activity_id", activity.get("id"))) {
                count += 1 + Integer.parseInt(at.get("guest_count").isEmpty() ? "0" : at.get("guest_count"));
                in |= at.get("user_id").equals(userId);
            }
            taken = count;
            joined = in;
        }

        int remaining() {
            return Math.max(0, capacity - taken);
        }

        /** "1" open for joining, "2" the member has joined, "3" full. */
        String status() {
            return joined ? "2" : remaining() == 0 ? "3" : "1";
        }

        String buttonText() {
            return joined ? "Katıldınız" : remaining() == 0 ? "Kontenjan dolu" : "Katıl";
        }

        String statusText() {
            return joined ? "Katılıyorsunuz" : remaining() == 0 ? "Kontenjan dolu" : "Kayıt açık";
        }
    }

    private static String typeTitle(Store s, Map<String, String> activity) {
        Map<String, String> type = s.find("meeting_types", "id", activity.get("meeting_type"));
        return type == null ? "" : type.get("title");
    }

    private static String lastMessage(Store s, String activityId, String userId) {
        List<Map<String, String>> messages = s.where("activity_chat", "activity_id", activityId, "user_id", userId);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).get("text");
    }

    private static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(new Date());
    }

    /** The chat screens read the whole body as Base64 of a JSON object. */
    private static MockResponse json(JsonObject body) {
        return text(encode(body.toString()));
    }
}
