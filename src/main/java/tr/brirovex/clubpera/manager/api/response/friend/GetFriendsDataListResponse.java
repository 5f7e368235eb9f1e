package tr.brirovex.clubpera.manager.api.response.friend;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.Friend;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

/**
 * part1 is the friend list and part2 the counter text shown beside it ("0" hides it).
 */
@Root(name = "response", strict = false)
public class GetFriendsDataListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    /**
     * part1 holds the friends, records split on "[##]" and fields on "[#]". An empty part1 gives an
     * empty list rather than one blank record the binder could not read.
     */
    public List<Friend> getFriendList() {
        if (TextUtils.isEmpty(getPart1())) {
            return new ArrayList<>();
        }
        return DataBinder.bindFriendList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }

            public String getPart2() {
                return TextUtils.isEmpty(part2) ? "" : Base64.decode(part2);
            }
        }
    }
}
