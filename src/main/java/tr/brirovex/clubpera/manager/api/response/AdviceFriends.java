/*
 * Maps an XML response shaped as response/rows/row, with optional part1 and part2 elements, and
 * returns each part as decoded text. The outer getters reach through the nested Rows and Row
 * holders. isSuccess passes the decoded part1 to ResponseControl to judge the result.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class AdviceFriends {
    /**
     * Required, so a response without rows fails to deserialize, and a parsed object always has
     * rows and its row to dereference.
     */
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    //tavsiye başarılı mesajı
    public boolean isSuccess() {
        // Decodes part1 again on each call, because getPart1 keeps no cached value.
        return ResponseControl.isSuccess(getPart1());
    }

    public String getPart2() {
        return rows.row.getPart2();
    }


    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // part1 is optional, so it may be null here; null or empty text returns an empty
                // string instead of reaching the decoder.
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
