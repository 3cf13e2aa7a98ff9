/*
 * Lets the user pick one member of a cluster passed in the "cluster" extra. Members are loaded by
 * GetClusterMemberList, which hands the list back through onReslut; pull-to-refresh reruns the
 * same load, and both load paths need a cluster with a non-empty id. Tapping a row returns that
 * member under "rouster" with result code 99 and finishes. When started with "from" equal to 1,
 * jids in the "jids" extra count as already chosen and come back as null.
 */
package com.kt360.safe.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.asynctask.GetClusterMemberList;
import com.kt360.safe.asynctask.ImageAsy;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.ViewHolder;
import com.kt360.safe.view.RTPullListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CMemberSelectActivity extends BaseActivity implements GetClusterMemberList.ClusterMemberEvent{


    @ViewInject(R.id.listview)
    ListView mListView;
    private GroupMemberAdapter mAdapter;
    /**
     * Replaced wholesale by onReslut; the adapter reads this field on each call, so
     * notifyDataSetChanged shows the new list.
     */
    private List<StudyRouster> mList = new ArrayList<StudyRouster>();
    private RTPullListView mRefreshableView;
    private ImageAsy mAsy;
    private StudyCluster mCluster;
    private int cornerPix;
    private DisplayImageOptions options;
    @ViewInject(R.id.button_add)
    ImageView mAddButton;
    private PopupWindow mPopWindow;
    private String login;
    /**
     * 1 means the caller supplied already chosen jids; any other value leaves jids empty.
     */
    private int from = 0;
    private ArrayList<String> jids = new ArrayList<String>();
    
    private RTPullListView.RefreshListener refreshLister = new RTPullListView.RefreshListener() {

        @Override
        public void onRefresh(RTPullListView refreshableView) {
            if(mCluster!= null && mCluster.getId()!=null && mCluster.getId().length()>0){
                GetClusterMemberList asy = new GetClusterMemberList(CMemberSelectActivity.this);
                asy.asyExcue(mCluster,CMemberSelectActivity.this);
            }
        }
    };
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头
        setContentView(R.layout.activity_cluster_member);
        // Fills the @ViewInject fields and binds the @OnClick methods, so it needs the layout set
        // above.
        ViewUtils.inject(this);
        // 23 dp converted to pixels for the current screen, e.g. 46 px at density 2.0, used as the
        // corner radius of head images.
        cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, getResources()
                .getDisplayMetrics());
        // The same default head is shown while loading, for an empty URL and on failure.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.head_boy_circle)
                .showImageForEmptyUri(R.drawable.head_boy_circle)
                .showImageOnFail(R.drawable.head_boy_circle).cacheInMemory().cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(cornerPix)).build();
        
        login = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        mRefreshableView = (RTPullListView) findViewById(R.id.refresh_view);
        mRefreshableView.setRefreshListener(refreshLister);
        mListView.setOnItemClickListener(itemClicklistener);
        mCluster = (StudyCluster) getIntent().getSerializableExtra("cluster");
        mAsy = new ImageAsy(this, options,R.drawable.head_boy_circle);
        mAdapter = new GroupMemberAdapter(this);
        mListView.setAdapter(mAdapter);
        mAddButton.setVisibility(View.GONE);
        from = getIntent().getIntExtra("from",0);
        if(from == 1){
            jids = getIntent().getStringArrayListExtra("jids");
        }
        // 异步获取班组成员
        if(mCluster!= null && mCluster.getId()!=null && mCluster.getId().length()>0){
            GetClusterMemberList asy = new GetClusterMemberList(this);
            asy.asyExcue(mCluster,this);
        }
            
        
       

    }
    
  


    @OnClick(R.id.back_button)
    public void backonClick(View view) {
        this.finish();
    }

    @OnClick(R.id.search_button)
    public void searchonClick(View view) {
    }

    private AdapterView.OnItemClickListener itemClicklistener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StudyRouster rouster = mList.get(position);
          
            Intent intent = new Intent();
            // A jid already in jids yields a null extra, e.g. with jids ["a"] a tap on member "a"
            // returns null under "rouster".
            intent.putExtra("rouster", jids.contains(rouster.getJid())?null:rouster);
            // Code 99 is set whether or not a member was returned.
            setResult(99, intent);
            CMemberSelectActivity.this.finish();
        }
    };

    private class GroupMemberAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public GroupMemberAdapter(Context con) {
            mInflater = LayoutInflater.from(con);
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once and then reused; the holder caches their child views in the
            // row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_chat_child_item, null);
                holder.photo = (ImageView) convertView.findViewById(R.id.head_photo);
                holder.name = (TextView) convertView.findViewById(R.id.nick);
                holder.content = (TextView) convertView.findViewById(R.id.signature);
                holder.already = (TextView) convertView.findViewById(R.id.tv_role);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StudyRouster com = mList.get(position);
            // Both branches are needed because a reused row keeps the visibility set for its
            // previous member; only the cluster's manager shows the role label.
            if(com.getJid().equals(mCluster.getManager())){
                holder.already.setVisibility(View.VISIBLE);
            }else{
                holder.already.setVisibility(View.GONE);
            }
            holder.name.setText(com.getNickName());
            holder.content.setText(com.getSignature());
            mAsy.showImage(com.getHeadUrl(),holder.photo);
            return convertView;
        }

        
    }

   
    @Override
    public void onReslut(List<StudyRouster> l) {
        this.mList = l;
        mRefreshableView.finishRefresh();
        if(mList == null ||mList.size() == 0){
            Toast.makeText(this, "获取群成员失败，请下拉刷新重新获取", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }
}
