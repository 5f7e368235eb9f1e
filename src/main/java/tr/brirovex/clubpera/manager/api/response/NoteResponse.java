/*
 * Maps an XML response with one row of two optional Base64-encoded parts. Decoded part1 is the
 * status that isSuccess hands to ResponseControl, and decoded part2 is further text. Parsing fills
 * rows once, and every getter decodes again on each call.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class NoteResponse {
    @Element(name = "rows")
    private Rows rows;

    // region Part Get Methods

    public String getPart1() {
        return rows.row.getPart1();
    }

    /**
     * Passes decoded part1 to ResponseControl.isSuccess; when part1 is absent, the check receives
     * an empty string.
     */
    public boolean isSuccess() {
        return ResponseControl.isSuccess(this.getPart1());
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    // endregion

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both parts are optional, so a row with neither element still parses and both getters
             * return empty strings.
             */
            @Element(required = false)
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
