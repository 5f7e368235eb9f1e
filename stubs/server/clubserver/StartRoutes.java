/*
 * Club server stand-in: the start-up calls (intro slides, init screen with status, update prompt,
 * social links, announcement sliders and categories) and the city and district lists.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        api("general/get_intro_screen_items.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> item : s.table("intro")) {
                rows.add(new String[]{item.get("title"), item.get("exp"), item.get("image"), item.get("image1")});
            }
            return reply(records(rows));
        });
        api("general/init_screen.php", (r, s) -> {
            Map<String, String> app = s.table("app").get(0);
            Map<String, String> user = s.find("users", "id", decodedId(r.raw("user_id")));
            String status = user == null ? "" : user.get("status");
            String update = newer(app.get("latest_version"), r.b64("version"))
                    ? app.get("update_title") + "[-]" + app.get("update_message") + "[-]" + app.get("store_url") : "";
            String social = app.get("facebook") + "[#]" + app.get("twitter") + "[#]" + app.get("instagram");
            List<String[]> slides = new ArrayList<>();
            for (Map<String, String> a : s.table("announcements")) {
                String[] row = new String[26];
                java.util.Arrays.fill(row, "");
                row[0] = a.get("id");
                row[1] = a.get("celltype");
                row[2] = a.get("image");
                row[3] = a.get("title");
                row[4] = a.get("date");
                row[5] = a.get("detail");
                row[24] = a.get("type_number");
                row[25] = a.get("type");
                slides.add(row);
            }
            List<String[]> categories = new ArrayList<>();
            for (Map<String, String> c : s.table("categories")) {
                String badge = c.getOrDefault("badge", "0");
                categories.add(new String[]{c.get("id"), c.get("title"), c.get("image"), c.get("seque"), badge, "1", "0", ""});
            }
            return ok(status, update, social, records(slides), records(categories));
        });
        api("general/get_city_list.php", (r, s) -> {
            List<String[]> cities = new ArrayList<>();
            for (Map<String, String> city : s.table("cities")) {
                cities.add(new String[]{city.get("id"), city.get("name")});
            }
            return reply(records(cities), "", "", s.table("app").get(0).get("consent"));
        });
        api("general/get_sub_city_list.php", (r, s) -> {
            List<String> names = new ArrayList<>();
            for (Map<String, String> district : s.where("districts", "city_id", r.b64("city_id"))) {
                names.add(district.get("name"));
            }
            return reply(String.join("[#]", names));
        });
    }

    /** The guest sends "0" as it is; members send their id Base64-encoded. */
    static String decodedId(String raw) {
        return "0".equals(raw) ? raw : ClubServer.decode(raw);
    }

    /** True when the dotted version {@code latest} is above {@code current}. */
    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
