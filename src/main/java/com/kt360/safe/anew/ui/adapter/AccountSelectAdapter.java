/*
 * Shows a list of user accounts as rows of avatar, name, org name and first role, and reports a
 * tapped row to a listener. setUserList fills the adapter's own copy of the users.
 * onBindViewHolder reads from that copy and shows a placeholder for empty text. Each row's click
 * handler passes its position and user to whichever listener is set when the click happens.
 */
package com.kt360.safe.anew.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.User;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectAdapter extends RecyclerView.Adapter<AccountSelectAdapter.ViewHolder> {
    /**
     * The adapter's own list, filled by copying in setUserList rather than by keeping the caller's
     * list; it starts empty, so getItemCount is 0 until then.
     */
    private List<User> userList = new ArrayList<>();
    private String userCode;

    /**
     * Clears and refills the list in place; a null userList fails in addAll after the old entries
     * are already gone.
     */
    public void setUserList(List<User> userList,String userCode) {
        this.userList.clear();
        this.userList.addAll(userList);
        this.userCode = userCode;
    }
    @Override
    public AccountSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountSelectAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_select_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final User u = userList.get(position);
        if (!TextUtils.isEmpty(u.getUserName())) {
            holder.tvName.setText(u.getUserName());
        }else {
            holder.tvName.setText("未知");
        }
        if (!TextUtils.isEmpty(u.getOrgName())) {
            holder.tvSchool.setText(u.getOrgName());
        }else {
            holder.tvSchool.setText("未知");
        }
        // Only the part before the first comma is shown, e.g. "A,B" shows "A"; an empty role
        // string, or one starting with a comma, gives an empty first part and shows the
        // placeholder.
        if (!TextUtils.isEmpty(u.getRoleName().split(",")[0])) {
            holder.tvRoleName.setText(u.getRoleName().split(",")[0]);
        }else {
            holder.tvRoleName.setText("未知");
        }
        // The avatar path is appended to Constants.BUSINESS_URL, and the application context is
        // passed rather than the row's own context.
        ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(), Constants.BUSINESS_URL + u.getHeadPhoto(), holder.headPhoto);

        // A new listener is set on every bind, replacing the one from this recycled row's previous
        // item; the listener field is read only at click time, so setting it after binding still
        // takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, u);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.head_photo)
        ImageView headPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called; while null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, User datas);
    }
}
