/*
 * Lists the user's notifications and lets them be refreshed by swipe, removed in an edit mode, or
 * opened into a related screen. initScreen resets the launcher badge, attaches the adapter to a
 * list that is later refilled in place, and fetches the list behind a progress spinner. Removal
 * and reload share that spinner: onRemoveClick shows it, the remove request leads into a reload,
 * and the reload's callbacks dismiss it. The refresh gesture uses the same fetch, whose callbacks
 * also stop the swipe indicator.
 */
package tr.brirovex.clubpera.activity.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.PushMessagingService;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.activities.MainActivitieDetail;
import tr.brirovex.clubpera.activity.evaluation.FeedbackMember;
import tr.brirovex.clubpera.activity.evaluation.MainEvaUserListe;
import tr.brirovex.clubpera.adapter.NotificationListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.Notification;
import tr.brirovex.clubpera.manager.api.response.notifications.GetNotificationsResponse;
import tr.brirovex.clubpera.manager.api.response.notifications.RemoveNotificationResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class NotificationsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    //Members
    private List<Notification> mNotificationList;
    /**
     * Holds the edit mode toggled from bEdit and reports removals and taps through mCallback.
     */
    private NotificationListAdapter mNotificationListAdapter;

    //Views
    @BindView(R.id.lvNotifications) ListView lvNotifications;
    @BindView(R.id.layBack) LinearLayout ibBack;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.bEdit) Button bEdit;
    private Activity m_activity;
    private TransparentProgressDialog pd;

    //*** Activity LifeCycle and Initialize ***//

    public NotificationsActivity() {

    }


    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        // The assignment sets the static badgeCount to 0 and passes that 0 to ShortcutBadger,
        // clearing the launcher icon count when this screen is set up.
        ShortcutBadger.applyCount(getApplicationContext(), PushMessagingService.badgeCount = 0);

        bEdit.setOnClickListener(this);

        mNotificationList = new ArrayList<>();
        mNotificationListAdapter = new NotificationListAdapter(NotificationsActivity.this, mNotificationList);
        // mCallback is a field initialised at construction, so it is already non-null when handed
        // to the adapter here.
        mNotificationListAdapter.setCallback(mCallback);
        lvNotifications.setAdapter(mNotificationListAdapter);

        ibBack.setOnClickListener(NotificationsActivity.this);
        swipeRefresh.setOnRefreshListener(NotificationsActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendGetNotificationsRequest();
    }
    //*** Interfaces Implementation ***//

    @Override
    public void onClick(View view) {
        // Views are compared by identity, since this one listener is registered on both the back
        // layout and the edit button.
        if (ibBack == view) {
            finish();
        } else if (bEdit == view) {
            // Toggles edit mode; notifyDataSetChanged redraws the rows so they pick up the new
            // mode, and the button text switches between the edit and OK strings to match.
            if (mNotificationListAdapter.isEditMode()) {
                mNotificationListAdapter.enableEditMode(false);
                mNotificationListAdapter.notifyDataSetChanged();
                bEdit.setText(getString(R.string.s_edit));
            } else {
                bEdit.setText(getString(R.string.s_ok));
                mNotificationListAdapter.enableEditMode(true);
                mNotificationListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        sendGetNotificationsRequest();
    }

    //*** Server Request/Response ***//

    private void sendGetNotificationsRequest() {
        String b64userId = Base64.encode(getPreferences().getUser().getId());
        // The type literal and the language pass through Base64.encode like the user id; the
        // literal is sent as given.
        String b64type = Base64.encode("A");
        String b64lang = Base64.encode(getPreferences().getLanguage());

        getApp().getApiEndpoint().createGetNotificationsRequest(b64userId, b64type, b64lang).enqueue(new Callback<GetNotificationsResponse>() {

            @Override
            public void onResponse(Call<GetNotificationsResponse> call, Response<GetNotificationsResponse> response) {
                // A bodiless reply is handed to onFailure as an HttpException, which stops
                // refreshing, dismisses the spinner and hides the list.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The adapter's list is cleared and refilled in place so the adapter keeps the
                // same instance.
                mNotificationList.clear();
                mNotificationList.addAll(response.body().getNotificationList());
                mNotificationListAdapter.notifyDataSetChanged();
                // Made visible again here because a previous failed fetch sets it to GONE.
                lvNotifications.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                if (pd != null) pd.dismiss();
            }

            @Override
            public void onFailure(Call<GetNotificationsResponse> call, Throwable t) {
                Logger.L("FAIL: " + t.getMessage());
                swipeRefresh.setRefreshing(false);
                if (pd != null) pd.dismiss();
                // On failure the list is hidden rather than left showing older data.
                lvNotifications.setVisibility(View.GONE);
            }
        });
    }

    private void sendRemoveNotificationRequest(String notificationId) {
        // The user id comes from getIdInBase64 here, while the notification id and language go
        // through Base64.encode.
        String b64userId = getPreferences().getUser().getIdInBase64();
        String b64notificationId = Base64.encode(notificationId);
        String b64lang = Base64.encode(getPreferences().getLanguage());

        getApp().getApiEndpoint().createRemoveNotificationRequest(b64userId, b64notificationId, b64lang).enqueue(new Callback<RemoveNotificationResponse>() {

            @Override
            public void onResponse(Call<RemoveNotificationResponse> call, Response<RemoveNotificationResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The spinner opened in onRemoveClick stays up until this reload answers, or is
                // dismissed here when the server refuses the removal.
                if (response.body().isSuccess()) {
                    sendGetNotificationsRequest(); // zaten spinner başladı
                } else if (pd != null) pd.dismiss();
            }

            @Override
            public void onFailure(Call<RemoveNotificationResponse> call, Throwable t) {
                // A failed or bodiless removal still reloads the list, so the screen follows
                // whatever the server now holds and the reload's callbacks close the spinner.
                sendGetNotificationsRequest(); // zaten spinner başladı
            }
        });
    }

    //*** Class Methods ***//

    public int getLayoutId() {
        return R.layout.activity_notifications;
    }

    //*** Helpers and Listeners ***//

    private NotificationListAdapter.Callback mCallback = new NotificationListAdapter.Callback() {
        @Override
        public void onRemoveClick(Notification notification) {
            // The spinner stays up through the removal and the reload that follows; it is not
            // dismissed here.
            pd.show();
            sendRemoveNotificationRequest(notification.getNotification_id());
        }

        @Override
        public void onIntent(Notification notification) {
            // The notification type picks the destination: "1" opens the activity detail, "2" the
            // evaluation user list, "3" member feedback; any other type does nothing.
            if (notification.getNotification_type().contentEquals("1")) {
                Intent intent = new Intent(NotificationsActivity.this, MainActivitieDetail.class);
                intent.putExtra("extra.Id", notification.getActivity_id());
                // The detail screen gets the activity id under extra.Id and "0" under extra.Where.
                intent.putExtra("extra.Where", "0");
                startActivity(intent);
            } else if (notification.getNotification_type().contentEquals("2")) {
                startActivity(new Intent(m_activity, MainEvaUserListe.class)
                        .putExtra("activityId", notification.getActivity_id()));
            } else if (notification.getNotification_type().contentEquals("3")) {
                // Member id, name and photo are all sent as "0", together with requestType "1".
                startActivity(new Intent(m_activity, FeedbackMember.class)
                        .putExtra("activityId", notification.getActivity_id())
                        .putExtra("memberId", "0")
                        .putExtra("memberName", "0")
                        .putExtra("memberPhoto", "0")
                        .putExtra("requestType", "1"));
            }
        }
    };

}
