/*
 * Deserializes a row of up to four optional parts and returns each one as decoded text. The outer
 * getters reach through Rows and Row, every call decodes again, and no part is parsed into a list
 * here.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

public class GetCountData {
    /**
     * Required, so parsing fails when rows is absent, and the getters can dereference rows.row
     * without a null check.
     */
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

    public String getPart4() {
        return rows.row.getPart4();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * All four parts are optional: a missing element leaves the field null, and the
             * matching getter then returns an empty string instead of calling Base64.decode.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

            @Element(required = false)
            private String part4;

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
                if (TextUtils.isEmpty(part3)) {
                    return "";
                }

                return Base64.decode(part3);
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                }

                return Base64.decode(part4);
            }
        }
    }
}
