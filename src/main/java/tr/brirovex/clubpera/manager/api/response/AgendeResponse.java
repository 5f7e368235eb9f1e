/*
 * Deserializes a two-part calendar response and turns each part into a model list. Each part is
 * read as decoded text, cut into pieces by Splitter, then bound by DataBinder: part1 into day
 * entries and part2 into activity entries. Nothing is cached, so every list call decodes and
 * splits again.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.CalenderAttendActivityDate;
import tr.brirovex.clubpera.manager.api.model.CalenderDate;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class AgendeResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    //takvim gün bilgisi
    public List<CalenderDate> getCalenderDataList() {
        return DataBinder.bindCalenderDateDataList(Splitter.split(getPart1()));
    }

    //takvim etkinlik bilgisi
    public List<CalenderAttendActivityDate> getCalenderActivityList() {
        return DataBinder.bindCalenderActivityDataList(Splitter.split(getPart2()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required, so a row without part1 or part2 fails deserialization. Only an element
             * that is present but empty reaches the empty-string branch in the getters below.
             */
            @Element
            private String part1;

            @Element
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
