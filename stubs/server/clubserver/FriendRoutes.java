/*
 * Club server stand-in: friends. Friend list, removal and blocking, friend requests (send, list,
 * answer, cancel; a sent request also leaves a notice in the receiver's notifications), people
 * search and random people with their city list, the friendship settings hub and its switches,
 * and recommending a person to the club. Tables: friendships (user1, user2: one row per pair),
 * friend_requests (from_id, to_id), blocks (blocker_id, blocked_id), friendship_setting_values
 * (user_id, setting_id, value), recommendations; read from the seed: friendship_menu,
 * friendship_settings.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FriendRoutes {

    /** Setting ids of the friendship switches (seed table friendship_settings). */
    static final String REQUESTS_CLOSED = "1";
    static final String HIDDEN_FROM_SEARCH = "2";
    /** How many people the random list shows at most. */
    static final int RANDOM_COUNT = 10;

    private FriendRoutes() {
    }

    static void register() {
        api("friends/get_friend_list.php", (r, s) -> {
            String me = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (String id : friendsOf(s, me)) {
                Map<String, String> u = s.find("users", "id", id);
                if (u == null || blocked(s, me, id)) continue;
                rows.add(new String[]{id, fullName(u), col(u, "info"), col(u, "photo"),
                        String.valueOf(ChatRoutes.unread(s, id, me)), "0", "0", "1", "1", col(u, "gender"), col(u, "city"),
                        String.valueOf(friendsOf(s, id).size()), String.valueOf(s.where("attendances", "user_id", id).size())});
            }
            return reply(records(rows), String.valueOf(rows.size()));
        });
        api("friends/remove_friend.php", (r, s) -> {
            Map<String, String> pair = friendship(s, r.b64("user_id"), r.b64("friend_id"));
            if (pair == null) return refuse("Bu üye arkadaş listenizde değil.", 2);
            s.delete("friendships", pair);
            return ok("Arkadaşlıktan çıkarıldı.");
        });
        api("friends/block_user.php", (r, s) -> {
            String me = r.b64("user_id");
            String other = r.b64("friend_id");
            if (s.find("users", "id", other) == null) return refuse("Üye bulunamadı.", 2);
            if ("1".equals(r.b64("status"))) {
                if (s.where("blocks", "blocker_id", me, "blocked_id", other).isEmpty()) {
                    s.insert("blocks", "blocker_id", me, "blocked_id", other, "date", now());
                }
                // Open requests between the two end with the block.
                s.table("friend_requests").removeAll(s.where("friend_requests", "from_id", me, "to_id", other));
                s.table("friend_requests").removeAll(s.where("friend_requests", "from_id", other, "to_id", me));
                return ok("Üye engellendi.");
            }
            s.table("blocks").removeAll(s.where("blocks", "blocker_id", me, "blocked_id", other));
            return ok("Engel kaldırıldı.");
        });
        api("friends/get_blocked_user_list.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> block : s.where("blocks", "blocker_id", r.b64("user_id"))) {
                Map<String, String> u = s.find("users", "id", block.get("blocked_id"));
                if (u == null) continue;
                rows.add(new String[]{u.get("id"), fullName(u), col(u, "photo"), "1", col(block, "date")});
            }
            return reply(records(rows));
        });
        // Serves both createSendFriendRequest (people search, random people) and
        // createSendFriendsRequest (an activity's attendees): same fields; the latter needs part1
        // and part2 non-empty, so every answer carries its message.
        api("friends/send_friend_request.php", (r, s) -> {
            String me = r.b64("user_id");
            String other = r.b64("friend_id");
            Map<String, String> sender = s.find("users", "id", me);
            if (sender == null || s.find("users", "id", other) == null) return refuse("Üye bulunamadı.", 2);
            if (me.equals(other)) return refuse("Kendinize istek gönderemezsiniz.", 2);
            if (blocked(s, me, other)) return refuse("Bu üyeye arkadaşlık isteği gönderilemiyor.", 2);
            if (friendship(s, me, other) != null) return refuse("Bu üyeyle zaten arkadaşsınız.", 2);
            if (!s.where("friend_requests", "from_id", me, "to_id", other).isEmpty()
                    || !s.where("friend_requests", "from_id", other, "to_id", me).isEmpty()) {
                return refuse("Aranızda yanıt bekleyen bir arkadaşlık isteği var.", 2);
            }
            if ("1".equals(setting(s, other, REQUESTS_CLOSED))) return refuse("Bu üye arkadaşlık isteklerine kapalı.", 2);
            s.insert("friend_requests", "from_id", me, "to_id", other, "date", now());
            // type "0": a plain notice, which NotificationsActivity doesn't open anything for.
            s.insert("notifications", "user_id", other, "title", "Arkadaşlık isteği",
                    "text", fullName(sender) + " size arkadaşlık isteği gönderdi.", "date", now(),
                    "status", "0", "type", "0", "activity_id", "");
            return ok("Arkadaşlık isteğiniz gönderildi.");
        });
        api("friends/get_friend_requests.php", (r, s) -> {
            String me = r.b64("user_id");
            boolean received = !"2".equals(r.b64("option"));
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> request : s.where("friend_requests", received ? "to_id" : "from_id", me)) {
                Map<String, String> u = s.find("users", "id", request.get(received ? "from_id" : "to_id"));
                if (u == null) continue;
                rows.add(new String[]{request.get("id"), u.get("id"), fullName(u),
                        received ? "Size arkadaşlık isteği gönderdi" : "Yanıt bekleniyor", col(u, "photo")});
            }
            return reply(records(rows));
        });
        api("friends/answer_friend_request.php", (r, s) -> {
            String me = r.b64("user_id");
            String other = r.b64("request_user_id");
            List<Map<String, String>> found = s.where("friend_requests", "id", r.b64("request_id"), "from_id", other, "to_id", me);
            if (found.isEmpty()) return refuse("İstek bulunamadı.", 2);
            s.delete("friend_requests", found.get(0));
            if (!"1".equals(r.b64("option"))) return ok("İstek reddedildi.");
            if (friendship(s, me, other) == null) s.insert("friendships", "user1", other, "user2", me);
            return ok("Artık arkadaşsınız.");
        });
        api("friends/cancel_friend_request.php", (r, s) -> {
            List<Map<String, String>> found = s.where("friend_requests", "id", r.b64("request_id"), "to_id", r.b64("friend_id"));
            if (found.isEmpty()) return refuse("İstek bulunamadı.", 2);
            s.delete("friend_requests", found.get(0));
            return ok("İsteğiniz geri alındı.");
        });
        api("general/get_zone_list.php", (r, s) -> {
            List<String> names = new ArrayList<>();
            for (Map<String, String> city : s.table("cities")) {
                names.add(city.get("name"));
            }
            return reply(String.join("[#]", names));
        });
        api("friends/search_people.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> u : people(r, s, false)) {
                rows.add(new String[]{u.get("id"), fullName(u), col(u, "city"), col(u, "photo")});
            }
            return reply(records(rows));
        });
        api("friends/get_random_people.php", (r, s) -> {
            List<Map<String, String>> found = people(r, s, true);
            Collections.shuffle(found);
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> u : found.subList(0, Math.min(RANDOM_COUNT, found.size()))) {
                rows.add(new String[]{u.get("id"), fullName(u), col(u, "city"), col(u, "photo")});
            }
            return reply(records(rows));
        });
        api("friends/get_friendship_settings.php", (r, s) -> {
            String me = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> item : s.table("friendship_menu")) {
                rows.add(new String[]{item.get("name"), item.get("image"), "1", badge(s, me, item.get("segue")), "0", "0", item.get("segue")});
            }
            for (Map<String, String> option : s.table("friendship_settings")) {
                rows.add(new String[]{option.get("name"), option.get("image"), "2", "0", setting(s, me, option.get("id")), option.get("id"), ""});
            }
            return reply(records(rows));
        });
        api("friends/set_friendship_setting.php", (r, s) -> {
            String me = r.b64("user_id");
            String id = r.b64("setting_id");
            if (s.find("friendship_settings", "id", id) == null) return refuse("Ayar bulunamadı.", 2);
            s.table("friendship_setting_values").removeAll(s.where("friendship_setting_values", "user_id", me, "setting_id", id));
            s.insert("friendship_setting_values", "user_id", me, "setting_id", id, "value", "1".equals(r.b64("value")) ? "1" : "0");
            return ok("Ayar kaydedildi.");
        });
        api("friends/get_friend_settings_list.php", (r, s) -> {
            String me = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> item : s.table("friendship_menu")) {
                rows.add(new String[]{item.get("name"), item.get("image"), "1", badge(s, me, item.get("segue")), "0", "0", item.get("segue")});
            }
            return reply(records(rows));
        });
        api("friends/recommend_person.php", (r, s) -> {
            String phone = r.b64("phone").replaceAll("\\D", "").replaceFirst("^0", "");
            for (Map<String, String> u : s.table("users")) {
                if (phone.equals(col(u, "mobile").replaceAll("\\D", "").replaceFirst("^0", ""))) {
                    return refuse("Bu kişi zaten kulüp üyesi.", 2);
                }
            }
            if (s.find("recommendations", "phone", phone) != null) return refuse("Bu kişi daha önce önerilmiş.", 2);
            s.insert("recommendations", "user_id", r.b64("user_id"), "name", r.b64("name"), "surname", r.b64("surname"),
                    "phone", phone, "note", r.b64("note"), "date", now());
            return ok("Öneriniz için teşekkürler, kulüp sizinle iletişime geçecek.");
        });
    }

    /**
     * The members a search or the random list shows: not the asker, nobody with a block between
     * them, nobody hidden from search; gender "1" men, "2" women, "3" the picked city; the text
     * matches the name. The random list leaves out friends too.
     */
    static List<Map<String, String>> people(ClubServer.Req r, Store s, boolean random) {
        String me = r.b64("user_id");
        String text = r.b64("search").trim().toLowerCase(new Locale("tr"));
        String gender = r.b64("gender");
        String city = r.b64("city");
        List<String> friends = friendsOf(s, me);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> u : s.table("users")) {
            String id = u.get("id");
            if (id.equals(me) || blocked(s, me, id) || "1".equals(setting(s, id, HIDDEN_FROM_SEARCH))) continue;
            if (random && friends.contains(id)) continue;
            if ("1".equals(gender) && !"Erkek".equals(col(u, "gender"))) continue;
            if ("2".equals(gender) && !"Kadın".equals(col(u, "gender"))) continue;
            if ("3".equals(gender) && !city.equals(col(u, "city"))) continue;
            if (!fullName(u).toLowerCase(new Locale("tr")).contains(text)) continue;
            found.add(u);
        }
        return found;
    }

    /** The ids of the member's friends. */
    static List<String> friendsOf(Store s, String id) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> pair : s.table("friendships")) {
            if (id.equals(pair.get("user1"))) ids.add(pair.get("user2"));
            else if (id.equals(pair.get("user2"))) ids.add(pair.get("user1"));
        }
        return ids;
    }

    static Map<String, String> friendship(Store s, String a, String b) {
        for (Map<String, String> pair : s.table("friendships")) {
            if ((a.equals(pair.get("user1")) && b.equals(pair.get("user2"))) || (b.equals(pair.get("user1")) && a.equals(pair.get("user2")))) {
                return pair;
            }
        }
        return null;
    }

    /** True when either member has blocked the other. */
    static boolean blocked(Store s, String a, String b) {
        return !s.where("blocks", "blocker_id", a, "blocked_id", b).isEmpty()
                || !s.where("blocks", "blocker_id", b, "blocked_id", a).isEmpty();
    }

    /** A member's friendship switch, "0" until set. */
    static String setting(Store s, String userId, String settingId) {
        List<Map<String, String>> values = s.where("friendship_setting_values", "user_id", userId, "setting_id", settingId);
        return values.isEmpty() ? "0" : values.get(0).get("value");
    }

    /** The hub's badges: the open requests to the member on the requests row. */
    static String badge(Store s, String me, String segue) {
        return "SEGUEFORMYREQUESTSVIEW2".equals(segue) ? String.valueOf(s.where("friend_requests", "to_id", me).size()) : "0";
    }

    static String fullName(Map<String, String> user) {
        return (col(user, "name") + " " + col(user, "surname")).trim();
    }

    static String col(Map<String, String> row, String name) {
        String value = row.get(name);
        return value == null ? "" : value;
    }

    static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr")).format(new Date());
    }
}
