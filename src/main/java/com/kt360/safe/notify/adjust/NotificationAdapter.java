/*
 * Binds a list of notification messages to rows of a list view, one recycled row per message, and
 * turns row taps into actions. getView fills each row from its message: type label, title, text,
 * sender, time, an optional date header, the first image, an optional voice clip, and a
 * confirmation area that dealShowL picks from the message's statistic fields and the logged-in
 * account. Tapping a row opens its detail page or marks it read. Tapping confirm sends a server
 * request through confirm. In both cases the shared message list, the local database and an
 * EventBus count event are updated, then the list is redrawn. One audio player is shared by all
 * rows and is stopped before any tap leaves the list.
 */
package com.kt360.safe.notify.adjust;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.Presenter.HttpGetRequestInterface;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.activity.WebviewActivity;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.ISubmitEvent;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter keeps the rows, the list mode and the last tapped item as fields. Its click handlers
 * read those fields when the tap happens, not when the row is bound.
 */
public class NotificationAdapter extends BaseAdapter {
    /**
     * Holds the caller's own list object, because the constructor and setList assign the
     * reference. Removals made here on read or confirm therefore change the caller's list too.
     */
    private List<StudyMessage> list = new ArrayList<>();
    private Context context;
    /**
     * The pattern yields 16 characters, "yyyy-MM-dd HH:mm". getView cuts the row time and the day
     * key out of this string by character position, so a different pattern would break both
     * substrings.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String login = "";
    private String token = "";
    /**
     * Stays -1 until the first row tap. After that it holds the position that was tapped, which
     * the host reads through getSelPosition.
     */
    private int selPosition = -1;
    /**
     * Stays null until the first row tap. After that it is the message at the tapped position,
     * taken before the list is changed, and is returned by getSelNotify.
     */
    private StudyMessage notify;
    /**
     * 0 is the stored history list and 1 is the to-do list. In mode 1, reading or confirming a
     * message removes it from the list. In mode 0, the message is only marked as confirmed.
     */
    private int type = 0;
    private DisplayImageOptions options;
    /**
     * Image slots are sized to this width and half of it in height. For example, 600 gives a 600
     * by 300 image.
     */
    private int maxWidth = 0;
    /**
     * A single player serves every row. Each navigation handler calls stopPlayer first so that a
     * clip does not keep playing behind the new screen.
     */
    private HomeworkAudioPlayer mPlayer;
    /**
     * When an image finishes loading, this listener resizes the target view to the same maxWidth
     * by maxWidth/2 box as getView and shows the bitmap. The other callbacks do nothing.
     */
    @SuppressLint("NewApi")
    private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            loadedImage.getWidth();
            loadedImage.getHeight();
            // Changes the existing LayoutParams object in place rather than setting new ones.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = maxWidth / 2;
            layoutParams.width = maxWidth;
            ((ImageView) view).setImageBitmap(loadedImage);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };
    /**
     * Reads the account name and the encoded token from shared preferences once, at construction.
     * An account change after that is not seen by this adapter.
     */
    public NotificationAdapter(Context context, List<StudyMessage> list, int maxWidth) {
        this.context = context;
        this.list = list;
        this.maxWidth = maxWidth;
        // getView, dealShowL and dealShow compare message JIDs against this value to tell the
        // user's own messages from other people's.
        login = PreferencesUtils.getSharePreStr(context, "account_username");
        token = PreferencesUtils.getSharePreStr(context, "EncodeStr");
        mPlayer = new HomeworkAudioPlayer(context,null,2,true);
        // Loaded images are cached in memory, so rows that scroll back into view can be shown
        // again without a new download.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
    }

    /**
     * Only stores the mode and does not redraw the rows. The readmore and confirm handlers read it
     * when they run, so a change takes effect on the next tap.
     */
    public void setType(int type ) {
        // 0 存储历史 1 待办
        this.type = type;
    }
    public int getType( ) {
        // 0 存储历史 1 待办
        return this.type;
    }


    /**
     * Replaces the backing list without calling notifyDataSetChanged. The caller has to refresh
     * the view for the new rows to appear.
     */
    public void setList(List<StudyMessage> list) {
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable when messages are removed.
        return i;
    }

    /**
     * Rows are recycled. Every view whose state depends on the message is therefore set again on
     * each bind, in both the shown and the hidden branches. If any branch is left out, a row shows
     * state left over from another message.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final StudyMessage message = list.get(position);
        // Looks up each child view once and caches it in a ViewHolder stored as the view's tag.
        // Later binds of the recycled view read the holder back instead of searching the layout
        // again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.notify_list_item, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.ll_root_container);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_container1);
            holder.title = (TextView) convertView.findViewById(R.id.tv_theme_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_theme_content);
            holder.from = (TextView) convertView.findViewById(R.id.tv_theme_from);
            holder.time = (TextView) convertView.findViewById(R.id.tv_theme_time);
            holder.allCount = (TextView) convertView.findViewById(R.id.tv_join_num);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_theme_img);
            holder.confirmFlag = (ImageView) convertView.findViewById(R.id.iv_flag);
            holder.confirmLayout = (RelativeLayout) convertView.findViewById(R.id.layout_confirm);
            holder.linetop = (TextView) convertView.findViewById(R.id.line_top);
            holder.readmoreLayout = (RelativeLayout) convertView.findViewById(R.id.layout_readmore);
            holder.checkmemberLayout = (LinearLayout) convertView.findViewById(R.id.layout_checkmember);
            holder.memberLayout = (LinearLayout) convertView.findViewById(R.id.layout_member);
            holder.timeDivider = (TextView) convertView.findViewById(R.id.tv_time_divider);
            holder.type = (TextView) convertView.findViewById(R.id.tv_theme_type);
            holder.checkmember = (ImageView) convertView.findViewById(R.id.iv_check_member);

            holder.length = (TextView) convertView.findViewById(R.id.leave_voicetime);
            holder.voice = (LinearLayout) convertView.findViewById(R.id.leave_play_voice);
            holder.audio = (ImageView) convertView.findViewById(R.id.leave_audio_bg_imge);

            holder.bgChangeLayout = (RelativeLayout) convertView.findViewById(R.id.layout_bgchange);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A classify value that is null, empty or the literal text "null" falls back to the
        // generic notice label. Any other value is shown inside the same corner brackets.
        if (message.getNotifyClassify() == null || message.getNotifyClassify().equals("") || message.getNotifyClassify().equals("null")) {
            holder.type.setText("『通知』");
        } else {
            holder.type.setText("『" + message.getNotifyClassify() + "』");
        }
        holder.type.setTextColor(context.getResources().getColor(R.color.red));
        holder.title.setText(message.getMessageTitle());
        // Hides the body text view when there is no text, so the row collapses instead of leaving
        // a blank line.
        if (message.getTextContent() == null || message.getTextContent().equals("")) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setText(message.getTextContent());
            holder.content.setVisibility(View.VISIBLE);
        }
        // Messages whose from-JID equals the logged-in account show the word for "me" instead of
        // the sender's name.
        if (message.getFromJID().equals(login)) {
            holder.from.setText("我");
        } else {
            holder.from.setText(message.getFromName());
        }

        // substring(5) drops the leading "yyyy-" from the formatted time and leaves "MM-dd HH:mm".
        // The next line keeps the first 10 characters, "yyyy-MM-dd", as the day key.
        holder.time.setText(dateFormat.format(new Date(message.getMessageDate())).substring(5));
        String date = dateFormat.format(new Date(message.getMessageDate())).substring(0, 10);
        // A date header is shown on the first row and on any row whose day differs from the row
        // just above it. Only adjacent rows are compared, so the headers group correctly only when
        // the list is ordered by time.
        if (position == 0) {
            holder.timeDivider.setText(date);
            holder.timeDivider.setVisibility(View.VISIBLE);
        } else {
            StudyMessage lastMsg = list.get(position - 1);
            String dateLast = dateFormat.format(new Date(lastMsg.getMessageDate())).substring(0, 10);
            if (date.equals(dateLast)) {
                holder.timeDivider.setVisibility(View.GONE);
            } else {
                holder.timeDivider.setText(date);
                holder.timeDivider.setVisibility(View.VISIBLE);
            }
        }
        // The sender name becomes a highlighted link only when the signature type or the recipient
        // type is "2" and the user is neither the from-JID nor the sender-JID.
        if ((message.getSignaturetype().equals("2") || message.getTotype().equals("2"))
                && !(message.getFromJID().equals(login) || message.getSenderJID().equals(login))) {
            holder.from.setTextColor(Color.parseColor("#fff98a14"));
            holder.from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPlayer != null) {
                        try {
                            mPlayer.stopPlayer();
                        } catch (Exception e) {
                        }
                    }
                    // Opens a chat with the sender's JID passed as the "ID" extra.
                    Intent intent = new Intent();
                    intent.putExtra("ID", message.getSenderJID());
                    intent.setClass(context, ChatActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            // Resets both the color and the click listener, so a recycled row does not keep a chat
            // link from an earlier message.
            holder.from.setTextColor(Color.parseColor("#999999"));
            holder.from.setOnClickListener(null);
        }
        // Shows the default placeholder before the new load starts, so a recycled row does not
        // flash the previous message's image.
        holder.image.setImageResource(R.drawable.defult_bg_img);
        if (message.getImgContent() == null || message.getImgContent().equals("") || message.getImgContent().equals("null")) {
            holder.image.setVisibility(View.GONE);
        } else {
            // Image content holds URLs separated by semicolons. Each one is mapped through
            // Tools.getSmallImageUrl before it is stored.
            String[] urls = message.getImgContent().split(";");
            final ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                imgList.add(Tools.getSmallImageUrl(urls[i]));
            }
            // 设置图片大小
            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            layoutParams.height = maxWidth / 2;
            layoutParams.width = maxWidth;
            holder.image.setLayoutParams(layoutParams);
            // Only the first image is shown in the row. A tap opens the preview with the full
            // list, starting at index 0.
            ImageLoader.getInstance().displayImage(imgList.get(0), holder.image, options);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (mPlayer != null) {
                        try {
                            mPlayer.stopPlayer();
                        } catch (Exception e) {
                        }
                    }
                    picPriview(imgList, 0);
                }
            });
        }
        // Resets all three backgrounds to the flat gray before dealShowL puts rounded drawables on
        // some of them. Without this reset, a recycled row keeps its old shape.
        holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        holder.memberLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        holder.confirmLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        dealShowL(holder, message);
        // Tags the icon with this message's audio URL. This marks which clip the icon belongs to
        // after the row is recycled.
        final ImageView audio = holder.audio;
        audio.setTag(message.getAudioContent());

        // The voice bar is hidden when the URL is null, empty or "null", or when the stored length
        // is 0. Otherwise the label shows the length in seconds followed by a play prompt.
        if (message.getAudioContent() == null || message.getAudioContent().equals("") || message.getAudioContent().equals("null") || message.getAudioLong() == 0) {
            holder.voice.setVisibility(View.GONE);
        } else {
            holder.length.setText(message.getAudioLong() + "秒 点击播放");
            holder.voice.setVisibility(View.VISIBLE);
            audio.setBackgroundResource(R.drawable.voice_gray_sound3);
            holder.voice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the row's icon view to the player together with the clip URL.
                    mPlayer.startPlayTaskAduio(message.getAudioContent(), audio, message.getAudioContent());
                }
            });
        }
        // Each bind creates new click listeners that capture this row's message and position. A
        // recycled view therefore always acts on the message it currently shows.
        final int pos = position;
        holder.readmoreLayout.setOnClickListener(new View.OnClickListener() {
            private String activityId;

            @Override
            public void onClick(View v) {
                // Records which row was tapped before anything else runs, so the host can see the
                // selection after the detail screen returns.
                selPosition = pos;
                if (mPlayer != null) {
                    try {
                        mPlayer.stopPlayer();
                    } catch (Exception e) {
                    }
                }

                final String urlStr = message.getNotifyUrl();
                // A URL that contains "filetype=modelplayer" is treated as an activity
                // announcement. For these no web page is opened and no count event is posted.
                boolean isAnnouncementActivity = urlStr.contains("filetype=modelplayer");
                if (isAnnouncementActivity) {
                    // Takes the text between "activityBaseinfo.activity_id=" and
                    // "&activityBaseinfo.isJoin". For example,
                    // "...activity_id=42&activityBaseinfo.isJoin=1" gives "42". A matching URL
                    // without the id marker throws ArrayIndexOutOfBoundsException.
                    activityId = urlStr.split("activityBaseinfo.activity_id=")[1].split("&activityBaseinfo.isJoin")[0];
                }
                // Captured before any removal below, so getSelNotify returns the tapped message
                // even when it leaves the list.
                notify = list.get(pos);
                if (!isAnnouncementActivity) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("title", context.getResources().getString(R.string.details));
                    intent.putExtra("url", message.getNotifyUrl());
                    intent.putExtra("notifyConfirmType", message.getStatisticConfirmType());
                    intent.putExtra("canComplaint", true);
                    context.startActivity(intent);
                }

                // Acts only on a message that is still unconfirmed (type 0) or on any message in
                // the to-do list. An already confirmed message in the history list just opens its
                // page.
                if (message.getStatisticConfirmType() == 0 || type == 1) {
                    // update ui
                    if (type == 1) {
                        // Removing the message by object, not by position, changes the caller's
                        // list. Every later row then shifts up by one position.
                        list.remove(message);
                    } else {
                        message.setStatisticConfirmType(1);
                    }
                    // post flush message count event
                    if (!isAnnouncementActivity) {
                        // The "forward" event tells subscribers to refresh their unread counts.
                        // confirm posts "success" for the same purpose.
                        EventBus.getDefault().post(new ISubmitEvent("forward", 0));
                    }
                    //update db
                    DBManager.Instance(context).getNotifyMessageDb().updateNotifyMessagebyNotifyId(message.getId(), 1);
                    // Redraws the list after the database has been updated, so the removed row or
                    // the confirmed state appears at once.
                    notifyDataSetChanged();
                }
            }
        });

        // Copies the holder into a final local so the anonymous listener can capture it.
        final ViewHolder holder2 = holder;
        holder.confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(message, holder2);
            }

        });
        Log.e("" + position, String.valueOf(message.getTextContent()));
        return convertView;
    }

    /**
     * Chooses which parts of the confirmation area to show from the statistic mark, the confirm
     * type and whether the user sent the message. It also sets the rounded backgrounds so the
     * visible blocks join into one card.
     */
    private void dealShowL(ViewHolder holder, StudyMessage message) {
        int sumCount = message.getStatisticSumCount();
        int unredCount = message.getUnconfirmedCount();
        // The confirmed count is derived from the totals. A total of 30 with 4 unconfirmed gives
        // "总人数30,已确认26". When 0 are unconfirmed, the text says everyone has confirmed instead.
        int redCount = sumCount - unredCount;
        // Mark 0: the sender sees only the count summary, with the check-member arrow hidden and
        // no click action. Anyone else sees no confirmation area at all.
        if (message.getStatisticMark() == 0) {
            if (message.getSenderJID().equals(login)) {
                holder.confirmLayout.setVisibility(View.GONE);
                holder.confirmFlag.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.VISIBLE);
                if (unredCount > 0) {
                    holder.allCount.setText("总人数" + sumCount + ",已确认" + redCount);
                } else {
                    holder.allCount.setText("总人数" + sumCount + ",全部已确认");
                }
                // INVISIBLE rather than GONE keeps the arrow's space, so the summary stays in the
                // same place as in the rows that show the arrow.
                holder.checkmember.setVisibility(View.INVISIBLE);
                holder.linetop.setVisibility(View.VISIBLE);
                holder.checkmemberLayout.setOnClickListener(null);
                holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
            } else {
                holder.confirmLayout.setVisibility(View.GONE);
                holder.confirmFlag.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.GONE);
                holder.linetop.setVisibility(View.GONE);
                holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
            }
        } else {
            // The count summary with the member link is shown when the message is already
            // confirmed, or when it is unconfirmed but sent by this user, who has nothing to
            // confirm.
            if (message.getStatisticConfirmType() == 1
                    || (message.getStatisticConfirmType() == 0 && message.getSenderJID().equals(login))) {
                holder.confirmLayout.setVisibility(View.GONE);
                holder.confirmFlag.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.VISIBLE);
                if (unredCount > 0) {
                    holder.allCount.setText("总人数" + sumCount + ",已确认" + redCount);
                } else {
                    holder.allCount.setText("总人数" + sumCount + ",全部已确认");
                }
                holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
                holder.checkmember.setVisibility(View.VISIBLE);
                holder.linetop.setVisibility(View.VISIBLE);
                holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
            } else {
                // An unconfirmed message from someone else shows the confirm button and flag above
                // the count summary.
                holder.confirmLayout.setVisibility(View.VISIBLE);
                holder.confirmFlag.setVisibility(View.VISIBLE);
                holder.memberLayout.setVisibility(View.VISIBLE);
                if (unredCount > 0) {
                    holder.allCount.setText("总人数" + sumCount + ",已确认" + redCount);
                } else {
                    holder.allCount.setText("总人数" + sumCount + ",全部已确认");
                }
                holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
                holder.checkmember.setVisibility(View.VISIBLE);
                holder.linetop.setVisibility(View.VISIBLE);
                holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
            }


            // Every non-zero mark row gets a link to the member confirmation screen, keyed by the
            // message id in the "messageid" extra.
            holder.checkmemberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayer != null) {
                        try {
                            mPlayer.stopPlayer();
                        } catch (Exception e) {
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, ConfirmMemberActivity.class);
                    intent.putExtra("messageid", message.getId());
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * Another layout rule set based on the list mode. With mark 1, the sender in history mode sees
     * unread counts and a member link. Other users see the confirm button only while unconfirmed.
     * With mark 0, the sender in history mode gets a read count, the to-do mode always gets a
     * confirm button, and every other case hides the area.
     */
    private void dealShow(ViewHolder holder, StudyMessage message) {
        if (message.getStatisticMark() == 1) {
            // 0 存储历史 1 待办
            if (message.getSenderJID().equals(login) && this.type == 0) {
                holder.memberLayout.setVisibility(View.VISIBLE);
                // A non-zero unconfirmed count is shown as an unread count. Zero switches to the
                // text saying everyone has read it.
                if (message.getUnconfirmedCount() != 0) {
                    holder.allCount.setText("总人数" + message.getStatisticSumCount() + ",未读人数" + message.getUnconfirmedCount());
                } else {
                    holder.allCount.setText("总人数" + message.getStatisticSumCount() + ",全部已读");
                }
                holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
                holder.checkmemberLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPlayer != null) {
                            try {
                                mPlayer.stopPlayer();
                            } catch (Exception e) {
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, ConfirmMemberActivity.class);
                        intent.putExtra("messageid", message.getId());
                        context.startActivity(intent);
                    }
                });
                holder.confirmFlag.setVisibility(View.GONE);
                holder.confirmLayout.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.linetop.setVisibility(View.VISIBLE);
                holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
            } else {
                // Confirm type 0 means not yet confirmed, so the confirm button, flag and divider
                // are shown with the highlighted top shape.
                if (message.getStatisticConfirmType() == 0) {
                    holder.confirmLayout.setVisibility(View.VISIBLE);
                    holder.confirmFlag.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop_un);
                    holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    holder.confirmLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);

                } else {
                    holder.confirmLayout.setVisibility(View.GONE);
                    holder.confirmFlag.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                    holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
                    holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
                }
                holder.memberLayout.setVisibility(View.GONE);
                holder.linetop.setVisibility(View.GONE);
            }
        } else if (message.getStatisticMark() == 0 && message.getSenderJID().equals(login) && this.type == 0) {
            holder.memberLayout.setVisibility(View.VISIBLE);
            holder.confirmLayout.setVisibility(View.GONE);
            holder.confirmFlag.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);

            // The read count is the total minus the unconfirmed count. A total of 20 with 5
            // unconfirmed shows "已读人数15".
            holder.allCount.setText("总人数" + message.getStatisticSumCount() + ",已读人数" + (message.getStatisticSumCount() - message.getUnconfirmedCount()));
            holder.allCount.setTextColor(Color.parseColor("#999999"));

            holder.linetop.setVisibility(View.VISIBLE);
            holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
            holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
        } else if (message.getStatisticMark() == 0 && this.type == 1) {
            holder.confirmLayout.setVisibility(View.VISIBLE);
            holder.confirmFlag.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.memberLayout.setVisibility(View.GONE);
            holder.linetop.setVisibility(View.GONE);
            holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop_un);
            holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.confirmLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
        } else {
            holder.memberLayout.setVisibility(View.GONE);
            holder.confirmLayout.setVisibility(View.GONE);
            holder.confirmFlag.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.linetop.setVisibility(View.GONE);
            holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
            holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
        }
    }

    /**
     * Sends the confirmation for one message. Only after the server replies with success are the
     * list, the database and the counts updated, so a failed request leaves the row unchanged and
     * shows the error text as a toast.
     */
    private void confirm(final StudyMessage message, final ViewHolder holder) {
        try {
            // The cast requires the adapter's context to be an Activity. With any other context,
            // the cast throws inside the try and the empty catch absorbs it, so no request is
            // made.
            PublicPresent presenternew = new PublicPresent((Activity) context, new HttpGetRequestInterface() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute(Object result) {
                    // On success the list changes in the same way as the readmore tap: removal in
                    // to-do mode, or confirm type 1 in history mode. The list is redrawn, the
                    // database row is marked 1, and a count event is posted.
                    Toast.makeText(context, "确认成功！", Toast.LENGTH_SHORT).show();
                    // 0 存储历史 1 待办
                    if (type == 1) {
                        list.remove(message);
                    } else {
                        message.setStatisticConfirmType(1);
                    }
                    notifyDataSetChanged();
                    // update DB
                    DBManager.Instance(context).getNotifyMessageDb().updateNotifyMessagebyNotifyId(message.getId(), 1);
                    // flush count
                    EventBus.getDefault().post(new ISubmitEvent("success", 0));
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            });
            // Starts the request. Its result arrives later through the callbacks above.
            presenternew.confirmMsg(message.getId());
        } catch (Exception e) {

        }

    }


    /**
     * Opens the image pager on the given URLs, starting at img_position. Each URL is passed
     * through the suffix check below first.
     */
    private void picPriview(ArrayList<String> imgs, int img_position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            String imgUrl = imgs.get(i);
            // strip the thumbnail suffix to show the full image
            if (imgUrl.endsWith("_120")) {
                // Removes the final four characters "_120". For example, "a/b.jpg_120" becomes
                // "a/b.jpg". URLs without that ending are passed unchanged.
                imgUrl = imgUrl.substring(0, imgUrl.length() - 4);
            }
            imgList.add(imgUrl);
        }
        // The pager reads the "img_position" and "imgs" keys from the extras bundle.
        bundle.putInt("img_position", img_position);
        bundle.putStringArrayList("imgs", imgList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns -1 when no row has been tapped yet.
     */
    public int getSelPosition() {
        return selPosition;
    }

    /**
     * Returns null when no row has been tapped yet.
     */
    public StudyMessage getSelNotify() {
        return notify;
    }


    /**
     * Unlike the click handlers, this call does not catch exceptions, so a failure in stopPlayer
     * reaches the caller.
     */
    public void stopback() {
        if (mPlayer != null) {
            mPlayer.stopPlayer();
        }
    }

    /**
     * Caches a row's child views so each recycled row skips repeated findViewById calls. An
     * instance is created in getView and stored as the row's tag.
     */
    public class ViewHolder {
        RelativeLayout rootLayout;
        LinearLayout containerLayout;
        RelativeLayout confirmLayout;
        LinearLayout checkmemberLayout;
        LinearLayout memberLayout;
        TextView title;
        TextView content;
        TextView time;
        TextView from;
        TextView line;
        TextView linetop;
        TextView allCount;
        ImageView image;
        ImageView confirmFlag;
        ImageView readMore;
        ImageView checkmember;
        TextView unconfirmCount;
        TextView timeDivider;
        TextView type;

        RelativeLayout readmoreLayout;

        RelativeLayout bgChangeLayout;

        TextView length;
        LinearLayout voice;
        ImageView audio;

    }

}
