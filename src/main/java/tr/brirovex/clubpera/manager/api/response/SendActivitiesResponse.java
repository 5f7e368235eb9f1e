/*
 * Maps the XML reply to sending activities into a status part and a message part, both
 * Base64-encoded in one row. isSuccess checks decoded part1 through ResponseControl. getMessage
 * returns decoded part2 only on failure; on success it logs a reminder and returns an empty
 * string.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class SendActivitiesResponse {
    private static final String TAG = "SendActivitiesResponse";
    @Element(name = "rows")
    private SendActivitiesResponse.Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(this.getPart1());
    }

    /**
     * Calls isSuccess, which decodes part1 again. On success the result is always empty, so part2
     * can then be read only through getPart2.
     */
    public String getMessage() {
        if (!this.isSuccess()) return this.getPart2();
        Logger.L(TAG + " =>  This response succesfully. Please bind the User object");
        return "";
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private SendActivitiesResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both parts here lack required = false, so a row missing either element fails to
             * deserialize.
             */
            @Element
            private String part1;
            @Element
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
