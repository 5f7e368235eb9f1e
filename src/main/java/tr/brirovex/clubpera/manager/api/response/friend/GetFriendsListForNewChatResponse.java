package tr.brirovex.clubpera.manager.api.response.friend;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendsListForNewChatResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    /**
     * part1 holds the friends a new chat can start with, records split on "[##]" and fields on
     * "[#]". An empty part1 gives an empty list rather than one blank record the binder could not
     * read.
     */
    public List<NewChatFriend> getChatFriendList() {
        if (TextUtils.isEmpty(getPart1())) {
            return new ArrayList<>();
        }
        return DataBinder.bindNewChatFriendList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            public String getPart1() {
                return TextUtils.isEmpty(part1) ? "" : Base64.decode(part1);
            }
        }
    }
}
