/*
 * Deserializes a row of two optional parts and returns each as decoded text through outer getters
 * that forward to the nested Row.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

public class GetPaymentResponse {
    /**
     * Required; the getters dereference rows.row without checks because parsing fails if it is
     * absent.
     */
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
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

            /**
             * Optional: a missing part1 or part2 leaves the field null, and its getter returns an
             * empty string rather than calling Base64.decode.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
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
