/*
 * Deserializes a response whose single row carries five required parts and exposes each as decoded
 * text. Every outer getter forwards through the nested holders to the matching Row getter, which
 * decodes the stored string on each call. Nothing is cached or converted into model objects.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class GetFeedBackResponse {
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

    public String getPart5() {
        return rows.row.getPart5();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        /**
         * Also required; because parsing guarantees both rows and row, the outer getters
         * dereference them directly.
         */
        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * All five parts are required, so a row missing any of them fails deserialization.
             * Only an element that is present but empty reaches the empty-string branch in its
             * getter.
             */
            @Element
            private String part1;

            @Element
            private String part2;

            @Element
            private String part3;

            @Element
            private String part4;

            @Element
            private String part5;

            public String getPart1() {
                // Empty text returns an empty string early, so the decoder never receives empty
                // input.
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

            public String getPart5() {
                if (TextUtils.isEmpty(part5)) {
                    return "";
                }

                return Base64.decode(part5);
            }

        }
    }
}
