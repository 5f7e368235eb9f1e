/*
 * Deserializes a response whose single row carries one required part1, returned as decoded text,
 * or as an empty string when the element is empty.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.util.Base64;

public class GetSubCity {

    @Element(name = "rows")
    private Rows rows;


    public String getPart1(){
        return rows.row.getPart1();
    }

    /**
     * The nested holders are public, but each keeps its field private, so the data is read only
     * through getPart1.
     */
    @Root(name = "rows" , strict = false)
    public static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row" , strict = false)
        public static class Row {
            @Element
            private String part1;

            public String getPart1(){
                if (TextUtils.isEmpty(part1)){
                    return "";
                }
                return Base64.decode(part1);
            }
        }
    }
}
