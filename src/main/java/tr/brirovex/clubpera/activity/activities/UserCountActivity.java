/*
 * Lets the user pick an option from a server-sent list, collect names and phone numbers of other
 * people, accept an agreement and then submit an activity request. initScreen wires the views and
 * starts getCountData, whose reply fills countChoices for the popup in showCountChoices. A pick
 * stores its index in station and either submits at once or opens a one-entry or many-entry form.
 * The form buttons build otherUser, and once enough entries are in, dialogShowData fetches
 * agreement HTML that sozlesme1 shows. Accepting it calls sendActivityRequest, which shows the
 * server's message and closes the screen three seconds later.
 */
package tr.brirovex.clubpera.activity.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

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
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetActivityContact;
import tr.brirovex.clubpera.manager.api.response.GetCountData;
import tr.brirovex.clubpera.manager.api.response.activities.SendActivitiesResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class UserCountActivity extends BaseActivity {
    /**
     * Read as string extras in initScreen; the type value "0" is the only one that opens an entry
     * form after a pick, and any other value submits straight away.
     */
    public static final String EXTRA_TYPE_NUMBER = "extra.TypeNumber";
    public static final String EXTRA_ID = "extra.Id";
    private User mUser;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.tvCount)
    MyTextView tvCount;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.editName1)
    EditText editName1;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.layData)
    LinearLayout layData;
    @BindView(R.id.layData1)
    LinearLayout layData1;
    @BindView(R.id.tvCountInfo)
    MyTextView tvCountInfo;
    @BindView(R.id.tvCountInfo1)
    MyTextView tvCountInfo1;
    @BindView(R.id.etPhone)
    EditText editPhone;
    @BindView(R.id.etPhone1)
    EditText editPhone1;
    /**
     * Popup labels split from part1 of the count reply; stays null until that reply arrives, and
     * each label's index becomes station when picked.
     */
    String[] countChoices;
    String[] userStation;

    private String mPhone;
    private String values = "0";
    private Activity m_activity;
    private TransparentProgressDialog pd;
    String stationData = null;
    /**
     * station holds the picked popup index as a decimal string, otherUser the accumulated entries,
     * and sozlesme the agreement HTML shown in sozlesme1.
     */
    String sozlesme, id, station, otherUser, typeNumber;
    /**
     * Number of entries accepted since the last popup pick; the many-entry button compares it with
     * station to decide when the list is complete.
     */
    int dongu = 0;
    /**
     * Approval state kept across agreement dialogs, so a dialog opened after an earlier acceptance
     * starts in the accepted state.
     */
    String mOnay = "0";

    @Override
    public void initScreen() {
        // Font
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        Intent intent = getIntent();
        // Colouring the status bar needs API 21; older devices keep the theme's default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        // Shared by every request here: shown before each call and dismissed in each callback, so
        // one spinner covers whichever call is running.
        pd = new TransparentProgressDialog(m_activity, "", true);
        typeNumber = intent.getStringExtra(EXTRA_TYPE_NUMBER);
        id = intent.getStringExtra(EXTRA_ID);
        // Both phone fields share one watcher instance, which is fine because each edit's before
        // and after callbacks run back to back.
        editPhone.addTextChangedListener(mPhoneWatcher);
        editPhone1.addTextChangedListener(mPhoneWatcher);
        mUser = getPreferences().getUser();
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the count list has arrived there is nothing to pick from.
                if (countChoices != null) {
                    showCountChoices();
                }
            }
        });

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The spinner is shown before the count request starts and is dismissed in either of its
        // callbacks.
        pd.show();
        getCountData();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One-entry form: a single name and phone pair replaces otherUser outright and
                // goes straight to the agreement step.
                if (!editName1.getText().toString().contentEquals("") &&
                        !editPhone1.getText().toString().contentEquals("")) {
                    // Joins name and phone with the literal text \[#], backslash included; in
                    // getCountData the same Java literal is a regex whose backslash only escapes
                    // the bracket.
                    otherUser = editName1.getText().toString() + "\\[#]" + editPhone1.getText().toString();
                    dongu++;
                    editName1.setText("");
                    editPhone1.setText("");
                    layData1.setVisibility(View.GONE);
                    layData.setVisibility(View.GONE);
                    pd.show();
                    dialogShowData();
                } else {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.s_info_empty))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The heading shows the number of the next person on the assumption this entry is
                // accepted: with dongu 0 it shows 2.
                int toplam = dongu + 2;
                tvCountInfo.setText(getString(R.string.person1) + " " + toplam + getString(R.string.person2));
                // station must already be set by a popup pick, because Integer.valueOf needs a
                // number. With station "3" the limit is 2: taps at dongu 0 and 1 only add entries,
                // and the tap at dongu 2 adds the last one and moves on.
                if (dongu != Integer.valueOf(station) - 1) {
                    // The first entry starts otherUser afresh, so text left from an earlier pick
                    // is dropped; later entries are appended after a comma.
                    if (dongu == 0) {
                        if (!editName.getText().toString().contentEquals("") &&
                                !editPhone.getText().toString().contentEquals("")) {
                            otherUser = editName.getText().toString() + "\\[#]" + editPhone.getText().toString();
                            dongu++;
                            editName.setText("");
                            editPhone.setText("");
                        } else {
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(getString(R.string.s_info_empty))
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                    } else {
                        if (!editName.getText().toString().contentEquals("") &&
                                !editPhone.getText().toString().contentEquals("")) {
                            otherUser += "," + editName.getText().toString() + "\\[#]" + editPhone.getText().toString();
                            editName.setText("");
                            editPhone.setText("");
                            dongu++;
                        } else {
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(getString(R.string.s_info_empty))
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                    }
                } else {
                    // Final entry: both forms are hidden so no further entries can be added while
                    // the agreement is fetched.
                    if (!editName.getText().toString().contentEquals("") &&
                            !editPhone.getText().toString().contentEquals("")) {
                        otherUser += "," + editName.getText().toString() + "\\[#]" + editPhone.getText().toString();
                        editName.setText("");
                        editPhone.setText("");
                        dongu++;
                        layData.setVisibility(View.GONE);
                        layData1.setVisibility(View.GONE);
                        pd.show();
                        dialogShowData();
                    } else {
                        Alerter.create(m_activity)
                                .setTitle(getString(R.string.s_warning))
                                .setText(getString(R.string.s_info_empty))
                                .setIcon(R.drawable.status_warning)
                                .setIconColorFilter(0)
                                .setDuration(4000)
                                .setBackgroundColorInt(App.getColor())
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Requests the agreement text with the same Base64-encoded user id, language and fixed type
     * "A" used by the count request, then hands the HTML to sozlesme1.
     */
    private void dialogShowData() {
        String userId = "";
        // With no stored user the id is sent as an empty string rather than skipping the call.
        if (mUser != null) {
            userId = mUser.getIdInBase64();
        }
        String type = Base64.encode("A");
        String language = Base64.encode(getPreferences().getLanguage());
        if (getApp() != null) {
            getApp().getApiEndpoint().createContactRequest(userId, language, type)
                    .enqueue(new Callback<GetActivityContact>() {
                        @Override
                        public void onResponse(Call<GetActivityContact> call, Response<GetActivityContact> response) {
                            if (response.body() == null) {
                                // A reply without a body, such as an HTTP error, is handled by the
                                // same path as a network failure.
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            if (pd != null) {
                                pd.dismiss();
                            }
                            sozlesme = response.body().getPart1();
                            sozlesme1();
                        }

                        @Override
                        public void onFailure(Call<GetActivityContact> call, Throwable t) {
                            if (pd != null) {
                                pd.dismiss();
                            }
                            Alerter.create(m_activity)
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
    }

    /**
     * Shows the agreement HTML in a dialog that cannot be dismissed by tapping outside it; only
     * the approval image closes it.
     */
    private void sozlesme1() {
        final Dialog dialogSozlesme = new Dialog(getContext());
        dialogSozlesme.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSozlesme.setContentView(R.layout.dialog_sozlesme);
        dialogSozlesme.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSozlesme.setCanceledOnTouchOutside(false);

        final ImageView imgOnay = dialogSozlesme.findViewById(R.id.onay);
        WebView myWeb = dialogSozlesme.findViewById(R.id.myWeb);
        imgOnay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // From "0" a tap marks acceptance and submits; from "1" it clears the mark and
                // closes the dialog without submitting, so the user has to start the flow again.
                if (mOnay.contentEquals("0")) {
                    mOnay = "1";
                    imgOnay.setImageResource(R.drawable.oval1);
                    dialogSozlesme.dismiss();
                    pd.show();
                    sendActivityRequest();
                } else {
                    mOnay = "0";
                    imgOnay.setImageResource(R.drawable.oval);
                    dialogSozlesme.dismiss();
                }
            }
        });

        myWeb.getSettings().setJavaScriptEnabled(true);
        myWeb.setBackgroundColor(Color.TRANSPARENT);

        // The HTML is loaded from the string in sozlesme with empty base and history URLs, so the
        // page has no site of its own to resolve relative links against.
        myWeb.loadDataWithBaseURL("", sozlesme, "text/html", "UTF-8", "");

        dialogSozlesme.show();
    }

    private TextWatcher mPhoneWatcher = new TextWatcher() {
        // Length before the current edit, used to act only when text grows so deleting characters
        // never adds punctuation.
        int lengthBefore = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lengthBefore = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Trace of typing 05321234567: the first digit gives "(0"; the fifth digit makes
            // length 6, ")" goes in before it, and that insert re-enters this method at length 7
            // to add a space, giving "(0532) 1". Typing up to "(0532) 123" and then 4 reaches
            // length 11 and gives "(0532) 123-4". Pasting several characters at once can skip
            // these lengths.
            if (lengthBefore < editable.length()) {
                if (editable.length() == 1)
                    editable.insert(0, "(");
                if (editable.length() == 6)
                    editable.insert(5, ")");
                if (editable.length() == 7)
                    editable.insert(6, " ");
                if (editable.length() == 11)
                    editable.insert(10, "-");
            }
        }
    };

    private String getClearPhone(String s) {
        String[] first = s.split("\\(");
        String[] second = first[1].split("\\)");
        String clear = "" + second[0];
        String last = second[1];
        String[] three = last.trim().split("-");
        clear = clear + three[0];
        clear = clear + three[1];

        Logger.L("Clear Phone: " + clear);
        return clear;
    }

    /**
     * Loads the popup labels and station list; the "[#]" separator is split with an escaped
     * bracket so it matches literally.
     */
    private void getCountData() {
        String userId = "";
        if (mUser != null) {
            userId = mUser.getIdInBase64();
        }
        String type = Base64.encode("A");
        String language = Base64.encode(getPreferences().getLanguage());

        if (getApp() != null) {
            getApp().getApiEndpoint().createCountRequest(userId, type, language)
                    .enqueue(new Callback<GetCountData>() {
                        @Override
                        public void onResponse(Call<GetCountData> call, Response<GetCountData> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            String part1 = response.body().getPart1();
                            // A part1 of "a[#]b[#]c" yields three labels with action ids 0, 1 and
                            // 2 in the popup.
                            countChoices = part1.split("\\[#]");
                            String part4 = response.body().getPart4();
                            userStation = part4.split("\\[#]");
                            // The spinner is only dismissed after both arrays are set, keeping the
                            // popup unreachable through the overlay until then.
                            if (pd != null) {
                                pd.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetCountData> call, Throwable t) {
                            if (pd != null) {
                                pd.dismiss();
                            }
                            Alerter.create(m_activity)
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
    }

    /**
     * Opens the many-entry form and resets its heading to person 1 for a fresh list.
     */
    private void userDataInfo() {
        layData.setVisibility(View.VISIBLE);
        tvCountInfo.setText(getString(R.string.person1) + " " + 1 + getString(R.string.person2));
        ArrayAdapter<String> spinnerArrayAdaptere = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, userStation);
        spinnerArrayAdaptere.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Opens the one-entry form and hides the many-entry one, so only one form is visible after a
     * pick.
     */
    private void userDataInfo1() {
        layData.setVisibility(View.GONE);
        layData1.setVisibility(View.VISIBLE);
        tvCountInfo.setText(getString(R.string.person1) + " " + 1 + getString(R.string.person2));
    }

    /**
     * Sends every field Base64-encoded; otherUser, station and stationData are whatever the
     * earlier steps left in them.
     */
    private void sendActivityRequest() {
        String userId = Base64.encode("" + getPreferences().getUser().getId());
        String actId = Base64.encode(id);
        String language = Base64.encode(getPreferences().getLanguage());
        String type = Base64.encode("A");
        String encodedOtherUser = Base64.encode(otherUser);
        String encodedStation = Base64.encode(station);
        String stationsData = Base64.encode(stationData);


        getApp().getApiEndpoint().createSendActivityRequest(userId, actId, language, type, encodedOtherUser, encodedStation, stationsData)
                .enqueue(new Callback<SendActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<SendActivitiesResponse> call, Response<SendActivitiesResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // Success and refusal differ only in title and icon; both show the
                        // server's part2 text.
                        if (response.body().isSuccess()) {
                            Logger.L("PART2: " + response.body().getPart2());
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_successful))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_success)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        } else {
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                        // Closes the screen three seconds after any reply with a body, successful
                        // or not, leaving the alert time to show; after a network failure the
                        // screen stays open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Logger.L("Checking id with delay");
                                finish();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onFailure(Call<SendActivitiesResponse> call, Throwable t) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        Alerter.create(m_activity)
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

    /**
     * Builds the popup from countChoices, so the count data must have loaded before tvCount is
     * tapped; tvCount's click checks that.
     */
    private void showCountChoices() {
        // Items get their list index as action id, which the click handler turns into station.
        QuickAction quickAction = new QuickAction(m_activity, LinearLayout.VERTICAL);
        quickAction.setDividerColor(ContextCompat.getColor(m_activity, R.color.colorBlack));
        quickAction.setEnabledDivider(true);
        quickAction.setAnimStyle(QuickAction.Animation.REFLECT);

        for (int x = 0; x < countChoices.length; x++) {
            ActionItem item = new ActionItem(x, countChoices[x]);
            item.setSticky(false);
            quickAction.addActionItem(item);
        }

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {
                tvCount.setText(item.getTitle());
                station = String.valueOf(item.getActionId());
                // A new pick starts the entries again from the first person, as the form shows.
                dongu = 0;
                // typeNumber "0" splits by index: 0 submits with no form, 1 opens the one-entry
                // form and any higher index opens the many-entry form.
                if (typeNumber.contentEquals("0")) {
                    if (station.contentEquals("0")) {
                        sendActivityRequest();
                    } else if (station.contentEquals("1")) {
                        userDataInfo1();
                    } else {
                        userDataInfo();
                    }
                } else {
                    // Any other type submits immediately and keeps the many-entry form hidden.
                    sendActivityRequest();
                    layData.setVisibility(View.GONE);
                }
            }
        });

        quickAction.show(tvCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_count;
    }


}
