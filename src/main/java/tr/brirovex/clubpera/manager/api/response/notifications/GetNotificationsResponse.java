/*
 * Maps a Simple XML response holding rows and then one row whose part1 carries Base64 text, and
 * turns it into notifications. getNotificationList decodes part1, splits it with Splitter.split
 * into records of fields, and passes that nested list to DataBinder.bindNotificationList.
 */
package tr.brirovex.clubpera.manager.api.response.notifications;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.Notification;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GetNotificationsResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<Notification> getNotificationList() {
        // An empty part1 still yields one record with one empty field, because splitting an empty
        // string with limit -1 gives a single empty piece.
        return DataBinder.bindNotificationList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element
            private String part1;

            public String getPart1() {
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }
        }

    }
}
