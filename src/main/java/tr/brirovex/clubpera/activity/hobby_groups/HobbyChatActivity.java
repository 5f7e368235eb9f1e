/*
 * Shows a group chat for one hobby group or activity, chosen by the request_type extra, and lets
 * the user post messages to it. initScreen copies the intent extras into static fields, builds the
 * list and starts Connection, which posts the request off the main thread, parses the message rows
 * and swaps them into mDataList for rvAdapter. The send button stores the trimmed text in sComment
 * and runs ConnectionSend; when the server answers OK a new Connection runs, so a sent message
 * appears only after that reload, with no local echo. The static fields are how the static task
 * classes reach the screen, its list and its progress dialog.
 */
package tr.brirovex.clubpera.activity.hobby_groups;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.HobbyChatData;

public class HobbyChatActivity extends BaseActivity {

    /**
     * Static so that Connection, ConnectionSend and getRefresh can reach the screen without an
     * instance; each initScreen call points these at the newest screen.
     */
    public static Activity m_activity;
    public static rvAdapter myAdapter;
    public static ArrayList<HobbyChatData> mDataList;
    public static TransparentProgressDialog pd;
    LinearLayout layBack, layUserList, laySendSms;
    MyTextView txtTitle;
    String[] part1;
    public static RecyclerView rvSettings;
    /**
     * Copied from the intent in initScreen and read by the tasks in the background; request_type
     * "1" selects the hobby_groups scripts and shows the member list button, any other value the
     * activity scripts.
     */
    public static String selectedHobbyId, selectedHobbyName, request_type;
    EditText edit;
    /**
     * sComment holds the text being sent and is set just before ConnectionSend starts; sendPart1
     * and sendPart2 hold the status and message from the last send reply.
     */
    public static String sComment, sendPart1, sendPart2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hobby_chat;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing App.chatActive marks the chat as no longer on screen; the same reset runs on
        // every way out of this screen and when the member list opens.
        App.chatActive = "";
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here directly: the flag is cleared, the screen finishes, and
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.chatActive = "";
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a fresh load through the static fields, so no reference to the screen is needed; it
     * uses whatever selectedHobbyId and request_type were set last.
     */
    public static void getRefresh() {
        new Connection().execute();
    }

