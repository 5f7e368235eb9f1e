/*
 * Decodes a single required part from response/rows/row and turns it into a list of SettingsData.
 * getSettingsDataList decodes part1, cuts it with Splitter.split and hands the pieces to
 * DataBinder.bindSettingsDataList, repeating the whole chain on every call.
 */
package tr.brirovex.clubpera.manager.api.response.account;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.SettingsData;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GetProfileSettingsDataListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<SettingsData> getSettingsDataList() {
        return DataBinder.bindSettingsDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    public static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        public static class Row {
            @Element
            private String part1;

            public String getPart1() {
                // An empty part1 gives "", which is what Splitter.split then receives.
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

        }
    }
}
