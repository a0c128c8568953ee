package com.example.ninerecovery.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list the screen keeps and fills itself; each row is the layout getLayoutId
 * names, filled by onBind. After a change the screen calls notifyDataSetChanged.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<T> mList;
    private OnItemClickListener mOnItemClickListener;

    public BaseRVAdapter(Context context, List<T> list) {
        mContext = context;
        // The list is held by reference, not copied. The screen's later changes show after
        // notifyDataSetChanged, and getItemCount reads the size live.
        mList = list;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    /**
     * One listener at a time. Rows already bound get it only when they are bound again.
     */
    public void addItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Set before onBind, so a listener that onBind puts on the row itself takes over.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the position from this bind. After items move it stays stale until
                    // the row is bound again.
                    mOnItemClickListener.itemSelect(position);
                }
            });
        }
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void itemSelect(int position);
    }
}
