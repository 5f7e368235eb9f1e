/*
 * Maps a Simple XML response holding rows and then one row with the Base64 fields part1 and part2,
 * ignoring unknown elements. isSuccess passes the decoded part1 to ResponseControl, and getMessage
 * returns the decoded part2 whatever that outcome is.
 */
package tr.brirovex.clubpera.manager.api.response.notifications;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class RemoveNotificationResponse {

    @Element(name = "rows")
    private Rows rows;

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element
            private String part1;

            /**
             * Optional, so a row without part2 still parses, and getPart2 then returns an empty
             * string.
             */
            @Element(required = false)
            private String part2;


            public String getPart1() {
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }


            public String getPart2() {
                return TextUtils.isEmpty(part2) ? "" : Base64.decode(part2);
            }
        }

    }

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }
}
