/*
 * Parses a reply from response/rows/row in which part1 and part2 are both optional. isSuccess
 * decodes part1 and lets ResponseControl judge it, and getPart2 returns the second decoded part.
 * Every call goes back through rows.row and decodes again.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class SetNotificationSettingsDataListResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 is optional here, so a reply missing it still parses; getPart1 then yields "",
             * and that "" is what ResponseControl receives.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // Null or empty text short-circuits to "" so the decoder is only given real
                // content.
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
