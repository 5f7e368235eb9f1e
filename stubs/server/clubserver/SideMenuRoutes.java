/*
 * Club server stand-in: the side menu and the main screen's menu buttons. Profile settings list,
 * account information, profile photo upload (also used by registration), change password, help
 * note, practical solutions, rules pages, agreements, notification settings, feedback form and
 * feedback, and the member's QR code.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;
import static clubserver.ClubServer.route;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class SideMenuRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SideMenuRoutes() {
    }

    static void register() {
        // Lists have no refusal the app could read (part1 is bound as rows), so they always answer.
        api("account/get_profile_settings.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> row : s.table("profile_settings")) {
                rows.add(new String[]{row.get("name"), row.get("image"), "1", "0", "0", "0", row.get("seque")});
            }
            return reply(records(rows));
        });

        api("account/change_account_settings.php", (r, s) -> {
            Map<String, String> user = user(r, s);
            if (user == null) return refuse("Üye bulunamadı.", 2);
            String mail = r.b64("mail");
            Map<String, String> owner = s.find("users", "email", mail);
            if (owner != null && owner != user) return refuse("Bu e-posta adresi başka bir üyeye ait.", 2);
            user.put("name", r.b64("name"));
            user.put("surname", r.b64("surname"));
            user.put("email", mail);
            user.put("mobile", digits(r.b64("phone")));
            user.put("dateofbirth", r.b64("birthday"));
            user.put("married", r.b64("married"));
            user.put("education", r.b64("education"));
            user.put("info", r.b64("info"));
            user.put("gender", r.b64("gender"));
            user.put("school", r.b64("school"));
            user.put("city", r.b64("city"));
            user.put("subCity", r.b64("sub_city"));
            user.put("userCode", r.b64("user_code"));
            AccountRoutes.socialLinks(user, r.b64("social_account"));
            return ok("Bilgileriniz güncellendi.");
        });

        // param1 the member's id, param2 language, param3 device type; the picture in "file".
        route("members.example/mobil/account_panel/add_profile_image.php", (r, s) -> {
            Map<String, String> user = s.find("users", "id", ClubServer.decode(r.raw("param1")));
            byte[] picture = r.files.get("file");
            if (user == null) return reply("FAIL", "Üye bulunamadı.", "");
            if (picture == null || picture.length == 0) return reply("FAIL", "Fotoğraf alınamadı.", "");
            String url = store(s, "https://members.example/photos/" + user.get("id") + "_", picture);
            user.put("photo", url);
            return ok("Profil fotoğrafınız güncellendi.", url);
        });

        api("account/change_password.php", (r, s) -> {
            Map<String, String> user = user(r, s);
            if (user == null) return refuse("Üye bulunamadı.", 2);
            if (!r.b64("old_password").equals(user.get("password"))) return refuse("Mevcut şifreniz hatalı.", 2);
            String password = r.b64("new_password");
            if (password.isEmpty()) return refuse("Yeni şifre boş olamaz.", 2);
            user.put("password", password);
            return ok("Şifreniz değiştirildi.");
        });

        api("general/send_help_note.php", (r, s) -> {
            Map<String, String> user = user(r, s);
            if (user == null) return refuse("Üye bulunamadı.", 2);
            String note = r.b64("note").trim();
            if (note.isEmpty()) return refuse("Lütfen notunuzu yazın.", 2);
            s.insert("help_notes", "user_id", user.get("id"), "note", note, "date", LocalDateTime.now().toString());
            return ok("Notunuz bize ulaştı, teşekkür ederiz.");
        });

        api("general/get_help_data_list.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> row : s.table("practical_solutions")) {
                rows.add(new String[]{row.get("title"), row.get("detail")});
            }
            return reply(records(rows));
        });

        // key "2" is the legal information page, "1" the club rules.
        api("general/get_rules.php", (r, s) -> {
            Map<String, String> page = s.find("rules", "key", r.b64("key"));
            return page == null ? reply("", "", "") : reply(page.get("title"), "", page.get("html"));
        });

        api("general/get_agreement_list.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> row : s.table("agreements")) {
                rows.add(new String[]{row.get("id"), row.get("title"), row.get("icon"), row.get("html")});
            }
            return reply(records(rows));
        });

        // Each setting shows the member's own choice, or its default until they change it.
        api("notifications/get_notification_settings.php", (r, s) -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> setting : s.table("notification_settings")) {
                List<Map<String, String>> choice = s.where("notification_choices", "user_id", r.b64("user_id"), "setting_id", setting.get("id"));
                String value = choice.isEmpty() ? setting.get("default") : choice.get(0).get("value");
                rows.add(new String[]{setting.get("id"), setting.get("title"), value});
            }
            return reply(records(rows));
        });

        api("notifications/set_notification_setting.php", (r, s) -> {
            Map<String, String> user = user(r, s);
            if (user == null) return refuse("Üye bulunamadı.", 2);
            String id = r.b64("setting_id");
            String value = r.b64("value");
            if (s.find("notification_settings", "id", id) == null || !value.matches("[01]")) {
                return refuse("Bildirim ayarı bulunamadı.", 2);
            }
            List<Map<String, String>> choice = s.where("notification_choices", "user_id", user.get("id"), "setting_id", id);
            if (choice.isEmpty()) {
                s.insert("notification_choices", "user_id", user.get("id"), "setting_id", id, "value", value);
            } else {
                choice.get(0).put("value", value);
            }
            return ok("Bildirim ayarınız kaydedildi.");
        });

        // part1 form id, part2 questions, part3 rating scale, part4 the five labels, part5 title.
        api("general/get_feedback_form.php", (r, s) -> {
            Map<String, String> form = s.table("feedback_form").get(0);
            return reply(form.get("id"), form.get("questions"), form.get("scale"), form.get("labels"), form.get("title"));
        });

        // param1 language, param2 ratings "a,b,..", param3 comment, param4 name, param5 mail,
        // param6 phone, param11 member id; an optional picture in "file". Answers OK or FAIL.
        route("clubapp.example/mobil/feedback/send_feedback.php", (r, s) -> {
            Map<String, String> user = s.find("users", "id", ClubServer.decode(r.raw("param11")));
            if (user == null) return reply("FAIL", "Üye bulunamadı.");
            String ratings = r.b64("param2");
            Map<String, String> form = s.table("feedback_form").get(0);
            if (ratings.split(",").length != form.get("questions").split("\\[#]").length) {
                return reply("FAIL", "Lütfen tüm soruları puanlayın.");
            }
            byte[] picture = r.files.get("file");
            String image = picture == null ? "" : store(s, "https://clubapp.example/feedback/" + user.get("id") + "_", picture);
            s.insert("feedbacks", "user_id", user.get("id"), "form_id", form.get("id"), "ratings", ratings,
                    "comment", r.b64("param3"), "name", r.b64("param4"), "email", r.b64("param5"),
                    "mobile", r.b64("param6"), "image", image, "date", LocalDateTime.now().toString());
            return ok("Geri bildiriminiz için teşekkür ederiz.");
        });

        // A new code for each call; the member's earlier codes stop being valid.
        api("account/set_user_qr_code.php", (r, s) -> {
            Map<String, String> user = user(r, s);
            if (user == null) return refuse("Üye bulunamadı.", 3);
            for (Map<String, String> old : s.where("qr_codes", "user_id", user.get("id"))) {
                old.put("valid", "0");
            }
            byte[] token = new byte[9];
            RANDOM.nextBytes(token);
            String code = "CLUBPERA:" + user.get("userCode") + ":" + Base64.getUrlEncoder().encodeToString(token);
            s.insert("qr_codes", "user_id", user.get("id"), "device_id", r.raw("device_id"), "code", code,
                    "valid", "1", "date", LocalDateTime.now().toString());
            return ok("", code);
        });
    }

    /** The member named by the Base64 user_id field, or null. */
    private static Map<String, String> user(ClubServer.Req r, Store s) {
        return s.find("users", "id", r.b64("user_id"));
    }

    /** "0(532) 111-2233" → "5321112233", the form the users table keeps. */
    private static String digits(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() == 11 && digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /** Keeps an uploaded picture in the "files" table, which the server serves at its url. */
    private static String store(Store s, String prefix, byte[] picture) {
        boolean png = picture.length > 4 && (picture[0] & 0xFF) == 0x89 && picture[1] == 'P';
        Map<String, String> file = s.insert("files", "data", Base64.getEncoder().encodeToString(picture),
                "type", png ? "image/png" : "image/jpeg");
        file.put("url", prefix + file.get("id") + (png ? ".png" : ".jpg"));
        return file.get("url");
    }
}
