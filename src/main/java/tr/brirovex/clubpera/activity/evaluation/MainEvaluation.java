/*
 * Lists evaluation activities for the logged-in user and opens MainEvaUserListe for the one
 * tapped, passing its activity id. initScreen sets the title from the "name" extra, builds the
 * RecyclerView with an adapter over mDataList, shows the progress dialog and starts a single
 * Connection load. Connection posts the user id, language and a constant, and parses the XML
 * reply's part1 into EvaluationData entries. In onPostExecute it then refreshes the list or shows
 * a network warning. The load runs once from initScreen, not again on resume.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.EvaluationData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Base64;

public class MainEvaluation extends BaseActivity {

    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;

    /**
     * Replaced by a new list at the start of each Connection run and filled on the background
     * thread; the adapter is told of it only in onPostExecute.
     */
    ArrayList<EvaluationData> mDataList;
    rvAdapter myAdapter;

    LinearLayout layBack;
    MyTextView txtTitle;
    RecyclerView rvSettings;

    /**
     * Title text taken from the launching Intent; the load does not change it.
     */
    String name;

    /**
     * Entries split from the decoded part1 element, kept as a field between loads.
     */
    String[] part1;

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

        name = getIntent().getStringExtra("name");

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        mDataList = new ArrayList<>();

        layBack = findViewById(R.id.layBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvSettings = findViewById(R.id.rvSettings);

        txtTitle.setText(name);

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mUser = getPreferences().getUser();

        myAdapter = new rvAdapter();
        rvSettings.setAdapter(myAdapter);
        rvSettings.setLayoutManager(new LinearLayoutManager(this));
        rvSettings.setNestedScrollingEnabled(false);

        // The only load for this screen; coming back from MainEvaUserListe does not fetch again.
        pd.show();
        new Connection().execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_evaluation;
    }

    /**
     * Binds each EvaluationData to an item_evaluaion_data row showing its date and name; it reads
     * the mDataList field when binding, so the list Connection put there is the one shown.
     */
    class rvAdapter extends RecyclerView.Adapter<rvAdapter.EvaluationViewHolder> {
        public rvAdapter() {
        }

        @Override
        public EvaluationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_evaluaion_data, parent, false);
            return new EvaluationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final EvaluationViewHolder holder, final int position) {

            final EvaluationData data = mDataList.get(position);

            holder.tvDate.setText(data.getActivity_date());
            holder.tvName.setText(data.getActivity_name());

            // Only the activity id is passed, and MainEvaUserListe fetches that activity's members
            // and its title from the server itself.
            holder.layRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(m_activity, MainEvaUserListe.class)
                            .putExtra("activityId", data.getActivity_id())
                    );
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public class EvaluationViewHolder extends RecyclerView.ViewHolder {
            LinearLayout layRow;

            MyTextView tvDate;
            MyTextView tvName;

            public EvaluationViewHolder(View view) {
                super(view);
                layRow = view.findViewById(R.id.layRow);
                tvDate = view.findViewById(R.id.tvDate);
                tvName = view.findViewById(R.id.tvName);
            }
        }
    }

    /**
     * doInBackground does the network call and parsing, and onPostExecute does the UI work; they
     * share the "true"/"false" result, the part1 field and mDataList.
     */
    class Connection extends AsyncTask<String, Void, String> {
        Connection() {
        }

        protected String doInBackground(String... params) {
            mDataList = new ArrayList<>();

            List<Pair<String, String>> pairs = new ArrayList<>();
            // Every parameter is Base64-encoded before posting; the user id becomes a string by
            // concatenation first.
            pairs.add(new Pair<>("param1", Base64.encode(getPreferences().getUser().getId() + "")));
            pairs.add(new Pair<>("param2", Base64.encode(getPreferences().getLanguage())));
            pairs.add(new Pair<>("param3", Base64.encode("A")));

            String response = App.post1(m_activity, pairs, "https://api.example/app/mobil/evaluation/get_evaluation_activity_list.php");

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

                    // The body does not use i, so each row repeats the same lookup and only
                    // whether any row exists matters. With no row, part1 keeps its earlier value,
                    // or is still null on the first load, where part1[0] below throws and the
                    // catch returns "false".
                    for (int i = 0; i < nl.getLength(); i++) {
                        part1 = Base64.decode(App.getElement(doc, "part1")).split("\\[##\\]");
                    }

                    // An empty decoded part1 splits into one element holding "", which counts as
                    // zero entries: the list stays empty and the result is "true".
                    if (!part1[0].contentEquals("")) {
                        // Entries are separated by [##], their fields by [#]
                        for (int i = 0; i < part1.length; i++) {
                            String[] details;
                            details = part1[i].split("\\[#\\]");

                            // Example: "a[#]b" splits to [a, b], so the third value becomes "";
                            // fields after the third are dropped.
                            EvaluationData data = new EvaluationData(details.length > 0 ? details[0] : "",
                                    details.length > 1 ? details[1] : "",
                                    details.length > 2 ? details[2] : "");

                            mDataList.add(data);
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

            if (result.contentEquals("true")) {
                // mDataList already holds the new entries, so notifying the adapter is all it
                // takes to redraw.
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
