/*
 * Holds a reply read by Simple XML from rows/row, with optional part1 and part2. The public
 * getters reach through rows.row and return each part passed through the project's Base64 decoder.
 * isSuccess judges part1 through ResponseControl, and getMessage returns part2.
 */
package tr.brirovex.clubpera.manager.api.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.ResponseControl;
import tr.brirovex.clubpera.util.Base64;

public class SendRemoveFriends {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }

    @Root(name = "rows")
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row")
        static class Row {
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            /**
             * No empty check guards this call, so an absent part1 reaches Base64.decode as null.
             */
            public String getPart1() {
                return Base64.decode(part1);
            }

            public String getPart2() {
                return Base64.decode(part2);
            }

        }
    }
}
