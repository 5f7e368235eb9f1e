/*
 * Shows the members of one hobby group, each with name, photo and an optional status text.
 * initScreen reads the hobby id and name from the intent and starts Connection, which posts the
 * request off the main thread, reads an XML reply and splits its part1 text into member records.
 * onPostExecute swaps the new list into mDataList and notifies rvAdapter, which reads mDataList by
 * position. The progress dialog shown before the load is dismissed when it ends, whatever the
 * result.
 */
package tr.brirovex.clubpera.activity.hobby_groups;

import android.app.Activity;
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
import tr.brirovex.clubpera.manager.api.model.User;

public class HobbyUserList extends BaseActivity {

    private Activity m_activity;
    rvAdapter myAdapter;
    ArrayList<tr.brirovex.clubpera.manager.api.model.HobbyUserList> mDataList;
    private TransparentProgressDialog pd;
    LinearLayout layBack;
    MyTextView txtTitle;
    String[] part1;
    RecyclerView rvSettings;
    private User mUser;
    String selectedHobbyId, selectedHobbyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hobby_user_list;
    }

    @Override
    public void initScreen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // Unlike the chat screen, these values live in instance fields, so they belong to this
        // screen alone.
        selectedHobbyId = getIntent().getStringExtra("selectedHobbyId");
        selectedHobbyName = getIntent().getStringExtra("selectedHobbyName");
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // Created before the adapter is attached, since getItemCount reads its size during the
        // first layout.
        mDataList = new ArrayList<>();

        layBack = findViewById(R.id.layBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvSettings = findViewById(R.id.rvSettings);
        txtTitle.setText(selectedHobbyName);

        layBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUser = BaseActivity.getPreferences().getUser();

        myAdapter = new rvAdapter();
        rvSettings.setAdapter(myAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvSettings.setLayoutManager(mLayoutManager);
        rvSettings.setNestedScrollingEnabled(false);

        pd.show();
        new Connection().execute();
    }

    class rvAdapter extends RecyclerView.Adapter<rvAdapter.MemberViewHolder> {

        public rvAdapter() {
        }

        public class MemberViewHolder extends RecyclerView.ViewHolder {

            public ImageView img;
            MyTextView tvName, tvStatus;

            public MemberViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
                tvName = itemView.findViewById(R.id.tvName);
                tvStatus = itemView.findViewById(R.id.tvStatus);
            }
        }

        @Override
        public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_user_list, parent, false);
            return new MemberViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MemberViewHolder holder, final int position) {

            tr.brirovex.clubpera.manager.api.model.HobbyUserList mItem = mDataList.get(position);
            holder.tvName.setText(mItem.getRequest_name_surname());

            // An empty status hides the label and any other value is shown; both branches set
            // visibility because a recycled holder may still carry the last item's state.
            if (mItem.getIs_manager_status().contentEquals("")) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setText(mItem.getIs_manager_status());
                holder.tvStatus.setVisibility(View.VISIBLE);
            }

            // The same round photo with a white border of width 5 and a placeholder while loading,
            // as in the chat.
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(
                    new GlideCircleBorderTransform((float) 5, getApplicationContext().getResources().getColor(R.color.colorWhite)));

            Glide.with(m_activity)
                    .load(mItem.getUser_photo()) // image url
                    .centerInside()
                    .apply(options)
                    .placeholder(R.drawable.ic_profile_place_holder)
                    .into(holder.img);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    /**
     * Runs one member list load and reports "true" or "false" to onPostExecute.
     */
    class Connection extends AsyncTask<String, Void, String> {

        // New on every load, so repeated loads never duplicate members. Filled in the background
        // and handed to the adapter on the main thread.
        private final ArrayList<tr.brirovex.clubpera.manager.api.model.HobbyUserList> list = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {

            String response;

            // The user id, hobby id, language and fixed "A" are each Base64 encoded; this list
            // always uses the hobby group script.
            List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>("param1", tr.brirovex.clubpera.util.Base64.encode(BaseActivity.getPreferences().getUser().getId() + "")));
            params.add(new Pair<String, String>("param2", tr.brirovex.clubpera.util.Base64.encode(selectedHobbyId)));
            params.add(new Pair<String, String>("param3", tr.brirovex.clubpera.util.Base64.encode(BaseActivity.getPreferences().getLanguage())));
            params.add(new Pair<String, String>("param4", tr.brirovex.clubpera.util.Base64.encode("A")));
            response = App.post1(m_activity, params,
                    "https://backend.example/APP/mobil/hobby_groups/get_hobby_user_list.php");

            // Unlike the chat, the reply is XML and is not Base64 decoded as a whole; only the
            // text of its part1 element is.
            if (response == null || response.contentEquals("fail")) {
                return "false";
            }

            try {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Refuse DTDs so the response cannot pull in external entities
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // Parser does not support the feature
                }
                final DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                final Document document = documentBuilder.parse(new ByteArrayInputStream(response.getBytes()));
                final NodeList nl = document.getElementsByTagName("row");

                // part1 is read only when the document has at least one row element, and
                // App.getElement is given the whole document rather than the row.
                for (int i = 0; i < nl.getLength(); i++) {
                    // Records are separated by [##] and fields by [#]; the brackets are escaped
                    // because split takes a regex. The decoded text x[#]y[##]z gives two records,
                    // the first with fields x, y, "", "" and the second with z, "", "", "".
                    part1 = tr.brirovex.clubpera.util.Base64.decode(App.getElement(document, "part1")).split("\\[##\\]");
                }

                // Splitting empty text yields one empty string, so this check turns an empty part1
                // into an empty list that still counts as success.
                if (!part1[0].contentEquals("")) {
                    for (int i = 0; i < part1.length; i++) {

                        String _attr[] = part1[i].split("\\[#\\]");
                        tr.brirovex.clubpera.manager.api.model.HobbyUserList member = new tr.brirovex.clubpera.manager.api.model.HobbyUserList(
                                _attr.length > 0 ? _attr[0] : "",
                                _attr.length > 1 ? _attr[1] : "",
                                _attr.length > 2 ? _attr[2] : "",
                                _attr.length > 3 ? _attr[3] : "");
                        list.add(member);
                    }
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

            // On success the fresh list replaces the old one; on failure the members already shown
            // stay and a network warning appears.
            if (result.contentEquals("true")) {
                mDataList = list;
                myAdapter.notifyDataSetChanged();
            } else {
                Alerter.create(m_activity).setTitle(getString(R.string.s_warning)).setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning).setIconColorFilter(0).setDuration(4000).setBackgroundColorInt(App.getColor()).show();
            }
        }
    }
}
