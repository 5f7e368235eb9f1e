/*
 * Shows chat messages as a list of rows. Each row holds a left bubble and a right bubble, and only
 * one is visible at a time, chosen by the message type. Receiver messages fill the left bubble and
 * sender messages fill the right one. Each bubble shows the text and a date formatted by
 * Time.getHumanReadableDate.
 */
package tr.brirovex.clubpera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.ChatMessage;
import tr.brirovex.clubpera.util.Time;

/**
 * Recycler view conversation adapter
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {

    /** Message list */
    private List <ChatMessage> mMessages;

    public ConversationListAdapter( List <ChatMessage> messages )
    {
        // May be null; getItemCount swaps a null list for an empty one.
        mMessages = messages;

    }

    @Override
    public void onBindViewHolder ( ConversationHolder holder, int position)
    {
        final ChatMessage message = mMessages.get( position );

        // Each branch shows its own bubble and hides the other, so a recycled holder never shows
        // both. A message whose type matches neither constant leaves the holder exactly as the
        // previous bind left it.
        if ( ChatMessage.TYPE_RECEIVER.equals( message.getType() ) ) {

            holder.llLeftMessage.setVisibility( View.VISIBLE );
            holder.tvLeft.setText( message.getText());
            // The raw date is passed together with the pattern "yyyy-MM-dd HH:mm:ss", so the
            // stored dates are expected in that layout.
            holder.tvLeftDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));

            holder.llRightMessage.setVisibility( View.GONE );
        }
        else if ( ChatMessage.TYPE_SENDER.equals( message.getType() ) ) {

            holder.llRightMessage.setVisibility( View.VISIBLE );
            holder.tvRight.setText(message.getText());
            holder.tvRightDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));

            holder.llLeftMessage.setVisibility( View.GONE );
        }
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no Context of its own.
        View itemView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_conversation_list, parent, false );
        return new ConversationHolder( itemView );
    }

    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, giving a count of 0. After that, the adapter
        // holds its own list rather than any list from the caller.
        if ( mMessages == null )
            mMessages = new ArrayList<>();

        return mMessages.size();
    }

    public static class ConversationHolder extends RecyclerView.ViewHolder {

        LinearLayout llLeftMessage;
        LinearLayout llRightMessage;
        TextView tvLeft;
        TextView tvLeftDate;
        TextView tvRightDate;
        TextView tvRight;

        public ConversationHolder(View itemView) {

            super(itemView);

            // The finds run only for a non-null view, so a null view leaves every field null.
            if ( itemView != null ) {
                llLeftMessage = itemView.findViewById( R.id.llLeftMessage );
                llRightMessage = itemView.findViewById( R.id.llRightMessage );
                tvLeft = itemView.findViewById( R.id.tvLeft );
                tvRight = itemView.findViewById( R.id.tvRight );
                tvLeftDate = itemView.findViewById( R.id.tvLeftDate );
                tvRightDate = itemView.findViewById( R.id.tvRightDate );
            }

        }
    }
}
