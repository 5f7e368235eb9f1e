/*
 * Turns a response/rows/row XML reply into nested objects and exposes the row's two encoded fields
 * after decoding. The outer getters go through rows.row, which deserialization must have filled.
 * isSuccess feeds the decoded part1 to ResponseControl, and getMessage returns the decoded part2
 * as the text to show.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class UpdateAddressDetailsResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public String getPart2() {
        return this.rows.row.getPart2();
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

            @Element
            private String part1;

            /**
             * Optional, so a reply that omits part2 parses with this field left null.
             */
            @Element(required = false)
            private String part2;

            public String getPart1() {
                // TextUtils.isEmpty covers null and "", and both return "" without decoding.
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
