/*
 * Deserializes a row carrying two required parts, part1 and part4, each readable as decoded text.
 * part1 is also split by Splitter and bound by DataBinder into a city list, while part4 is offered
 * only as a string.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.CityData;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

public class GetCity {

    @Element(name = "rows")
    private Rows rows;


    public String getPart1(){
        return rows.row.getPart1();
    }

    public String getPart4(){ return rows.row.getPart4();}

    public List<CityData> getCityDataList() {
        return DataBinder.bindCityDataList(Splitter.split(getPart1()));
    }

    /**
     * Public, but its row field stays private, so the row is read only through the GetCity
     * getters.
     */
    @Root(name = "rows" , strict = false)
    public static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row" , strict = false)
        public static class Row {
            @Element
            private String part1;

            /**
             * Also required. Because strict is false, any elements in the row other than part1 and
             * part4 are ignored instead of failing the parse.
             */
            @Element
            private String part4;

            public String getPart1(){
                if (TextUtils.isEmpty(part1)){
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)){
                    return "";
                }

                return Base64.decode(part4);
            }
        }
    }
}
