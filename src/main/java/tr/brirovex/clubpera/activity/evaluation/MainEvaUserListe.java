/*
 * Shows the members of one evaluation activity, named by the "activityId" extra, and opens
 * FeedbackMember for the member tapped. initScreen builds the views, the progress dialog and an
 * empty list that the RecyclerView adapter reads. Each onResume shows the dialog and starts a
 * Connection task, which posts the user id, activity id, language and a constant, then parses the
 * XML reply off the main thread into its own list. onPostExecute swaps that list into mDataList,
 * sets the title from the reply and refreshes the adapter, or shows a network warning.
 */
package tr.brirovex.clubpera.activity.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.EvaUserList;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Base64;

public class MainEvaUserListe extends BaseActivity {

    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;

    /**
     * Backs the adapter and is only ever replaced whole, in initScreen and in
     * Connection.onPostExecute, so a load still running does not change the rows on screen.
     */
    ArrayList<EvaUserList> mDataList;
    rvAdapter myAdapter;

    /**
     * Read once in initScreen from the launching Intent; it is sent to the server and passed on to
     * FeedbackMember for every row.
     */
    String activityId;

    LinearLayout layBack;
    MyTextView txtTitle;
    RecyclerView rvSettings;

    /**
     * Kept as fields across loads, so a reply with no row element leaves part1 and part2 as the
     * previous load set them.
     */
    String[] part1;
    String part2;

