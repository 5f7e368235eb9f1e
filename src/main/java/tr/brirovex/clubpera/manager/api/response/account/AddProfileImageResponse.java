/*
 * Maps a reply of response/rows/row with up to three parts into an object and returns each part
 * Base64-decoded through the project helper. isSuccess gives decoded part1 to ResponseControl,
 * getMessage returns part2, and getImage returns part3 as a decoded string. Each call goes through
 * rows.row and decodes afresh.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class AddProfileImageResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }

    public String getImage() {
        return getPart3();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 is required, so Simple rejects a row without it; part2 and part3 are optional.
             */
            @Element
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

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

            public String getPart3() {
                // Null or empty part3 gives "", so getImage returns "" when the reply holds no
                // third part.
                if (TextUtils.isEmpty(part3)) {
                    return "";
                }
                return Base64.decode(part3);
            }

        }
    }
}
