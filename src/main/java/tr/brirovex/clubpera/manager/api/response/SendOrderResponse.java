/*
 * Turns a reply shaped as response/rows/row/part1..part4 into an object through Simple XML and
 * hands out its four parts as decoded text. Each public getter walks rows.row to the matching Row
 * getter, which runs the raw text through the project's Base64 decoder on every call, so nothing
 * is cached. isSuccess passes decoded part1 to ResponseControl, while getMessage, getInsertId and
 * getTotalPaymentAmount simply return parts 2, 3 and 4.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

@Root(name = "response", strict = false)
public class SendOrderResponse {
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

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }

    public String getInsertId() {
        return getPart3();
    }

    public String getTotalPaymentAmount() {
        return getPart4();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 is required, so a row without it makes Simple reject the whole reply; parts 2
             * to 4 may be missing and then stay null.
             */
            @Element
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

            @Element(required = false)
            private String part4;

            public String getPart1() {
                // Null or empty text returns "" before decoding, so a missing optional part reads
                // as "" and never reaches the decoder.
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
