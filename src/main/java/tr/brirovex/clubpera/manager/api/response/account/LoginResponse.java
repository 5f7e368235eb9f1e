/*
 * Parses a two-part reply in which decoded part1 decides success through ResponseControl and part2
 * holds either a message or serialized user data. getUser and getMessage both call isSuccess first
 * and read part2 only in the branch that matches, so for a given reply only one of them returns
 * content. Both parts are required elements.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class LoginResponse {

    private static final String TAG = "LoginResponse";

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public User getUser() {
        if (isSuccess()) {
            // On success, part2 is cut by Splitter.splitObject and bound into a User; on failure,
            // callers get null.
            return DataBinder.bindUserObject(Splitter.splitObject(getPart2()));
        }
        return null;
    }

    public String getMessage() {
        if (!isSuccess()) {
            return getPart2();
        } else {
            // On success there is no message, so this logs a reminder to bind the User instead and
            // returns "".
            Logger.L(TAG + " =>  This response succesfully. Please bind the User object");
            return "";
        }
    }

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
