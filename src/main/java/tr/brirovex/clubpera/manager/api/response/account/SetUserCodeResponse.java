/*
 * Turns a response/rows/row XML reply into nested objects and exposes the row's two encoded fields
 * after decoding. The outer getters reach through rows.row, which deserialization must have
 * filled. isSuccess judges the decoded part1 through ResponseControl, and getMessage returns the
 * decoded part2.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class SetUserCodeResponse {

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
             * Optional: when the reply has no part2, this stays null and getPart2 yields an empty
             * string instead of calling the decoder.
             */
            @Element(required = false)
            private String part2;

            public String getPart1() {
                // Null or empty part1 becomes "", so isSuccess hands ResponseControl an empty
                // string rather than null.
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
