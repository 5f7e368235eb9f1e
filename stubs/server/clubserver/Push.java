/*
 * Club server stand-in: pushes. When a friend's chat message, a group or activity chat message or
 * a notification is stored, each member it is for gets a push, through the push host stand-in, at
 * the token that member's last login or registration sent.
 */
package clubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pushhost.PushHost;

final class Push {

    private Push() {
    }

    /** Called by the store for each new row. */
    static void stored(Store s, String table, Map<String, String> row) {
        switch (table) {
            case "chat_messages":
                send(s, row.get("to_id"), "chat", row.get("from_id"), "", FriendRoutes.fullName(s.find("users", "id", row.get("from_id"))), row.get("text"));
                break;
            case "hobby_messages":
                toGroup(s, s.where("hobby_members", "group_id", row.get("group_id")), row, row.get("group_id"), "1",
                        s.find("hobby_groups", "id", row.get("group_id")).get("name"));
                break;
            case "activity_chat":
                toGroup(s, s.where("attendances", "activity_id", row.get("activity_id")), row, row.get("activity_id"), "2",
                        s.find("activities", "id", row.get("activity_id")).get("title"));
                break;
            case "notifications":
                send(s, row.get("user_id"), "notice", row.get("id"), "", row.get("title"), row.get("text"));
                break;
            default:
        }
    }

    /** A group chat message goes to each member of the group but its sender. */
    private static void toGroup(Store s, List<Map<String, String>> members, Map<String, String> message, String id,
                                String requestType, String title) {
        for (Map<String, String> member : members) {
            if (member.get("user_id").equals(message.get("user_id"))) continue;
            send(s, member.get("user_id"), "group", id, requestType, title, message.get("text"));
        }
    }

    private static void send(Store s, String userId, String type, String id, String requestType, String title, String message) {
        Map<String, String> user = s.find("users", "id", userId);
        if (user == null || user.getOrDefault("token", "").isEmpty()) return;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("id", id);
        data.put("request_type", requestType);
        data.put("title", title);
        data.put("message", message);
        PushHost.send(user.get("token"), data);
    }
}
