/*
 * Reads a response/rows/row XML reply whose part1 field holds an encoded gallery list.
 * getGaleriList decodes part1, splits it with Splitter and lets DataBinder turn the pieces into
 * Galeri objects. The list is rebuilt on every call.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.Galeri;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GaleriResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<Galeri> getGaleriList() {
        return DataBinder.bindGaleriList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required: parsing fails if the reply has no part1 element.
             */
            @Element
            private String part1;

            public String getPart1() {
                // A null or empty part1 returns "" without decoding, and that empty string is what
                // reaches Splitter.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }
        }
    }
}
