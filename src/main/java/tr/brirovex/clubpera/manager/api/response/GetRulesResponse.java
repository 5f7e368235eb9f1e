/*
 * Deserializes a row of up to three optional parts. The outer class returns decoded part1 and
 * part3 through getters that forward to the nested Row.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class GetRulesResponse {
    /**
     * Required, so rows and its row are non-null once parsing succeeds, and the outer getters need
     * no null checks.
     */
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * All three parts are optional; missing ones stay null, and their getters return an
             * empty string instead of decoding.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                }

                return Base64.decode(part3);
            }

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
