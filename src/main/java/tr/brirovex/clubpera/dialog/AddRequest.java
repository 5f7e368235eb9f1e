/*
 * Shows one Friend's avatar, username and city in a bottom sheet and passes that Friend to the
 * caller's Callback when add friend is tapped. Both buttons close the sheet; close does nothing
 * else. The friend and the callback are only stored by their setters and are read later, when the
 * screen is set up and when a button is clicked.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.Friend;

/**
 * Bottom sheet for one person found by the search, with an add-friend action. Call setFriend and
 * setCallback before it is shown.
 */
public class AddRequest extends BaseBottomDialog {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvName)
    TextView tvName;

    private Friend mFriend;
    private Callback mCallback;

    @Override
    public void initScreen() {
        // Without a friend the views keep their layout defaults, so the sheet does not fail on a
        // null friend.
        if (mFriend != null) {
            // White circular border 5 pixels wide around the avatar photo, as in the lists.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(
                    5.0F, getActivity().getResources().getColor(R.color.colorWhite)));
            // Glide shows the placeholder while the photo loads, and applies the border transform
            // to the loaded photo before it is shown.
            Glide.with(getActivity()).load(mFriend.getPhoto()).centerInside().apply(requestOptions)
                    .placeholder(R.drawable.ic_profile_place_holder).into(ivAvatar);
            tvName.setText(mFriend.getUsername());
            tvCity.setText(mFriend.getCity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_dialog_add_request;
    }

    public void setFriend(Friend friend) {
        this.mFriend = friend;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @OnClick({R.id.bAddFriend, R.id.bClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (R.id.bAddFriend == id) {
            if (mCallback != null) {
                // Without a callback the add button only closes the sheet. With one, the callback
                // runs before the sheet is dismissed.
                mCallback.onAddFriendClicked(mFriend);
            }
            dismiss();
        } else if (R.id.bClose == id) {
            dismiss();
        }
    }

    /**
     * Receives the Friend shown in the sheet, which is null if setFriend was never called.
     */
    public interface Callback {
        void onAddFriendClicked(Friend friend);
    }
}