    /**
     * Runs again every time the screen returns, including after FeedbackMember closes, so the list
     * is fetched anew each time; it relies on pd having been created in initScreen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pd.show();
        new Connection().execute();
    }

    @Override
    public void initScreen() {
        // setStatusBarColor exists only from Lollipop on, so older versions keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        activityId = getIntent().getStringExtra("activityId");

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        mDataList = new ArrayList<>();

        layBack = findViewById(R.id.layBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvSettings = findViewById(R.id.rvSettings);

        // Stays empty until onPostExecute sets it from the reply's part2.
        txtTitle.setText("");

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mUser = getPreferences().getUser();

        // The adapter holds no data of its own and reads mDataList, which starts empty, so no rows
        // show until the first load finishes.
        myAdapter = new rvAdapter();
        rvSettings.setAdapter(myAdapter);
        rvSettings.setLayoutManager(new LinearLayoutManager(this));
        rvSettings.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_eva_user_liste;
    }

    /**
     * Turns each EvaUserList in mDataList into one item_eva_user row; getItemCount and
     * onBindViewHolder read the current mDataList field, so swapping the list and calling
     * notifyDataSetChanged is enough to redraw.
     */
    class rvAdapter extends RecyclerView.Adapter<rvAdapter.UserViewHolder> {
        public rvAdapter() {
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_eva_user, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final UserViewHolder holder, final int position) {

            final EvaUserList data = mDataList.get(position);

            holder.tvName.setText(data.getUser_name());

            // Only the exact string "0" gets the feed_status icon; any other value, an empty field
            // included, shows the checked icon.
            if (data.getFeedback_conrtol().contentEquals("0")) {
                holder.imgStatus.setImageResource(R.drawable.feed_status);
            } else {
                holder.imgStatus.setImageResource(R.drawable.checked);
            }

            RequestOptions requestOptions = new RequestOptions();
            // The transform gets 5 and the white colour, and Glide shows ic_profile_place_holder
            // until the photo is loaded.
            RequestOptions requestOptionsBorder = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorWhite)));

            Glide.with(m_activity).load(data.getUser_photo()).centerInside()
                    .apply(requestOptionsBorder)
                    .placeholder(R.drawable.ic_profile_place_holder)
                    .into(holder.img);

            // A new listener is set on each bind and captures that row's data, so after a holder
            // is recycled its extras still match the row that was tapped.
            holder.layRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(m_activity, FeedbackMember.class)
                            .putExtra("activityId", activityId)
                            .putExtra("memberId", data.getFriend_id())
                            .putExtra("memberName", data.getUser_name())
                            .putExtra("memberPhoto", data.getUser_photo())
                            .putExtra("requestType", "0")
                    );
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public ImageView img;
            public ImageView imgStatus;

            MyTextView tvName;

            LinearLayout layRow;

            public UserViewHolder(View view) {
                super(view);
                img = view.findViewById(R.id.img);
                tvName = view.findViewById(R.id.tvName);
                imgStatus = view.findViewById(R.id.imgStatus);
                layRow = view.findViewById(R.id.layRow);
            }
        }
    }

    /**
     * doInBackground does the network call and parsing off the main thread, and onPostExecute does
     * the UI work on it; they share only the "true"/"false" result, the loaded list and the
     * part1/part2 fields.
     */
    class Connection extends AsyncTask<String, Void, String> {
        /** Filled off the main thread; the adapter gets it only in onPostExecute. */
        ArrayList<EvaUserList> loaded;

        Connection() {
        }

        protected String doInBackground(String... params) {
            // A fresh list on each run, so repeated loads from onResume do not pile entries onto
            // one another.
            loaded = new ArrayList<>();

            List<Pair<String, String>> pairs = new ArrayList<>();
            // Every parameter is Base64-encoded before posting, the constant "A" included; the
            // user id becomes a string by concatenation first.
            pairs.add(new Pair<>("param1", Base64.encode(getPreferences().getUser().getId() + "")));
            pairs.add(new Pair<>("param2", Base64.encode(activityId)));
            pairs.add(new Pair<>("param3", Base64.encode(getPreferences().getLanguage())));
            pairs.add(new Pair<>("param4", Base64.encode("A")));

            String response = App.post1(m_activity, pairs, "https://api.example/app/mobil/evaluation/get_evaluation_user_list.php");

            // A null reply and the literal "fail" both count as failure and end in "false" and the
            // warning.
            if (response != null && !response.contentEquals("fail")) {
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    try {
                        // Turning DOCTYPE declarations off stops the parser from resolving
                        // entities from the server reply.
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException e) {
                        // Parser does not support this feature; keep its defaults
                    }
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    Document doc = db.parse(new ByteArrayInputStream(response.getBytes()));

                    NodeList nl = doc.getElementsByTagName("row");

                    // The body does not use i, so it repeats the same two lookups once per row,
                    // and only whether any row exists matters. With no row, part1 keeps its
                    // earlier value, or is still null on the first load, where part1[0] below
                    // throws and the catch returns "false".
                    for (int i = 0; i < nl.getLength(); i++) {
                        part1 = Base64.decode(App.getElement(doc, "part1")).split("\\[##\\]");
                        part2 = Base64.decode(App.getElement(doc, "part2"));
                    }

                    // An empty decoded part1 splits into one element holding "", and this check
                    // treats that as zero entries: the list comes back empty and the result is
                    // still "true".
                    if (!part1[0].contentEquals("")) {
                        // Entries are separated by [##], their fields by [#]
                        for (int i = 0; i < part1.length; i++) {
                            String[] details;
                            details = part1[i].split("\\[#\\]");

                            // Example: "a[#]b[#]c[#]d[##]e[#]f" gives two entries, and the second
                            // splits to [e, f], so its third and fourth values become "". Fields
                            // after the fourth are dropped.
                            EvaUserList data = new EvaUserList(details.length > 0 ? details[0] : "",
                                    details.length > 1 ? details[1] : "",
                                    details.length > 2 ? details[2] : "",
                                    details.length > 3 ? details[3] : "");

                            loaded.add(data);
                        }
                    }

                    return "true";
                } catch (Exception e) {
                    // Any parse or decode error, including a reply that is not XML, ends in
                    // "false".
                    e.printStackTrace();
                    return "false";
                }
            } else {
                return "false";
            }
        }

        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }

            // This runs before the result check, so even after a failure the title shows part2 as
            // earlier parsing left it.
            txtTitle.setText(part2);

            if (result.contentEquals("true")) {
                // The swap happens on the main thread just before notifyDataSetChanged, so the
                // adapter never sees the list while it is being filled.
                mDataList = loaded;
                myAdapter.notifyDataSetChanged();
            } else {
                Alerter.create(m_activity)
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
}
