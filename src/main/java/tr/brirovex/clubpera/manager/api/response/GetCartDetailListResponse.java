/*
 * Deserializes a response with one required part1 element and returns its decoded text through
 * getHTMLCartDetailList, which delegates to getPart1.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class GetCartDetailListResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }


    public String getHTMLCartDetailList() {
        return getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required, so a row without part1 fails to parse; an empty part1 yields an empty
             * string from the getter below.
             */
            @Element
            private String part1;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }

                return Base64.decode(part1);
            }

        }
    }
}
