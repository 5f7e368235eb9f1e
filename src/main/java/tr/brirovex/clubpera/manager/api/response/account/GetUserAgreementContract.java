/*
 * Reads one required part from response/rows/row and returns it Base64-decoded; getHtmlContent
 * returns the same decoded part1, and no success check is offered.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class GetUserAgreementContract {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getHtmlContent() {
        return getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element
            private String part1;

            public String getPart1() {
                // A present but empty part1 gives "" instead of being decoded.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

        }
    }
}
