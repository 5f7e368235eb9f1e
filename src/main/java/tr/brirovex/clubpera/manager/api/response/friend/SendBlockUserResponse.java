/*
 * Reads an XML reply made of a single optional Base64-encoded part1 inside rows/row. isSuccess
 * reports the outcome by passing the decoded value to ResponseControl.
 */
package tr.brirovex.clubpera.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class SendBlockUserResponse {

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

            @Element(required = false)
            private String part1;

            /**
             * Blank input gives "" instead of being decoded, so isSuccess always receives a
             * non-null string.
             */
            public String getPart1() {
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }
        }
    }
}
