/*
 * Shows the current user's hobby groups in a list and lets the user open a group's chat or ask to
 * join it. Each resume fetches the list through a Retrofit call, whose callback refills
 * mHobbyDataList in place for the inner adapter to read by position, and the reply's part2 text is
 * kept in message. Tapping a group name stores its id and name in fields. If the group's status is
 * "1" the chat opens at once; otherwise dialogSet asks for confirmation, and ConnectionSet posts
 * the join request off the main thread, parses the XML reply and then either opens the chat or
 * shows the server's text.
 */
package tr.brirovex.clubpera.activity.hobby_groups;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.HobbyData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.HobbyDataResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class MainHobbyGroups extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layBack)
   LinearLayout layBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Progress overlay that is shown before each request and dismissed on every outcome path of
     * both requests.
     */
    private TransparentProgressDialog pd;
    /**
     * Built anew on each dialogSet call; it is held as a field so the button listeners can dismiss
     * it.
     */
    Dialog joinDialog = null;
    rvAdapter myAdapter;
    private List<HobbyData> mHobbyDataList;
    private User mUser;

    String title;
    /**
     * selectedHobbyId and selectedHobbyName are written by a row tap, then read by the dialog
     * text, the ConnectionSet parameters and the chat intent extras, so the tap must happen before
     * any of those run.
     */
    String selectedHobbyId;
    /**
     * Written on the background thread by ConnectionSet and read in onPostExecute once that thread
     * has finished.
     */
    String sendPart1;
    String sendPart2;
    String selectedHobbyName;
    /**
     * Holds part2 of the last list response and is shown in the join dialog; it stays null until a
     * list response arrives.
     */
    String message;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the chat screen also refreshes the list and its
        // badges.
        pd.show();
        sendGetHobbyListRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public void initScreen() {
        // setStatusBarColor exists only from API 21, and the color shows only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        pd = new TransparentProgressDialog(this, "", true);
        title = getIntent().getStringExtra("title");
        txtTitle.setText(title);

        // The adapter reads this exact list instance, so the callback changes its contents and
        // never replaces it.
        mHobbyDataList = new ArrayList<>();
        myAdapter = new rvAdapter();
        rvSettings.setAdapter(myAdapter);
        rvSettings.setLayoutManager(new LinearLayoutManager(this));
        layBack.setOnClickListener(this);

        mUser = getPreferences().getUser();
    }

    /**
     * Every parameter is Base64-encoded, including the fixed device type "A". The join request in
     * ConnectionSet sends the same user id, language and device type.
     */
    void sendGetHobbyListRequest() {
        String b64_user_id = Base64.encode("" + getPreferences().getUser().getId());
        String b64_lang = Base64.encode(getPreferences().getLanguage());
        String b64_deviceType = Base64.encode("A");
        Call<HobbyDataResponse> call = getApp().getApiEndpoint().createHobbyListRequest(b64_user_id, b64_lang,b64_deviceType);
        call.enqueue(new Callback<HobbyDataResponse>() {
            @Override
            public void onResponse(Call<HobbyDataResponse> call, Response<HobbyDataResponse> response) {
                // A response without a body is routed through onFailure, so it dismisses pd and
                // shows the same network alert as a transport error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: " + response.body().getPart1());
                // Clearing and refilling the same list, then calling notifyDataSetChanged, redraws
                // every row from the new data.
                mHobbyDataList.clear();
                mHobbyDataList.addAll(response.body().getHobbyDataList());
                myAdapter.notifyDataSetChanged();
                message = response.body().getPart2();
                if (pd != null)
                    pd.dismiss();
            }

            @Override
            public void onFailure(Call<HobbyDataResponse> call, Throwable t) {
                if (pd != null)
                    pd.dismiss();
                Alerter.create(MainHobbyGroups.this)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Leaving through the back layout also resets App.chatActive to an empty string.
        if (layBack == v) {
            finish();
            App.chatActive = "";
        }
    }

    private void dialogSet() {
        // Uses a full-screen theme with a transparent window background, so only the layout's own
        // content is visible; requestWindowFeature must come before setContentView.
        joinDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        joinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.dilaog_question);
        joinDialog.setCancelable(true);
        joinDialog.setCanceledOnTouchOutside(true);
        TextView infoView = joinDialog.findViewById(R.id.tvInfo);
        MyTextView negativeView = joinDialog.findViewById(R.id.tvNegative);
        MyTextView positiveView = joinDialog.findViewById(R.id.tvPositive);
        negativeView.setText(getString(R.string.text10));
        positiveView.setText(getString(R.string.btn32));
        // Produces a blank line, the hobby name, a blank line and then the message text from the
        // list response.
        infoView.setText("\n" + selectedHobbyName + "\n" + "\n" + message);

        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task runs asynchronously, so the dialog closes straight away while pd stays
                // up until onPostExecute dismisses it.
                pd.show();
                new ConnectionSet().execute("");
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }

    class rvAdapter extends RecyclerView.Adapter<rvAdapter.HobbyViewHolder> {

        public rvAdapter() {

        }

        @Override
        public HobbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hobby_data, parent, false);
            return new HobbyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(HobbyViewHolder holder, final int position) {

            holder.tvName.setText(mHobbyDataList.get(position).getHobby_name());
            holder.tvDetail.setText(mHobbyDataList.get(position).getHobby_description());

            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous row left.
            if(mHobbyDataList.get(position).getHobby_description().contentEquals("")){
                holder.tvDetail.setVisibility(View.GONE);
            }else{
                holder.tvDetail.setVisibility(View.VISIBLE);
            }

            // The rows string is shown as the badge text, and the badge is visible only when it
            // parses above zero: "3" is shown and "0" is hidden.
            holder.tvBadge.setText(mHobbyDataList.get(position).getRows());
            if(Integer.parseInt(mHobbyDataList.get(position).getRows())>0){
                holder.tvBadge.setVisibility(View.VISIBLE);
            }else{
                holder.tvBadge.setVisibility(View.GONE);
            }
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectedHobbyId = mHobbyDataList.get(position).getHobby_id();
                    selectedHobbyName = mHobbyDataList.get(position).getHobby_name();
                    // Members open the chat directly; others are asked to send a join request first
                    if (mHobbyDataList.get(position).getHobby_status().contentEquals("1")) {
                        // request_type "1" is the same extra that is sent after a successful join
                        // in onPostExecute.
                        startActivity(new Intent(MainHobbyGroups.this, HobbyChatActivity.class).putExtra("selectedHobbyId", selectedHobbyId).putExtra("selectedHobbyName", selectedHobbyName).putExtra("request_type", "1"));
                    } else {

                        dialogSet();

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHobbyDataList.size();
        }

        public class HobbyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvDetail, tvBadge;
            public HobbyViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvDetail = itemView.findViewById(R.id.tvDetail);
                tvBadge = itemView.findViewById(R.id.tvBadge);
            }
        }
    }

    /**
     * Reads the activity's preferences and selectedHobbyId from the background thread and writes
     * sendPart1 and sendPart2 for onPostExecute.
     */
    class ConnectionSet extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Sends four Base64-encoded values: user id, selected hobby id, language and device
            // type "A".
            List<Pair<String, String>> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new Pair<>("param1", Base64.encode("" + getPreferences().getUser().getId())));
            nameValuePairs.add(new Pair<>("param2", Base64.encode(selectedHobbyId)));
            nameValuePairs.add(new Pair<>("param3", Base64.encode(getPreferences().getLanguage())));
            nameValuePairs.add(new Pair<>("param4", Base64.encode("A")));
            String response = App.post1(MainHobbyGroups.this, nameValuePairs, "https://app-server.example/mobil/hobby_groups/send_request_to_join.php");
            // A null reply or the literal "fail" skips parsing and returns "false", which leads to
            // the generic network alert.
            if (response != null && !response.contentEquals("fail")) {
                try {
                    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                    // Refuse DTDs and entity expansion in the server response
                    try {
                        // Parsers that do not recognise this feature name throw
                        // ParserConfigurationException, which is ignored so parsing still goes
                        // ahead with entity expansion turned off.
                        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException ignored) {
                    }
                    builderFactory.setExpandEntityReferences(false);
                    DocumentBuilder builder = builderFactory.newDocumentBuilder();
                    // getBytes uses the platform default charset to turn the reply text back into
                    // bytes for the parser.
                    Document document = builder.parse(new ByteArrayInputStream(response.getBytes()));


                    // The body runs once per row element and each pass reads part1 and part2 from
                    // the whole document; with no row element it never runs and both fields keep
                    // their earlier values.
                    for (int iSyc = 0; iSyc<document.getElementsByTagName("row").getLength(); iSyc++) {

                        sendPart1 = Base64.decode(App.getElement(document, "part1"));
                        sendPart2 = Base64.decode(App.getElement(document, "part2"));

                    }

                    return "true";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "false";
                }

            } else {
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (pd != null)
                pd.dismiss();
            // "true" with part1 "OK" opens the chat, "true" with any other part1 shows the
            // server's part2 text, and "false" shows the generic network error.
            if (result.contentEquals("true")) {
                if (sendPart1.contentEquals("OK")) {
                    startActivity(new Intent(MainHobbyGroups.this, HobbyChatActivity.class).putExtra("selectedHobbyId", selectedHobbyId).putExtra("selectedHobbyName", selectedHobbyName).putExtra("request_type", "1"));
                } else {
                    Alerter.create(MainHobbyGroups.this)
                            .setTitle(getString(R.string.s_warning))
                            .setText(sendPart2)
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }

            } else
                Alerter.create(MainHobbyGroups.this)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();

        }
    }

}
