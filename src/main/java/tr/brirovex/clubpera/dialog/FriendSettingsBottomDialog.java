/*
 * Shows a friend's avatar, name and city in a bottom sheet and reports block toggles and remove
 * taps to a caller-supplied Callback. The caller sets the friend and callback through the setters,
 * and initScreen then fills the views and attaches the switch listener. Button clicks reach
 * onViewClicked through the generated binding class, and removing also closes the sheet.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.Friend;

public class FriendSettingsBottomDialog extends BaseBottomDialog {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.switchBlock)
    Switch switchBlock;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvName)
    TextView tvName;

    private Friend mFriend;
    private Callback mCallback;

    @Override
    public void initScreen() {
        // With no friend set, the views keep their layout defaults, but the switch listener is
        // still attached and will pass a null friend.
        if (mFriend != null) {
            // Crops the photo to a circle with a 5-pixel white border; the placeholder shows while
            // loading and if no image is loaded.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(
                    5.0F, getActivity().getResources().getColor(R.color.colorWhite)));
            Glide.with(getActivity()).load(mFriend.getPhoto()).centerInside().apply(requestOptions)
                    .placeholder(R.drawable.ic_profile_place_holder).into(ivAvatar);
            tvName.setText(mFriend.getUsername());

            tvCity.setText(mFriend.getCity());
        }

        // mFriend and mCallback are read when the switch changes, not when this runs, so a
        // callback set later is still used. Programmatic setChecked calls also fire this listener
        // whenever the state changes.
        switchBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallback != null) {
                    mCallback.onBlockFriend(mFriend, isChecked);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_dialog_friend_settings;
    }

    public void setFriend(Friend friend) {
        this.mFriend = friend;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @OnClick({R.id.llRemoveButton, R.id.bClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Remove notifies the callback and then dismisses; the dismiss runs even when no callback
        // is set.
        if (R.id.llRemoveButton == id) {
            if (mCallback != null) {
                mCallback.onRemoveFriendClicked(mFriend);
            }
            dismiss();
        } else if (R.id.bClose == id) {
            dismiss();
        }
    }

    public interface Callback {
        void onRemoveFriendClicked(Friend friend);
        void onBlockFriend(Friend friend, boolean isBlocking);
    }
}
