/*
 * Maps an XML response whose rows/row element holds two optional Base64-encoded text parts, and
 * turns the first part into a list of hobby entries. Parsing fills rows once, and each getter
 * reads the nested row and decodes on every call. getHobbyDataList therefore decodes part1 again,
 * splits it with Splitter.split and hands the pieces to DataBinder.bindHobbyDataList.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.HobbyData;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class HobbyDataResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    //region List Get Methods

    public List<HobbyData> getHobbyDataList() {
        String hobbyData = this.getPart1();
        return DataBinder.bindHobbyDataList(Splitter.split(hobbyData));
    }

    //endregion

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private GetRulesResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;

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
