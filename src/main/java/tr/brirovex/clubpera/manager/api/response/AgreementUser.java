/*
 * Reads a response whose single row carries one required part1 element and returns it as decoded
 * text, or an empty string when the element is empty.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class AgreementUser {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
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
                // Because part1 is required, parsing rules out null; this check catches an empty
                // element.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }

                return Base64.decode(part1);
            }


        }
    }
}
