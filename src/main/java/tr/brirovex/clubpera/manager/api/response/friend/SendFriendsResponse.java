/*
 * Maps a Simple XML reply in which a response element holds rows and then one row with the Base64
 * fields part1 and part2. Strict is false, so unknown elements are skipped. isSuccess hands the
 * decoded part1 to ResponseControl. getMessage returns the decoded part2 only on failure; on
 * success it logs a note and returns an empty string.
 */
package tr.brirovex.clubpera.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

@Root(name = "response", strict = false)
public class SendFriendsResponse {

    private static final String TAG = SendFriendsResponse.class.getSimpleName();

    @Element(name = "rows")
    private Rows rows;

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element
            private String part1;

            @Element
            private String part2;


            public String getPart1() {
                // An empty or absent field gives an empty string without calling the decoder.
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }

            public String getPart2() {
                return TextUtils.isEmpty(part2) ? "" : Base64.decode(part2);
            }
        }

    }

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
        if (!isSuccess()) return getPart2();

        Logger.L(TAG + " =>  This response succesfully. Please bind the User object");

        return "";
    }
}
