/*
 * Shows reference entries in a RecyclerView, each as a name with a circle-cropped logo, using a
 * grid or list row layout chosen once at construction. An entry's selected flag colors its name
 * with the accent color, otherwise black. Taps go back through the SelectRefId callback with the
 * entry's id and position; the adapter never changes the flags itself, so a new selection shows
 * only after the caller updates them and notifies the adapter.
 */
package com.mivalio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.kikidrop.customer.R;
import com.mivalio.models.ReferenceIdData;
import com.mivalio.utility.GlideUtil;

import java.util.ArrayList;

public class SelectReferenceIdAdapter extends RecyclerView.Adapter<SelectReferenceIdAdapter.ViewHolder> {

    private ArrayList<ReferenceIdData> referenceIdList;
    private SelectRefId selectRefId;
    private boolean isGrid;
    /**
     * Captured in onCreateViewHolder, which always runs before a holder is bound, so
     * onBindViewHolder can use it for colors.
     */
    private Context context;

    public SelectReferenceIdAdapter(ArrayList<ReferenceIdData> referenceIdList,
                                    SelectRefId selectRefId, boolean isGrid) {
        this.referenceIdList = referenceIdList;
        this.selectRefId = selectRefId;
        this.isGrid = isGrid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view;

        // The flag never changes after construction, so every row in one adapter uses the same
        // layout.
        if (isGrid) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_reference_id, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_reference_id, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tvRefIdName.setText(referenceIdList.get(holder.getAdapterPosition()).getRefName());

        if (referenceIdList.get(holder.getAdapterPosition()).isSelected()) {
            holder.tvRefIdName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvRefIdName.setTextColor(context.getResources().getColor(R.color.black));
        }

        new GlideUtil.GlideUtilBuilder(holder.ivRefIdLogo).setLoadItem(referenceIdList.get(holder.getAdapterPosition()).getRefLogo())
                .setTransformation(new CircleCrop()).build();



        // The position is read when the tap happens rather than captured at bind time, so it
        // follows the row if items move afterward.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRefId.selectReferenceId(referenceIdList.get(holder.getAdapterPosition()).getRefId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return referenceIdList.size();
    }

    /**
     * Implemented by the host screen to react to a tapped entry.
     */
    public interface SelectRefId {
        void selectReferenceId(String refId,int position);
    }


    /**
     * Looks up the name and logo views once per row so rebinding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRefIdName;
        private ImageView ivRefIdLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            tvRefIdName = itemView.findViewById(R.id.tvRefIdName);
            ivRefIdLogo = itemView.findViewById(R.id.ivRefIdLogo);
        }
    }


}
