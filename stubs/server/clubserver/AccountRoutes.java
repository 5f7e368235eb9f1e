/*
 * Club server stand-in: the account calls of the welcome screens. Login checks the password of the
 * member with that mail, password recovery gives a known member a new password and puts the mail
 * that carries it in the "mails" table, and registration stores a new member in "users" with the
 * same columns as the seeded ones.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.refuse;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {

    /** The login record's columns in order (layout USER); the four social links are optional. */
    private static final String[] USER_COLUMNS = {"id", "name", "surname", "email", "photo", "mobile", "city",
            "country", "gender", "dateofbirth", "married", "education", "school", "info", "subCity", "userCode"};
    private static final String[] SOCIAL_COLUMNS = {"facebook", "twitter", "linkedin", "instagram"};

    private AccountRoutes() {
    }

    static void register() {
        api("account/login.php", (r, s) -> {
            Map<String, String> user = s.find("users", "email", r.b64("mail").trim());
            if (user == null || !r.b64("password").equals(user.get("password"))) {
                return refuse("E-posta adresi veya şifre hatalı.", 2);
            }
            user.put("token", r.b64("token"));
            return ok(userRecord(user));
        });
        api("account/password_recovery.php", (r, s) -> {
            String mail = r.b64("mail").trim();
            Map<String, String> user = s.find("users", "email", mail);
            if (user == null) {
                return refuse("Bu e-posta adresi ile kayıtlı bir üye bulunamadı.", 2);
            }
            String password = "cp" + (100000 + (int) (Math.random() * 900000));
            user.put("password", password);
            s.insert("mails", "to", mail, "subject", "Yeni şifreniz",
                    "body", "Merhaba " + user.get("name") + ", yeni şifreniz: " + password);
            return ok("Yeni şifreniz e-posta adresinize gönderildi.");
        });
        api("account/new_account.php", (r, s) -> {
            String mail = r.b64("mail").trim();
            if (s.find("users", "email", mail) != null) {
                return refuse("Bu e-posta adresi ile kayıtlı bir üye var.", 3);
            }
            Map<String, String> user = new LinkedHashMap<>();
            user.put("name", r.b64("name"));
            user.put("surname", r.b64("surname"));
            user.put("email", mail);
            user.put("password", r.b64("password"));
            user.put("photo", "");
            user.put("mobile", r.b64("phone"));
            user.put("city", r.b64("city"));
            user.put("country", "Türkiye");
            user.put("gender", r.b64("gender"));
            user.put("dateofbirth", r.b64("birthday"));
            user.put("married", r.b64("married"));
            user.put("education", r.b64("education"));
            user.put("school", r.b64("school"));
            user.put("info", r.b64("info"));
            user.put("subCity", r.b64("sub_city"));
            user.put("status", s.table("app").get(0).get("status"));
            user.put("offer_info", r.b64("offer_info"));
            user.put("token", r.b64("token"));
            socialLinks(user, r.b64("social_account"));
            s.insert("users", user);
            user.put("userCode", String.format("CP-%04d", Integer.parseInt(user.get("id"))));
            return ok("Üyeliğiniz oluşturuldu. E-posta adresiniz ve şifrenizle giriş yapabilirsiniz.", user.get("id"));
        });
    }

    /**
     * Keeps the four links the app sends ("id[-]1000[-]1000[-]value" for facebook, twitter,
     * linkedin and instagram, joined by "[--]") in the form the login record gives back:
     * "id[--]value".
     */
    static void socialLinks(Map<String, String> user, String sent) {
        String[] links = sent.split("\\[--]");
        for (int i = 0; i < SOCIAL_COLUMNS.length && i < links.length; i++) {
            String[] parts = links[i].split("\\[-]");
            if (parts.length > 1) user.put(SOCIAL_COLUMNS[i], parts[0] + "[--]" + parts[parts.length - 1]);
        }
    }

    /** The member as the login reply's part2 carries it: 16 fields, or 20 with the social links. */
    static String userRecord(Map<String, String> user) {
        StringBuilder record = new StringBuilder();
        for (String column : USER_COLUMNS) {
            if (record.length() > 0) record.append("[#]");
            record.append(user.getOrDefault(column, ""));
        }
        if (user.containsKey(SOCIAL_COLUMNS[0])) {
            for (String column : SOCIAL_COLUMNS) {
                record.append("[#]").append(user.getOrDefault(column, ""));
            }
        }
        return record.toString();
    }
}
