/*
 * Reads a response/rows/row XML reply with two encoded fields and decodes them on access.
 * isSuccess runs the decoded part1 through ResponseControl, and getMessage depends on that result.
 * A failed reply yields the decoded part2. A successful one writes a log line and yields an empty
 * string.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

@Root(name = "response", strict = false)
public class SendActivitiesResponse {

    /**
     * Prefix for the log line that getMessage writes on success.
     */
    private static final String TAG = "SendActivitiesResponse";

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
        // An empty return does not prove success, since a failed reply with a blank part2 also
        // yields "".
        if (!isSuccess()) return getPart2();
        Logger.L(TAG + " =>  This response succesfully. Please bind the User object");
        return "";
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Unlike similar replies, both part1 and part2 are required here, so a reply missing
             * either fails to parse.
             */
            @Element
            private String part1;

            @Element
            private String part2;

            public String getPart1() {
                // TextUtils.isEmpty treats null and "" alike, and both return "" without decoding.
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
