/*
 * Shows and sends the chat thread between the signed-in user and one friend passed in the starting
 * Intent. initScreen reads the user and friend, stores them and the activity in static fields,
 * binds the views and starts a Connection task. That task posts Base64-encoded parameters, parses
 * the XML reply into ChatMessage items and swaps them into the static list that MessageAdapter
 * draws. Sending runs ConnectionSet, which starts Connection again on an "OK" reply so the thread
 * reloads. The static fields are shared by these tasks and by getRefresh, so initScreen must run
 * before any of them.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.manager.api.model.ChatMessage;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Time;

public class NewChatActivity extends BaseActivity
{
    /**
     * Intent key under which start() stores the ChatFriend and initScreen reads it back.
     */
    public static String EXTRA_FRIEND = "extra.Friend";

    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;

    /**
     * Static so the static Connection task and getRefresh can reach the friend, list, adapter,
     * view and activity without an instance; each initScreen overwrites them with the latest
     * screen's values.
     */
    public static User mUser;
    public static ChatFriend mFriend;

    /**
     * Replaced, not mutated, by Connection on success; MessageAdapter reads this field on every
     * bind and item count.
     */
    public static ArrayList<ChatMessage> mDataList;

    public static MessageAdapter myAdapter;
    public static RecyclerView rvMessages;
    public static Activity m_activity;

    /**
     * Shown before each request and dismissed in each task's onPostExecute.
     */
    public static TransparentProgressDialog pd;

    LinearLayout laySendSms;
    LinearLayout layBack;
    EditText edit;

    /**
     * Reply fields of the last send: sendPart1 is compared with "OK" and sendPart2 becomes the
     * warning text otherwise; they are assigned only when the reply holds a row, so otherwise they
     * keep earlier values.
     */
    public static String sendPart1;
    public static String sendPart2;
    /**
     * Trimmed text of the message being sent, set on the UI thread before ConnectionSet reads it
     * on its worker thread.
     */
    public static String sComment;

    /**
     * The friend travels as an extra that initScreen reads with getSerializableExtra; opening the
     * activity any other way leaves mFriend null and initScreen throws at mFriend.getId().
     */
    public static void start(Context context, ChatFriend chatFriend)
    {
        Intent starter = new Intent(context, NewChatActivity.class);
        starter.putExtra(EXTRA_FRIEND, chatFriend);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        App.chatActive = "";
        finish();
    }

    /**
     * Consumes the back key itself, clearing App.chatActive and finishing without passing the key
     * to super; like the other exits here it resets App.chatActive to empty.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            App.chatActive = "";
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires mFriend, m_activity, myAdapter and rvMessages from a prior initScreen(); otherwise
     * the task hits null fields.
     */
    public static void getRefresh()
    {
        new Connection().execute();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_new_chat;
    }

    @Override
    public void initScreen()
    {
        // setStatusBarColor exists only from API 21, and the bar colour takes effect only with
        // system bar backgrounds drawn and the translucent status flag cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // Marks a chat as open until one of the exit paths resets it to empty.
        App.chatActive = "2";

        mUser = getPreferences().getUser();
        mFriend = (ChatFriend) this.getIntent().getSerializableExtra(EXTRA_FRIEND);

        // The friend id is also published as a string in MainActivity.sSelectedChatId.
        MainActivity.sSelectedChatId = mFriend.getId() + "";

        // Saved statically so the static Connection task can post with it and raise alerts on it.
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        layBack = findViewById(R.id.layBack);

        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorWhite)));

        Glide.with(getApplicationContext())
                .load(mFriend.getPhoto())
                .centerInside()
                .apply(options)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(ivAvatar);

        tvName.setText(mFriend.getName());

        rvMessages = findViewById(R.id.rvSettings);
        edit = findViewById(R.id.edit);
        laySendSms = findViewById(R.id.laySendSms);

        layBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
                App.chatActive = "";
            }
        });

        laySendSms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sComment = edit.getText().toString().trim();

                // Whitespace-only input sends nothing; otherwise the box is cleared at once and
                // the text lives on in sComment.
                if (sComment.length() > 0)
                {
                    edit.setText("");
                    pd.show();
                    new ConnectionSet().execute("");
                }
            }
        });

        // Empty until this friend's thread loads, so no other thread's messages show meanwhile.
        mDataList = new ArrayList<>();
        myAdapter = new MessageAdapter();
        rvMessages.setAdapter(myAdapter);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setNestedScrollingEnabled(false);

        pd.show();

        // First load of the thread; the progress dialog shown above is dismissed in its
        // onPostExecute.
        new Connection().execute();
    }

    /**
     * Loads the whole thread and replaces mDataList on the UI thread. A null reply, the literal
     * "fail" or any parse error yields "false" and a network warning, and the shown list stays.
     */
    public static class Connection extends AsyncTask<String, Void, String>
    {
        /**
         * Entries of the part1 value split on "[##]"; null until a row has been read.
         */
        private String[] part1;
        private ArrayList<ChatMessage> list;

        @Override
        protected String doInBackground(String... params)
        {
            // Built on the worker thread and published to mDataList only in onPostExecute on the
            // UI thread.
            list = new ArrayList<>();

            String sUser = "" + BaseActivity.getPreferences().getUser().getId();
            String sFriend = "" + mFriend.getId();

            // All four values are sent Base64-encoded; the fourth is always the constant "A".
            String str_user = Base64.encode(sUser);
            String str_friend = Base64.encode(sFriend);
            String str_language = Base64.encode(BaseActivity.getPreferences().getLanguage());
            String str_a = Base64.encode("A");

            List<Pair<String, String>> params_a = new ArrayList<>();
            params_a.add(new Pair("param1", str_user));
            params_a.add(new Pair("param2", str_friend));
            params_a.add(new Pair("param3", str_language));
            params_a.add(new Pair("param4", str_a));

            String data = App.post1(m_activity, params_a, "https://backend.example/mobil/friendship_services/get_chat_messages.php");

            if (data != null)
            {
                if (!data.contentEquals("fail"))
                {
                    try
                    {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        try
                        {
                            // With DOCTYPE declarations refused, the parse throws on any DOCTYPE
                            // and the catch returns "false"; a parser lacking this feature parses
                            // without it.
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        }
                        catch (ParserConfigurationException ignored)
                        {
                            // Parser does not support the feature
                        }
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        Document doc = db.parse(new ByteArrayInputStream(data.getBytes()));
                        NodeList dataNodeList = doc.getElementsByTagName("row");

                        // Each pass calls App.getElement with the same document and tag rather
                        // than the i-th row, so part1 holds the split from the last pass; with no
                        // row element part1 stays null, the check below throws and the catch
                        // returns "false".
                        for (int i = 0; i < dataNodeList.getLength(); i++)
                        {
                            // Satir
                            String part_1 = Base64.decode(App.getElement(doc, "part1"));

                            this.part1 = part_1.split("\\[##\\]");
                        }

                        // An empty part1 splits to one empty string, so that case returns "true"
                        // with an empty list.
                        if (!this.part1[0].contentEquals(""))
                        {
                            for (int i = 0; i < part1.length; i++)
                            {
                                // Example: "a[#]b[##]c[#]d[#]e[#]f" gives entries "a[#]b" and
                                // "c[#]d[#]e[#]f", which become ChatMessage("a","b","","") and
                                // ChatMessage("c","d","e","f"); absent fields default to empty
                                // strings and any beyond the fourth are dropped.
                                String[] item = part1[i].split("\\[#\\]");

                                String part_1 = item.length > 0 ? item[0] : "";
                                String part_2 = item.length > 1 ? item[1] : "";
                                String part_3 = item.length > 2 ? item[2] : "";
                                String part_4 = item.length > 3 ? item[3] : "";

                                ChatMessage message = new ChatMessage(part_1, part_2, part_3, part_4);
                                list.add(message);
                            }

                            return "true";
                        }
                        else
                        {
                            return "true";
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        return "false";
                    }
                }
                else
                {
                    return "false";
                }
            }
            else
            {
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (pd != null)
            {
                pd.dismiss();
            }

            if (result.contentEquals("true"))
            {
                // The adapter reads the static field, so assigning it before notifyDataSetChanged
                // is what makes the new list appear.
                mDataList = list;
                myAdapter.notifyDataSetChanged();
                if (mDataList.size() != 0)
                {
                    // Scrolls to the newest message, which is last; skipped on an empty list,
                    // where the index would be -1.
                    rvMessages.smoothScrollToPosition(rvMessages.getAdapter().getItemCount()-1);
                }
            }
            else
            {
                // Uses m_activity for strings and context because the static task has no activity
                // of its own.
                Alerter.create(m_activity).setTitle(m_activity.getString(R.string.s_warning)).setText(m_activity.getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0) // Optional - Removes white tint
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        }
    }

    /**
     * Inner, non-static class so it can call the activity's getString; sends sComment and reports
     * the server's answer.
     */
    class ConnectionSet extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            String sUser = mUser.getId();
            String sFriend = "" + mFriend.getId();

            List<Pair<String, String>> params_a = new ArrayList<>();
            params_a.add(new Pair("param1", Base64.encode(sUser)));
            params_a.add(new Pair("param2", Base64.encode(sFriend)));
            // The comment alone is Base64-encoded twice, unlike the other values.
            params_a.add(new Pair("param3", Base64.encode(Base64.encode(sComment))));
            params_a.add(new Pair("param4", Base64.encode(BaseActivity.getPreferences().getLanguage())));
            params_a.add(new Pair("param5", Base64.encode("A")));

            String data = App.post1(m_activity, params_a, "https://backend.example/mobil/friendship_services/send_chat_message.php");

            if (data != null)
            {
                if (!data.contentEquals("fail"))
                {
                    try
                    {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        try
                        {
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        }
                        catch (ParserConfigurationException ignored)
                        {
                            // Parser does not support the feature
                        }
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        Document doc = db.parse(new ByteArrayInputStream(data.getBytes()));
                        NodeList dataNodeList = doc.getElementsByTagName("row");

                        // Same document-wide lookup on each pass, so the last pass's values
                        // remain; with no row the method still returns "true" without assigning
                        // them.
                        for (int i = 0; i < dataNodeList.getLength(); i++)
                        {
                            sendPart1 = Base64.decode(App.getElement(doc, "part1"));
                            sendPart2 = Base64.decode(App.getElement(doc, "part2"));
                        }

                        return "true";
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        return "false";
                    }
                }
                else
                {
                    return "false";
                }
            }
            else
            {
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (pd != null)
            {
                pd.dismiss();
            }

            if (result.contentEquals("true"))
            {
                // "OK" means the message was accepted; the dialog is shown again and the thread
                // reloads through Connection, whose onPostExecute dismisses it.
                if (sendPart1.contentEquals("OK"))
                {
                    pd.show();
                    new Connection().execute("");
                }
                else
                {
                    // Any other sendPart1 shows the server's sendPart2 text as the warning.
                    Alerter.create(m_activity).setTitle(getString(R.string.s_warning)).setText(sendPart2)
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0) // Optional - Removes white tint
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            }
            else
            {
                Alerter.create(m_activity).setTitle(getString(R.string.s_warning)).setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0) // Optional - Removes white tint
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        }
    }

    /**
     * Inner class drawing the static mDataList; each row layout holds both a left and a right
     * bubble, and binding shows one and hides the other.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder>
    {
        public MessageAdapter()
        {

        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            Context context = parent.getContext();

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_conversation_list, parent, false);

            return new MessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position)
        {
            ChatMessage message = mDataList.get(position);

            // Received messages use the left bubble and sent ones the right; a type matching
            // neither leaves the holder's visibility and text as they were.
            if (ChatMessage.TYPE_RECEIVER.equals(message.getType()))
            {
                holder.llLeftMessage.setVisibility(View.VISIBLE);
                holder.tvLeft.setText(message.getText());
                holder.tvLeftDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));
                holder.llRightMessage.setVisibility(View.GONE);
            }
            else if (ChatMessage.TYPE_SENDER.equals(message.getType()))
            {
                holder.llRightMessage.setVisibility(View.VISIBLE);
                holder.tvRight.setText(message.getText());
                holder.tvRightDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));
                holder.llLeftMessage.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount()
        {
            // Reads the static list, which Connection replaces on each successful load.
            return mDataList.size();
        }

        /**
         * Looks up the six views once per holder, so binding does no view lookups.
         */
        public class MessageViewHolder extends RecyclerView.ViewHolder
        {
            LinearLayout llLeftMessage;
            LinearLayout llRightMessage;
            TextView tvLeft, tvRight, tvLeftDate, tvRightDate;

            public MessageViewHolder(View view)
            {
                super(view);

                llLeftMessage = view.findViewById(R.id.llLeftMessage);
                llRightMessage = view.findViewById(R.id.llRightMessage);

                tvLeft = view.findViewById(R.id.tvLeft);
                tvRight = view.findViewById(R.id.tvRight);

                tvLeftDate = view.findViewById(R.id.tvLeftDate);
                tvRightDate = view.findViewById(R.id.tvRightDate);

            }
        }
    }
}
