/*
 * Reads a reply from response/rows/row and reports only whether it succeeded, by decoding part1
 * and handing it to ResponseControl.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class LogoutCourierResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element
            private String part1;

            /**
             * part2 is required too, so a reply without it fails to parse even though isSuccess
             * looks only at part1.
             */
            @Element
            private String part2;

            public String getPart1() {
                // Null or empty part1 becomes "" before reaching ResponseControl.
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
