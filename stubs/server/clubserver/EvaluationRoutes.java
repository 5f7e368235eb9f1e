/*
 * Club server stand-in: evaluations. The past activities a member attended (to evaluate), the
 * other members of one with whether each is rated, the rating form of a member or of the activity
 * itself (questions from evaluation_questions, texts and the comment rule from evaluation_forms)
 * with the stored ratings, storing ratings (table evaluations), and the list of activities the
 * member joined. Reads the activities area's tables activities and attendances; an activity whose
 * evaluation_open is "0" is closed: its stored ratings can't be changed any more.
 */
package clubserver;

import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.records;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;
import static clubserver.ClubServer.route;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class EvaluationRoutes {

    /** Request type of the rating form: a member of the activity, or the activity itself. */
    private static final String MEMBER = "0";
    private static final String ACTIVITY = "1";

    private EvaluationRoutes() {
    }

    static void register() {
        // MainEvaluation: param1 user, param2 language, param3 device; part1 = id, name, date.
        route("api.example/app/mobil/evaluation/get_evaluation_activity_list.php", (r, s) -> {
            String today = LocalDate.now().toString();
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> activity : attended(s, r.b64("param1"))) {
                if (activity.get("date").compareTo(today) < 0) {
                    rows.add(new String[]{activity.get("id"), activity.get("title"), shown(activity.get("date"))});
                }
            }
            return reply(records(rows));
        });
        // MainEvaUserListe: param1 user, param2 activity; part1 = member id, name, photo, rated
        // ("1") or not ("0"), part2 = the activity's title.
        route("api.example/app/mobil/evaluation/get_evaluation_user_list.php", (r, s) -> {
            String userId = r.b64("param1");
            String activityId = r.b64("param2");
            Map<String, String> activity = s.find("activities", "id", activityId);
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> attendance : s.where("attendances", "activity_id", activityId)) {
                Map<String, String> member = s.find("users", "id", attendance.get("user_id"));
                if (member == null || member.get("id").equals(userId)) continue;
                String rated = evaluation(s, userId, activityId, member.get("id"), MEMBER) == null ? "0" : "1";
                rows.add(new String[]{member.get("id"), member.get("name") + " " + member.get("surname"), member.get("photo"), rated});
            }
            return reply(records(rows), activity == null ? "" : activity.get("title"));
        });
        // FeedbackMember: param1 user, param2 activity, param3 member ("0" for the activity),
        // param4 request type. part1 = questions (id, title, values, texts, stored rating),
        // part2 title, part3 comment (stored, else the hint), part4 rated, part5 rules (html),
        // part6 editable, part7 note, part8 rules title, part9 factor, part10 unit, part11 "1"
        // when the comment may be left empty.
        route("api.example/mobil/evaluation/get_evaluation_data.php", (r, s) -> {
            String type = r.b64("param4");
            Map<String, String> form = s.find("evaluation_forms", "type", type);
            Map<String, String> activity = s.find("activities", "id", r.b64("param2"));
            if (form == null || activity == null) {
                return refuse("Değerlendirme bulunamadı.", 11);
            }
            Map<String, String> stored = evaluation(s, r.b64("param1"), activity.get("id"), r.b64("param3"), type);
            String[] ratings = stored == null ? new String[0] : stored.get("ratings").split(",");
            List<String[]> rows = new ArrayList<>();
            List<Map<String, String>> questions = s.where("evaluation_questions", "form_type", type);
            for (int i = 0; i < questions.size(); i++) {
                Map<String, String> q = questions.get(i);
                rows.add(new String[]{q.get("id"), q.get("title"), "1-2-3-4-5", q.get("texts"), i < ratings.length ? ratings[i] : "0"});
            }
            return reply(records(rows), activity.get("title"),
                    stored == null ? form.get("comment_hint") : stored.get("comment"),
                    stored == null ? "0" : "1",
                    form.get("rules"), open(activity) ? "1" : "0", form.get("note"), form.get("rules_title"),
                    form.get("factor"), form.get("unit"), form.get("comment_optional"));
        });
        // FeedbackMember: param1 user, param2 activity, param3 member ("0" for the activity),
        // param4 ratings "4,3", param5 comment, param6 request type.
        route("api.example/mobil/evaluation/send_evaluation_for_member.php", (r, s) -> {
            String userId = r.b64("param1");
            String activityId = r.b64("param2");
            String memberId = r.b64("param3");
            String type = r.b64("param6");
            String comment = r.b64("param5").trim();
            Map<String, String> form = s.find("evaluation_forms", "type", type);
            Map<String, String> activity = s.find("activities", "id", activityId);
            if (form == null || activity == null || s.where("attendances", "activity_id", activityId, "user_id", userId).isEmpty()) {
                return refuse("Bu etkinliği değerlendiremezsiniz.", 2);
            }
            if (MEMBER.equals(type) && (memberId.equals(userId)
                    || s.where("attendances", "activity_id", activityId, "user_id", memberId).isEmpty())) {
                return refuse("Bu üye etkinliğe katılmadı.", 2);
            }
            if (!open(activity)) {
                return refuse("Bu etkinliğin değerlendirmesi kapandı.", 2);
            }
            String[] ratings = r.b64("param4").split(",");
            if (ratings.length != s.where("evaluation_questions", "form_type", type).size()) {
                return refuse("Lütfen tüm soruları puanlayın.", 2);
            }
            for (String rating : ratings) {
                if (!rating.matches("[0-5]")) return refuse("Geçersiz puan.", 2);
            }
            if (comment.isEmpty() && !"1".equals(form.get("comment_optional"))) {
                return refuse("Lütfen yorumunuzu yazın.", 2);
            }
            Map<String, String> stored = evaluation(s, userId, activityId, memberId, type);
            if (stored == null) {
                stored = s.insert("evaluations", "user_id", userId, "activity_id", activityId, "member_id", memberId, "type", type);
            }
            stored.put("ratings", String.join(",", ratings));
            stored.put("comment", comment);
            return ok("Değerlendirmeniz kaydedildi.");
        });
        // ProfileAttendActivity (createAttendedDataListRequest): user_id; part1 = activity id,
        // name, date, info (whether the member has rated the activity), latest first.
        ClubServer.api("activities/get_attended_list.php", (r, s) -> {
            String userId = r.b64("user_id");
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> activity : attended(s, userId)) {
                String info = evaluation(s, userId, activity.get("id"), "0", ACTIVITY) == null
                        ? "Değerlendirilmedi" : "Değerlendirildi";
                rows.add(new String[]{activity.get("id"), activity.get("title"), shown(activity.get("date")), info});
            }
            return reply(records(rows));
        });
    }

    /** The activities the user joined, latest first. */
    private static List<Map<String, String>> attended(Store s, String userId) {
        List<Map<String, String>> activities = new ArrayList<>();
        for (Map<String, String> attendance : s.where("attendances", "user_id", userId)) {
            Map<String, String> activity = s.find("activities", "id", attendance.get("activity_id"));
            if (activity != null && !activities.contains(activity)) activities.add(activity);
        }
        activities.sort(Comparator.comparing((Map<String, String> a) -> a.get("date")).reversed());
        return activities;
    }

    private static Map<String, String> evaluation(Store s, String userId, String activityId, String memberId, String type) {
        List<Map<String, String>> found = s.where("evaluations", "user_id", userId, "activity_id", activityId,
                "member_id", memberId, "type", type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean open(Map<String, String> activity) {
        return !"0".equals(activity.get("evaluation_open"));
    }

    /** yyyy-MM-dd as the app shows dates: dd.MM.yyyy. */
    private static String shown(String date) {
        String[] p = date.split("-");
        return p.length == 3 ? p[2] + "." + p[1] + "." + p[0] : date;
    }
}
