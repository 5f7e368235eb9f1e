/*
 * Reads a response/rows/row XML reply and returns its two fields decoded, with no success check of
 * its own. Callers interpret part1 and part2 themselves. Both getters go through rows.row, so
 * those elements must be present after parsing.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class GetActivitiesSpecialListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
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
             * Both fields are optional, so either can be absent in the reply and stay null.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // Null or empty part1 yields "" rather than a decoder call.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart2() {
                // Same rule for part2: a missing value gives "".
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }
        }
    }
}
