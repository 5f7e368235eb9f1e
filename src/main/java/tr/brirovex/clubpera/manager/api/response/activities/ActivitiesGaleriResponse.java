/*
 * Reads a response/rows/row XML reply whose single part1 field carries an encoded list of gallery
 * entries. getActivitiesGaleriDataList decodes part1, cuts it up with Splitter and passes the
 * pieces to DataBinder to build the list. Each call repeats the decode and rebuild.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.ActivitiesGaleriData;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class ActivitiesGaleriResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<ActivitiesGaleriData> getActivitiesGaleriDataList(){
        return DataBinder.bindActivitiesGaleriDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required: a reply with no part1 element fails to parse rather than leaving this
             * null.
             */
            @Element
            private String part1;

            public String getPart1() {
                // A blank part1 yields "", and that empty string is what Splitter then receives.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }
        }
    }
}
