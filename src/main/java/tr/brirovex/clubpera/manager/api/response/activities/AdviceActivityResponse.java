/*
 * Reads a response/rows/row XML reply and exposes its two encoded fields after decoding. isSuccess
 * sends the decoded part1 to ResponseControl, and callers read part2 directly through getPart2.
 * Both getters depend on rows and row having been filled during deserialization.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class AdviceActivityResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getPart2() {
        return this.rows.row.getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Both fields are optional here, so a row lacking either element still parses and the
             * missing one stays null.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // A missing part1 becomes "", so isSuccess passes ResponseControl an empty string
                // rather than null.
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
