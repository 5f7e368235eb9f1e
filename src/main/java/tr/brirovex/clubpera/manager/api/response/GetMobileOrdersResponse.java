/*
 * Deserializes a response whose single required part1 carries an order list. getOrderList decodes
 * part1, splits it with Splitter and binds the pieces into Order objects through DataBinder, and
 * it repeats this on every call.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.Order;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GetMobileOrdersResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    //sipariş listesi
    public List<Order> getOrderList() {
        return DataBinder.bindOrderList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Required, so a row without part1 fails deserialization; an empty element yields an
             * empty string from the getter below, and Splitter then receives that empty string.
             */
            @Element
            private String part1;


            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }

                return Base64.decode(part1);
            }


        }
    }
}
