package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.commercialization.adn.FuseAdManager;

import java.util.List;

/**
 * A chat room's messages, with the room's native ad in the row after the first message.
 */
public class ChatDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_AD = 1;
    public final Context mContext;
    private final List<String> messages;

    public ChatDetailAdapter(Context context, List<String> messages) {
        this.mContext = context;
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 1 ? TYPE_AD : TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder(new FrameLayout(mContext));
        }
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            FuseAdManager.getInstance().showNativeADChatRoom((Activity) mContext, ((AdViewHolder) holder).patchAdContainer,
                    new ChatDetailAdListener(holder, this));
        } else {
            ((TextView) holder.itemView).setText(messages.get(position > 1 ? position - 1 : position));
        }
    }

    /** The row of the room's native ad. */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout patchAdContainer;

        AdViewHolder(FrameLayout itemView) {
            super(itemView);
            patchAdContainer = itemView;
        }
    }
}
