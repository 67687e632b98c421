/*
 * Grid of transitions; the tapped one is marked chosen and reported by its position (0 is "none").
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.TransitionBean;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty so the count is 0 before setTransitionBeans is called.
     */
    private List<TransitionBean> transitionBeans = new ArrayList<>();
    private onTransitionItemClick onTransitionItemClick;

    public interface onTransitionItemClick {
        void onTransitionClick(int position);
    }

    public TransitionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference. Taps write the isSelect flags straight into the
     * caller's beans. A null list is replaced by an empty one.
     */
    public void setTransitionBeans(ArrayList<TransitionBean> transitionBeans) {
        this.transitionBeans = transitionBeans == null ? new ArrayList<>() : transitionBeans;
        notifyDataSetChanged();
    }

    public void setOnTransitionItemClick(onTransitionItemClick onTransitionItemClick) {
        this.onTransitionItemClick = onTransitionItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TransitionBean bean = transitionBeans.get(position);
        // An icon of 0 leaves the image view as it is.
        if (bean.icon != 0) holder.icon.setImageResource(bean.icon);
        holder.name.setText(bean.name);
        // Colour and background are set in both states, so recycled holders take on the current
        // flag.
        holder.name.setTextColor(bean.isSelect ? 0xffffd200 : 0xffffffff);
        holder.icon.setBackgroundColor(bean.isSelect ? 0xffffd200 : 0);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) return;
            for (int i = 0; i < transitionBeans.size(); i++) {
                // After a tap, at most one bean is flagged. Example: a tap on 3 sets only bean 3.
                // A tap on 0 clears every flag, because 0 is shown unselected; the listener still
                // gets 0.
                transitionBeans.get(i).isSelect = i == p && p != 0;
            }
            // Rebinds all items so the old choice loses its highlight.
            notifyDataSetChanged();
            if (onTransitionItemClick != null) onTransitionItemClick.onTransitionClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return transitionBeans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.bridatix_menu_icon);
            name = itemView.findViewById(R.id.bridatix_menu_name);
        }
    }
}
