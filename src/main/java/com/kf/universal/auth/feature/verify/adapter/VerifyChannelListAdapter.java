/*
 * Shows verification channels as a RecyclerView list where at most one row is checked, loading
 * icons through a Glide RequestManager tied to the constructor's Context. The adapter keeps its
 * own copy of the channel list and a selectedPosition index that binding, clicks and ID lookups
 * all read; -1 means no selection. updateChannels replaces the list and reselects by channel ID. A
 * row tap moves the selection, redraws the rows and reports the position and channel ID to the
 * listener.
 */
package com.kf.universal.auth.feature.verify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.pay.onecar.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyChannelListAdapter extends RecyclerView.Adapter {

    public RequestManager requestManager;
    public List<VerifyBean.ChannelBean> channels;
    public OnChannelSelectListener channelSelectListener;
    public int selectedPosition = -1;

    public VerifyChannelListAdapter(Context context) {
        this.channels = new ArrayList<>();
        this.requestManager = Glide.with(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_verify_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Walks the list to the selected index and returns that channel's ID. It returns 0 when
     * selectedPosition is -1 or past the end, for example 3 with only two channels.
     */
    public int getSelectedChannelId() {
        int channelId = 0;
        int i = 0;
        for (VerifyBean.ChannelBean channel : channels) {
            if (i == selectedPosition) {
                channelId = channel.channelID;
                break;
            }
            i++;
        }
        return channelId;
    }

    public void setChannelSelectListener(OnChannelSelectListener listener) {
        channelSelectListener = listener;
    }

    /**
     * Sets selectedPosition to the first channel whose ID matches. If no channel matches, the
     * previous selection stays as it was. It sends no notify, so callers must refresh the list
     * themselves.
     */
    public final void selectChannelById(int channelId) {
        int i = 0;
        for (VerifyBean.ChannelBean channel : channels) {
            if (channel.channelID == channelId) {
                selectedPosition = i;
                break;
            }
            i++;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so each checkbox shows as unselected.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void updateChannels(List<VerifyBean.ChannelBean> channels, int channelId) {
        // A null list is ignored, and the current channels and selection stay as they are.
        if (channels == null) {
            return;
        }
        this.channels.clear();
        this.channels.addAll(channels);
        // The selection is set before the notify so that the rebind draws the check on the
        // matching row.
        selectChannelById(channelId);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;
        public ImageView checkView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            checkView = itemView.findViewById(R.id.iv_checkbox);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            VerifyBean.ChannelBean channel = channels.get(position);
            nameView.setText(channel.channelName);
            requestManager.load(channel.icon).into(iconView);

            // Each bind sets the checkbox image in both cases, because a recycled view may still
            // show the previous row's check.
            checkView.setImageResource(position == selectedPosition ?
                    R.drawable.auth_btn_check_select : R.drawable.auth_btn_check_unselect);
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected does nothing, so the listener fires only
            // when the selection changes.
            if (selectedPosition == getAdapterPosition()) {
                return;
            }
            selectedPosition = getAdapterPosition();
            // Redraws all rows so the old row loses its check and the new row gains it.
            notifyDataSetChanged();
            if (channelSelectListener != null) {
                channelSelectListener.onChannelSelected(selectedPosition, getSelectedChannelId());
            }
        }
    }

    public interface OnChannelSelectListener {
        void onChannelSelected(int position, int channelId);
    }

}
