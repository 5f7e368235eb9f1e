/*
 * Club server stand-in: chat between friends (chat list, friends to start a chat with, the
 * friendship_services thread and send calls), hobby groups (list, join, group chat, members) and
 * the member's notifications (list and remove). Tables: chat_messages, hobby_groups,
 * hobby_members, hobby_messages, notifications; friendships and users are read.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.encode;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;
import static clubserver.ClubServer.route;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class ChatRoutes {

    /** Text of the hobby group join dialog (part2 of the group list). */
    static final String JOIN_QUESTION = "Bu gruba katılmak istiyor musunuz?";

    private ChatRoutes() {
    }

    static void register() {
        // Conversations with friends: 0 friend id, 1 name, 2 last message (Base64 twice, as the
        // list decodes it twice), 3 photo, 4 unread count. Latest conversation first.
        api("friends/get_chat_list.php", (r, s) -> {
            String me = r.b64("user_id");
            String search = r.b64("search").toLowerCase(Locale.ROOT);
            List<Map<String, String>> messages = s.table("chat_messages");
            List<String[]> rows = new ArrayList<>();
            Map<String, Integer> latest = new HashMap<>();
            for (String friend : friendsOf(s, me)) {
                Map<String, String> user = s.find("users", "id", friend);
                Map<String, String> last = null;
                for (Map<String, String> m : messages) {
                    if (between(m, me, friend)) last = m;
                }
                if (user == null || last == null || !fullName(user).toLowerCase(Locale.ROOT).contains(search)) continue;
                rows.add(new String[]{friend, fullName(user), encode(encode(last.get("text"))), user.get("photo"), String.valueOf(unread(s, friend, me))});
                latest.put(friend, messages.indexOf(last));
            }
            rows.sort(Comparator.comparingInt(row -> -latest.get(row[0])));
            return reply(records(rows));
        });
        // Friends a new chat can start with: 0 id, 1 name, 2 details, 3 photo, 4 gender, 5 city.
        api("friends/get_new_chat_friend_list.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (String friend : friendsOf(s, r.b64("user_id"))) {
                Map<String, String> user = s.find("users", "id", friend);
                if (user == null) continue;
                rows.add(new String[]{friend, fullName(user), value(user, "info"), value(user, "photo"), value(user, "gender"), value(user, "city")});
            }
            rows.sort(Comparator.comparing(row -> row[1]));
            return reply(records(rows));
        });

        // The thread between param1 and param2, oldest first: 0 type ("1" sent by me, "2"
        // received), 1 date yyyy-MM-dd HH:mm:ss, 2 text (as the thread shows it), 3 id. Reading
        // it marks the friend's messages as read.
        route("backend.example/mobil/friendship_services/get_chat_messages.php", (r, s) -> {
            String me = r.b64("param1");
            String friend = r.b64("param2");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> m : s.table("chat_messages")) {
                if (!between(m, me, friend)) continue;
                boolean mine = m.get("from_id").equals(me);
                if (!mine) m.put("read", "1");
                rows.add(new String[]{mine ? "1" : "2", m.get("date"), m.get("text"), m.get("id")});
            }
            return reply(records(rows));
        });
        // param3 is the message Base64-encoded once more on top of the field encoding.
        route("backend.example/mobil/friendship_services/send_chat_message.php", (r, s) -> {
            String me = r.b64("param1");
            String friend = r.b64("param2");
            if (!friendsOf(s, me).contains(friend)) {
                return refuse("Yalnızca arkadaşlarınıza mesaj gönderebilirsiniz.", 2);
            }
            s.insert("chat_messages", "from_id", me, "to_id", friend, "text", ClubServer.decode(r.b64("param3")),
                    "date", now("yyyy-MM-dd HH:mm:ss"), "read", "0");
            return ok("");
        });

        // Groups: 0 id, 1 name, 2 status ("1" member), 3 unread count, 4 unused, 5 description;
        // part2 is the join question.
        api("hobby_groups/get_hobby_list.php", (r, s) -> {
            String me = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> group : s.table("hobby_groups")) {
                Map<String, String> member = member(s, group.get("id"), me);
                int unread = 0;
                if (member != null) {
                    for (Map<String, String> m : s.where("hobby_messages", "group_id", group.get("id"))) {
                        if (!m.get("user_id").equals(me) && number(m.get("id")) > number(member.get("last_read"))) unread++;
                    }
                }
                rows.add(new String[]{group.get("id"), group.get("name"), member == null ? "0" : "1", String.valueOf(unread), "", value(group, "description")});
            }
            return reply(records(rows), JOIN_QUESTION);
        });
        // Joining makes the member one at once and tells the group's managers.
        route("app-server.example/mobil/hobby_groups/send_request_to_join.php", (r, s) -> {
            String me = r.b64("param1");
            Map<String, String> group = s.find("hobby_groups", "id", r.b64("param2"));
            if (group == null) {
                return refuse("Grup bulunamadı.", 2);
            }
            if (member(s, group.get("id"), me) == null) {
                s.insert("hobby_members", "group_id", group.get("id"), "user_id", me, "manager", "0", "last_read", "0");
                Map<String, String> user = s.find("users", "id", me);
                for (Map<String, String> manager : s.where("hobby_members", "group_id", group.get("id"), "manager", "1")) {
                    s.insert("notifications", "user_id", manager.get("user_id"), "title", "Yeni grup üyesi",
                            "text", fullName(user) + ", " + group.get("name") + " grubuna katıldı.",
                            "date", now("dd.MM.yyyy HH:mm"), "status", "0", "type", "0", "activity_id", "");
                }
            }
            return ok("Gruba katıldınız.");
        });
        // The group chat answers Base64 of JSON: part1 = rows of 0 sender type ("1" me, "2"
        // others), 1 date, 2 text (Base64 twice, as the chat decodes it twice), 3 id, 4 name,
        // 5 photo. Only members read it; reading marks it as read.
        route("backend.example/APP/mobil/hobby_groups/get_chat_messages.php", (r, s) -> {
            String me = r.b64("param1");
            String groupId = r.b64("param2");
            Map<String, String> member = member(s, groupId, me);
            List<List<String>> rows = new ArrayList<>();
            if (member != null) {
                for (Map<String, String> m : s.where("hobby_messages", "group_id", groupId)) {
                    Map<String, String> user = s.find("users", "id", m.get("user_id"));
                    rows.add(Arrays.asList(m.get("user_id").equals(me) ? "1" : "2", m.get("date"),
                            encode(encode(m.get("text"))), m.get("id"), fullName(user), value(user, "photo")));
                    member.put("last_read", String.valueOf(Math.max(number(member.get("last_read")), number(m.get("id")))));
                }
            }
            return json(Collections.singletonMap("part1", rows));
        });
        route("backend.example/APP/mobil/hobby_groups/send_chat_message.php", (r, s) -> {
            String me = r.b64("param1");
            String groupId = r.b64("param2");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (member(s, groupId, me) == null) {
                answer.put("part1", "NO");
                answer.put("part2", "Bu grubun üyesi değilsiniz.");
            } else {
                s.insert("hobby_messages", "group_id", groupId, "user_id", me, "text", ClubServer.decode(r.b64("param3")),
                        "date", now("dd.MM.yyyy HH:mm"));
                answer.put("part1", "OK");
                answer.put("part2", "");
            }
            return json(answer);
        });
        // Members: 0 user id, 1 name, 2 photo, 3 manager label ("" for others).
        route("backend.example/APP/mobil/hobby_groups/get_hobby_user_list.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> m : s.where("hobby_members", "group_id", r.b64("param2"))) {
                Map<String, String> user = s.find("users", "id", m.get("user_id"));
                rows.add(new String[]{m.get("user_id"), fullName(user), value(user, "photo"), "1".equals(m.get("manager")) ? "Yönetici" : ""});
            }
            return reply(records(rows));
        });

        // The member's notifications, newest first: 0 id, 1 title, 2 text, 3 date, 4 status,
        // 5 type, 6 activity id.
        api("notifications/get_notifications.php", (r, s) -> {
            List<Map<String, String>> mine = new ArrayList<>(s.where("notifications", "user_id", r.b64("user_id")));
            mine.sort(Comparator.comparingInt(n -> -number(n.get("id"))));
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> n : mine) {
                rows.add(new String[]{n.get("id"), n.get("title"), n.get("text"), n.get("date"), value(n, "status"), n.get("type"), value(n, "activity_id")});
            }
            return reply(records(rows));
        });
        api("notifications/remove_notification.php", (r, s) -> {
            Map<String, String> n = s.find("notifications", "id", r.b64("notification_id"));
            if (n == null || !n.get("user_id").equals(r.b64("user_id"))) {
                return refuse("Bildirim bulunamadı.", 2);
            }
            s.delete("notifications", n);
            return ok("Bildirim silindi.");
        });
    }

    /** The ids of the user's friends (friendships: one row per pair, either way round). */
    static List<String> friendsOf(Store s, String id) {
        List<String> friends = new ArrayList<>();
        for (Map<String, String> f : s.table("friendships")) {
            if (id.equals(f.get("user1"))) friends.add(f.get("user2"));
            else if (id.equals(f.get("user2"))) friends.add(f.get("user1"));
        }
        return friends;
    }

    /** The friend's chat messages to the member that the member hasn't read yet. */
    static int unread(Store s, String friend, String me) {
        return s.where("chat_messages", "from_id", friend, "to_id", me, "read", "0").size();
    }

    private static boolean between(Map<String, String> message, String a, String b) {
        return (message.get("from_id").equals(a) && message.get("to_id").equals(b))
                || (message.get("from_id").equals(b) && message.get("to_id").equals(a));
    }

    private static Map<String, String> member(Store s, String groupId, String userId) {
        List<Map<String, String>> found = s.where("hobby_members", "group_id", groupId, "user_id", userId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String fullName(Map<String, String> user) {
        return user == null ? "" : user.get("name") + " " + value(user, "surname");
    }

    private static String value(Map<String, String> row, String column) {
        return row == null || row.get(column) == null ? "" : row.get(column);
    }

    private static int number(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    /** The group chat's replies: the whole body is Base64 of a JSON object. */
    private static MockResponse json(Object object) {
        return ClubServer.text(encode(new Gson().toJson(object)));
    }
}