    @Override
    public void initScreen() {

        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence the two flag changes first; the call does not
        // exist before Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // Set to "1" while the chat is on screen and cleared to "" on the ways out.
        App.chatActive = "1";

        selectedHobbyId = getIntent().getStringExtra("selectedHobbyId");
        selectedHobbyName = getIntent().getStringExtra("selectedHobbyName");
        request_type = getIntent().getStringExtra("request_type");
        HobbyChatActivity.m_activity = this;
        // One dialog shared by both tasks; each task's onPostExecute dismisses it.
        pd = new TransparentProgressDialog(m_activity, "", true);

        layBack = findViewById(R.id.layBack);
        layUserList = findViewById(R.id.layUserList);
        txtTitle = findViewById(R.id.txtTitle);
        rvSettings = findViewById(R.id.rvSettings);
        txtTitle.setText(selectedHobbyName);
        edit = findViewById(R.id.edit);
        laySendSms = findViewById(R.id.laySendSms);

        layBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                App.chatActive = "";
            }
        });

        laySendSms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces sends nothing and leaves the field
                // as it is; otherwise the field is cleared before the send starts and the text
                // travels to the task through the static sComment.
                sComment = edit.getText().toString().trim();
                if (sComment.length() > 0) {
                    edit.setText("");
                    new ConnectionSend().execute("");
                }
            }
        });

        layUserList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is cleared as the member list opens over the chat.
                App.chatActive = "";
                startActivity(new Intent(m_activity, HobbyUserList.class).putExtra("selectedHobbyId", selectedHobbyId).putExtra("selectedHobbyName", selectedHobbyName));
            }
        });

        // Only hobby groups, request_type "1", offer the member list.
        if (request_type.contentEquals("1")) {
            layUserList.setVisibility(View.VISIBLE);
        }else{
            layUserList.setVisibility(View.GONE);
        }

        // The list must exist before the adapter is attached, because getItemCount reads
        // mDataList.size() as soon as the view lays out.
        mDataList = new ArrayList<>();
        myAdapter = new rvAdapter();
        rvSettings.setAdapter(myAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvSettings.setLayoutManager(mLayoutManager);
        rvSettings.setNestedScrollingEnabled(false);

        // The dialog stays up until Connection's onPostExecute dismisses it, whether the load
        // succeeds or fails.
        pd.show();
        new Connection().execute();
    }

    /**
     * Loads the whole message list for selectedHobbyId; it is static so getRefresh can start it,
     * and reports "true" or "false" as a string to onPostExecute.
     */
    public static class Connection extends AsyncTask<String, Void, String> {

        // Filled in the background and handed to the adapter on the main thread.
        private final ArrayList<HobbyChatData> list = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {

            String response = "";

            // Each value is Base64 encoded with the app's own helper: the user id, the hobby id,
            // the language and the fixed "A".
            List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>("param1", tr.brirovex.clubpera.util.Base64.encode(getPreferences().getUser().getId() + "")));
            params.add(new Pair<String, String>("param2", tr.brirovex.clubpera.util.Base64.encode(selectedHobbyId)));
            params.add(new Pair<String, String>("param3", tr.brirovex.clubpera.util.Base64.encode(getPreferences().getLanguage())));
            params.add(new Pair<String, String>("param4", tr.brirovex.clubpera.util.Base64.encode("A")));
            // The same request goes to the hobby group or the activity script, chosen by
            // request_type.
            if (request_type.contentEquals("1")) {
                response = App.post1(m_activity, params,
                        "https://backend.example/APP/mobil/hobby_groups/get_chat_messages.php");
            }else{
                response = App.post1(m_activity, params,
                        "https://backend.example/APP/mobil/activity/get_chat_messages.php");
            }

            response = App.base64Decode(response);

            // After decoding, null or the literal "fail" counts as an error and leads to the
            // network warning.
            if (response == null || response.contentEquals("fail")) {
                return "false";
            }

            try {
                JSONObject object = new JSONObject(response);
                list.clear();

                // part1 is an array of rows, each re-parsed from its string form as an array of up
                // to six values read by position; a missing position becomes "". A row with four
                // values fills the first four constructor arguments and passes "" for the last
                // two, while a row that is not an array throws and the whole load reports false.
                JSONArray array = object.getJSONArray("part1");

                for (int i = 0; i < array.length(); i++) {

                    JSONArray _attr = new JSONArray(array.get(i).toString());
                    HobbyChatData message = new HobbyChatData(
                            _attr.length() > 0 ? _attr.get(0).toString() : "",
                            _attr.length() > 1 ? _attr.get(1).toString() : "",
                            _attr.length() > 2 ? _attr.get(2).toString() : "",
                            _attr.length() > 3 ? _attr.get(3).toString() : "",
                            _attr.length() > 4 ? _attr.get(4).toString() : "",
                            _attr.length() > 5 ? _attr.get(5).toString() : "");
                    list.add(message);
                }

                return "true";
            } catch (Exception e) {
                e.printStackTrace();
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (pd != null) {
                pd.dismiss();
            }

            if (result.contentEquals("true")) {
                // On success the new list replaces mDataList wholesale, so rows never pile up
                // across reloads.
                mDataList = list;
                // The size check keeps the scroll target off -1; with ten messages it scrolls to
                // position 9, the last row.
                if (mDataList.size() > 0) {
                    myAdapter.notifyDataSetChanged();
                    rvSettings.smoothScrollToPosition(rvSettings.getAdapter().getItemCount() - 1);
                }
            } else {
                // Any failure, network or parse, shows the same network warning for four seconds.
                Alerter.create(m_activity).setTitle(m_activity.getString(R.string.s_warning)).setText(m_activity.getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning).setIconColorFilter(0).setDuration(4000).setBackgroundColorInt(App.getColor()).show();
            }
        }
    }

    /**
     * Posts sComment to the chat; on success the reply decides between a reload and a warning.
     */
    public static class ConnectionSend extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // A copy with the same messages: the shown rows stay until the reload after the send.
            mDataList = new ArrayList<>(mDataList);
            String response = "";

            List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>("param1", tr.brirovex.clubpera.util.Base64.encode(getPreferences().getUser().getId() + "")));
            params.add(new Pair<String, String>("param2", tr.brirovex.clubpera.util.Base64.encode(selectedHobbyId)));
            // The text is Base64 encoded twice, once for its content and once like every other
            // value; onBindViewHolder decodes message bodies twice in turn.
            params.add(new Pair<String, String>("param3", tr.brirovex.clubpera.util.Base64.encode(tr.brirovex.clubpera.util.Base64.encode(sComment))));
            params.add(new Pair<String, String>("param4", tr.brirovex.clubpera.util.Base64.encode(getPreferences().getLanguage())));
            params.add(new Pair<String, String>("param5", tr.brirovex.clubpera.util.Base64.encode("A")));

            if (request_type.contentEquals("1")) {
                response = App.post1(m_activity, params,
                        "https://backend.example/APP/mobil/hobby_groups/send_chat_message.php");
            }else{
                response = App.post1(m_activity, params,
                        "https://backend.example/APP/mobil/activity/send_chat_message.php");
            }

           response = App.base64Decode(response);

            if (response == null || response.contentEquals("fail")) {
                return "false";
            }

            try {
                JSONObject object = new JSONObject(response);
                // Both keys must be present; a reply without part1 or part2 throws and reports
                // false.
                sendPart1 = object.getString("part1");
                sendPart2 = object.getString("part2");
                return "true";
            } catch (Exception e) {
                e.printStackTrace();
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (pd != null) {
                pd.dismiss();
            }

            if (result.contentEquals("true")) {
                // Only "OK" in part1 counts as sent and triggers a full reload through a new
                // Connection; any other value shows part2 as the warning text.
                if (sendPart1.contentEquals("OK")) {
                    new Connection().execute("");
                } else {
                    Alerter.create(m_activity).setTitle(m_activity.getString(R.string.s_warning)).setText(sendPart2)
                            .setIcon(R.drawable.status_warning).setIconColorFilter(0).setDuration(4000).setBackgroundColorInt(App.getColor()).show();
                }
            } else {
                Alerter.create(m_activity).setTitle(m_activity.getString(R.string.s_warning)).setText(m_activity.getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning).setIconColorFilter(0).setDuration(4000).setBackgroundColorInt(App.getColor()).show();
            }
        }
    }

    /**
     * Binds mDataList by position and keeps no list of its own, so replacing mDataList and
     * notifying is enough to change what is shown.
     */
    class rvAdapter extends RecyclerView.Adapter<rvAdapter.MessageViewHolder> {

        public rvAdapter() {
        }

        /**
         * Each item layout holds both a left and a right bubble; binding shows one and hides the
         * other.
         */
        public class MessageViewHolder extends RecyclerView.ViewHolder {

            LinearLayout layLeftMessage, layRightMessage;
            ImageView leftImage, rightImage;
            TextView tvLeftNameSurname, tvLeft, tvLeftDate, tvRightName, tvRight, tvRightDate;

            public MessageViewHolder(View itemView) {
                super(itemView);

                layLeftMessage = itemView.findViewById(R.id.layLeftMessage);
                layRightMessage = itemView.findViewById(R.id.layRightMessage);
                leftImage = itemView.findViewById(R.id.leftImage);
                rightImage = itemView.findViewById(R.id.rightImage);
                tvLeftNameSurname = itemView.findViewById(R.id.tvLeftNameSurname);
                tvLeft = itemView.findViewById(R.id.tvLeft);
                tvLeftDate = itemView.findViewById(R.id.tvLeftDate);
                tvRightName = itemView.findViewById(R.id.tvRightNameSurname);
                tvRight = itemView.findViewById(R.id.tvRight);
                tvRightDate = itemView.findViewById(R.id.tvRightDate);
            }
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hobby_chat, parent, false);
            return new MessageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, final int position) {

            HobbyChatData chatMessage = mDataList.get(position);

            // Sender type "2" shows the message in the left bubble and "1" in the right one; each
            // branch sets both visibilities because a recycled holder may still show the other
            // side.
            if (chatMessage.getSender_type().equals("2")) {

                holder.layLeftMessage.setVisibility(View.VISIBLE);
                holder.layRightMessage.setVisibility(View.GONE);

                // The photo is drawn round with a white border of width 5, with the placeholder
                // shown while it loads.
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(
                        new GlideCircleBorderTransform((float) 5, getApplicationContext().getResources().getColor(R.color.colorWhite)));

                Glide.with(m_activity)
                        .load(chatMessage.getUser_photo()) // image url
                        .centerInside()
                        .apply(options)
                        .placeholder(R.drawable.ic_profile_place_holder)
                        .into(holder.leftImage);
                holder.tvLeftNameSurname.setText(chatMessage.getRequest_name_surname());
                // Bodies arrive Base64 encoded twice, matching how ConnectionSend encodes the
                // text, so two decodes give the readable message.
                holder.tvLeft.setText(App.base64Decode(App.base64Decode(chatMessage.getMsg_body())));
                holder.tvLeftDate.setText(chatMessage.getMsg_date());

            } else if (chatMessage.getSender_type().equals("1")) {

                holder.layLeftMessage.setVisibility(View.GONE);
                holder.layRightMessage.setVisibility(View.VISIBLE);

                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(
                        new GlideCircleBorderTransform((float) 5, getApplicationContext().getResources().getColor(R.color.colorWhite)));

                Glide.with(m_activity)
                        .load(chatMessage.getUser_photo()) // image url
                        .centerInside()
                        .apply(options)
                        .placeholder(R.drawable.ic_profile_place_holder)
                        .into(holder.rightImage);
                holder.tvRightName.setText(chatMessage.getRequest_name_surname());
                holder.tvRight.setText(App.base64Decode(App.base64Decode(chatMessage.getMsg_body())));
                holder.tvRightDate.setText(chatMessage.getMsg_date());

            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
