/*
 * Reads a two-part reply from response/rows/row into an object. isSuccess passes decoded part1 to
 * ResponseControl, and getMessage hands back decoded part2. Every getter reaches through rows.row
 * and runs the project's Base64 decoder on each call.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class CheckAccountExistResponse {
    @Element(name = "rows")
    private Rows rows;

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

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 must be present or Simple rejects the reply; part2 may be left out and then
             * stays null.
             */
            @Element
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
                // Null or empty part2 short-circuits to "", so getMessage is "" when the reply has
                // no message part.
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }
        }
    }
}
