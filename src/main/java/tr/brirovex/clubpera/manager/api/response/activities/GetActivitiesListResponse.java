/*
 * Reads a response/rows/row XML reply whose part1 field holds an encoded list of activities.
 * getActivitiesDataList decodes part1, splits it with Splitter and has DataBinder build
 * ActivitiesData items from the pieces. A new list is built on each call.
 */
package tr.brirovex.clubpera.manager.api.response.activities;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.ActivitiesData;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GetActivitiesListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<ActivitiesData> getActivitiesDataList(){
        return DataBinder.bindActivitiesDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required: a reply without part1 fails to parse instead of leaving this null.
             */
            @Element
            private String part1;

            public String getPart1() {
                // An empty part1 becomes "", which is then what Splitter gets.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }
        }
    }
}
