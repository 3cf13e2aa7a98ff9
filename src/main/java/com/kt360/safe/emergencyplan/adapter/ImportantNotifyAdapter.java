/*
 * Binds a list of StudyMessage objects to list rows. Each new row view is inflated from one
 * layout, and its four child views are cached in a Holder stored as the view's tag, so recycled
 * views skip the lookups. getView sets the row background by position, then setContentbyType fills
 * the views from the message. For messages of type 400, the time text comes from the message's
 * note, which messageToTrain parses as JSON into a SafeTrainStruct.
 */
package com.kt360.safe.emergencyplan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.entity.SafeTrainStruct;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.utils.PreferencesUtils;

import java.util.List;

import org.json.JSONObject;

public class ImportantNotifyAdapter extends BaseAdapter {

    private List<StudyMessage> mDataList;
    private Context mContext;

    /**
     * Keeps the caller's list reference, so getCount and getView read whatever that list holds
     * when the view refreshes.
     */
    public ImportantNotifyAdapter(Context context, List<StudyMessage> dataList) {
        mDataList = dataList;
        mContext = context;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an item's id changes whenever items ahead of it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.important_notify_item_layout, null);
            holder = new Holder();
            holder.ivtype = (ImageView) convertView.findViewById(R.id.iv_notify_icon);
            holder.tvtitle = (TextView) convertView.findViewById(R.id.tv_notify_name);
            holder.tvtime = (TextView) convertView.findViewById(R.id.tv_notify_time);
            holder.tvEnd = (TextView) convertView.findViewById(R.id.tv_notify_end);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A recycled view may have been the last row before, so every other row must reset its
        // background to white rather than keep the rounded bottom corners.
        if (i == mDataList.size() - 1) {
            convertView.setBackgroundResource(R.drawable.shape_bottom_corner_white);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        setContentbyType(holder, mDataList.get(i));
        return convertView;
    }

    class Holder {
        ImageView ivtype;
        TextView tvtitle;
        TextView tvtime;
        TextView tvEnd;
    }

    private void setContentbyType(Holder holder, StudyMessage message) {
        //应用场景图标设置
        if (message.getMessageType() == 400) {
            // Only a signature equal to the empty string hides the end label; any other value,
            // null included, shows it.
            holder.ivtype.setBackgroundResource(R.drawable.schedule);
            SafeTrainStruct data = messageToTrain(message);
            holder.tvtitle.setText(message.getTextContent());
            holder.tvtime.setText(data.getExecuteBGdate());
            if ("".equals(message.getSignature())) {
                holder.tvEnd.setVisibility(View.GONE);
            } else {
                holder.tvEnd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies four keys from the note's JSON into a new struct, with yaExeCode going to yazxCode
     * and yaExeTime going to executeBGdate. If parsing throws, the trace is printed and the struct
     * keeps its field defaults, so executeBGdate stays "" and the time text comes out empty.
     */
    private SafeTrainStruct messageToTrain(StudyMessage message) {
        SafeTrainStruct struct = new SafeTrainStruct();
        String note = message.getNote();
        try {
            JSONObject obj = new JSONObject(note);
            struct.setYaCode(PreferencesUtils.isNull(obj, "yaCode"));
            struct.setYaTitle(PreferencesUtils.isNull(obj, "yaTitle"));
            struct.setYazxCode(PreferencesUtils.isNull(obj, "yaExeCode"));
            struct.setExecuteBGdate(PreferencesUtils.isNull(obj, "yaExeTime"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return struct;
    }
}
