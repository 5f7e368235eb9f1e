/*
 * Deserializes a two-part agenda response and binds its parts into model lists. Decoded part1
 * feeds two binders, one producing Content1 items and one producing CalenderDate items. Decoded
 * part2 is bound into meeting types. Each list call decodes, splits with Splitter and binds anew.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.CalenderDate;
import tr.brirovex.clubpera.manager.api.model.Content1;
import tr.brirovex.clubpera.manager.api.model.MeetingType;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

public class GetAgendaListResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public List<Content1> getContent1() {
        return DataBinder.bindContent1List(Splitter.split(getPart1()));
    }

    public List<CalenderDate> getContent2() {
        // Built from part1, the same text that getContent1 reads, but passed through the
        // calendar-date binder.
        return DataBinder.bindContent2List(Splitter.split(getPart1()));
    }

    public List<MeetingType> getMeetingTypes() {
        return DataBinder.bindMeetingTypeList(Splitter.split(getPart2()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Both parts are optional; a missing one becomes an empty string, so Splitter receives
             * an empty string rather than null.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }

                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }

                return Base64.decode(part2);
            }


        }
    }
}
