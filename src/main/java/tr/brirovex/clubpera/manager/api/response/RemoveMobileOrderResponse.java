/*
 * Maps the XML reply to removing a mobile order into a status and a message, each stored as Base64
 * text in one row. isSuccess checks decoded part1 through ResponseControl, and getMessage returns
 * decoded part2 without looking at the status.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class RemoveMobileOrderResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(this.getPart1());
    }

    public String getMessage() {
        return this.getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required element: a reply whose row has no part1 fails to parse, whereas a missing
             * part2 is tolerated and read back as an empty string.
             */
            @Element
            private String part1;
            @Element(required = false)
            private String part2;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) return "";
                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) return "";
                return Base64.decode(part2);
            }


        }
    }
}
