/*
 * Maps an XML reply holding one row of five optional Base64-encoded text parts and exposes each
 * one decoded. No status or message helper is defined here, so callers interpret the parts by
 * position. Each getter forwards to the parsed row, which decodes on every call.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

public class SendOrderCCQuickResponse {
    /**
     * Required element: a reply without rows fails to parse, so the getters can dereference it
     * directly.
     */
    @Element(name = "rows")
    private SendOrderCCQuickResponse.Rows rows;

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
        @Element(name = "row")
        private SendOrderCCQuickResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * All five parts are optional; a missing one stays null, and its getter returns an
             * empty string instead of decoding.
             */
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;
            @Element(required = false)
            private String part4;
            @Element(required = false)
            private String part5;

            /**
             * The null-or-empty check comes first, so Base64.decode is only reached with non-empty
             * text; the same holds for the other four getters.
             */
            public String getPart1() {
                if (TextUtils.isEmpty(part1)) return "";
                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) return "";
                return Base64.decode(part2);
            }

            public String getPart3() {
                if (TextUtils.isEmpty(part3)) return "";
                return Base64.decode(part3);
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) return "";
                return Base64.decode(part4);
            }

            public String getPart5() {
                if (TextUtils.isEmpty(part5)) return "";
                return Base64.decode(part5);
            }
        }
    }


}
