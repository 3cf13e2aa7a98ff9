/*
 * Shows a titled list of members, each row with a nickname, an account line built from the
 * member's jid, and a rounded head image. onCreate sets up Universal Image Loader display options
 * and initializes the shared loader, reads the "ID" and "NAME" intent extras, and attaches
 * MemberListAdapter. The adapter reads every row from mList. The back layout finishes the
 * activity.
 */
package com.kt360.safe.notify;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class NotifyMemberActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleTextView;
    private ListView mListView;
    private List<StudyRouster> mList = new ArrayList<StudyRouster>();
    private MemberListAdapter mAdapter;
    private String mJid;
    private String mName;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notify_member);
        //将dp转化为px，用于控制图片角度
        cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, this.getResources().getDisplayMetrics());
        //建立默认的ImageLoader配置参数
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        //建立默认的DisplayImageOption配置参数
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.head_boy_circle)
                .showImageForEmptyUri(R.drawable.head_boy_circle)
                .showImageOnFail(R.drawable.head_boy_circle)
                .cacheInMemory()
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(cornerPix))
                .build();
        // The shared ImageLoader singleton must be initialized before any displayImage call in the
        // adapter.
        ImageLoader.getInstance().init(config);
        mJid = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("NAME");
        mListView = (ListView) findViewById(R.id.listview);
        mTitleTextView = (TextView) findViewById(R.id.content_info);
        // The title is the member name followed by the member-list suffix, so a missing "NAME"
        // extra shows as "null".
        mTitleTextView.setText(mName + getResources().getString(R.string.member_list));
        findViewById(R.id.left_back_layout).setOnClickListener(this);
        mAdapter = new MemberListAdapter(this);
        mListView.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_layout:
                NotifyMemberActivity.this.finish();
                break;
            default:
                break;
        }
    }

    //成员UIL加载设置
    public DisplayImageOptions options;
    private int cornerPix;

    /**
     * Row count and content come directly from mList.
     */
    private class MemberListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MemberListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when none is recycled, and its holder is stored in the
            // tag for later reuse.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_chat_child_item, null);
                holder = new ViewHolder();
                holder.head = (ImageView) convertView.findViewById(R.id.head_photo);
                holder.name = (TextView) convertView.findViewById(R.id.nick);
                holder.signature = (TextView) convertView.findViewById(R.id.signature);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StudyRouster user = mList.get(position);
            if (user != null) {
                holder.name.setText(user.getNickName());
                // The second line reads the localized "account" label, a colon and the member's
                // jid.
                holder.signature.setText(getResources().getString(R.string.account) + ":" + user.getJid());
                //设置头像
                if (user.getHeadUrl().length() > 0) {
                    ImageLoader.getInstance().displayImage(user.getHeadUrl(), holder.head, options);
                } else {
                    Utils.setHeadPhoto(NotifyMemberActivity.this, user, holder.head, cornerPix);
                }
            }
            return convertView;
        }
    }

    /**
     * Caches the row's views so getView avoids repeated findViewById calls on recycled rows.
     */
    public final class ViewHolder {
        public ImageView head;
        public TextView name;
        public TextView signature;
        public Button addButton;
    }
}
