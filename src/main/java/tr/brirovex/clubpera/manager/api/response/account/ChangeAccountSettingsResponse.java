/*
 * Reads a two-part reply from response/rows/row. Decoded part1 goes to ResponseControl through
 * isSuccess, and decoded part2 is returned by getMessage. Both getters reach rows.row and decode
 * through the project's Base64 helper on every call.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class ChangeAccountSettingsResponse {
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
             * A row lacking part1 makes Simple fail the read, while a missing part2 just stays
             * null.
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
                // Null or empty part2 returns "" instead of being decoded, so getMessage never
                // returns null.
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }

        }
    }
}
