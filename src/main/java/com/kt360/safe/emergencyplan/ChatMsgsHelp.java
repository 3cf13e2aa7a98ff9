/*
 * Drives a plan chat screen on behalf of a PlanMessageFragment. It records and sends voice clips,
 * sends text, opens the picture-sending screen and plays audio, either one clip at a time or
 * chained through unread voice messages. It also builds a paged emoji panel that inserts tokens
 * into the fragment's edit box. The constructor subscribes to EventBus and passes chat, message
 * and sound events to the fragment's onUiChange, and close() unsubscribes. Many steps read or
 * change the fragment's own fields, such as the message list, list view, adapter, emoji pager
 * views and edit text, so those must already be set up.
 */
package com.kt360.safe.emergencyplan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.SendPitcureActivity;
import com.kt360.safe.adapter.ExpressionGvAdapter;
import com.kt360.safe.anew.ui.emergency.PlanMessageFragment;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.audiorecoder.Mp3Player;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.view.RecordDialog;
import com.welvelix.mode.ChatEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMsgsHelp {
    /**
     * Chat target id. It is used as the recipient of each sent message, as the folder name for
     * recordings, as the "ID" extra for the picture screens and in the ChatEvent posted on close.
     */
    private String mJid;
    private String mClusterName;
    /**
     * Player shared by single-clip playback and the chained unread playback, and stopped before
     * each recording.
     */
    private HomeworkAudioPlayer mPlayer;
    /**
     * Separate player used only by play, isPlaying, stop and close; it is never involved in the
     * chained playback.
     */
    private Mp3Player mp3Player = new Mp3Player();
    /**
     * Sender profile cached at construction. sendSoundMessage refuses to send without it, while
     * sendTxtMessage fetches a fresh profile from KernerHouse instead.
     */
    private StudyRouster studyRouster;
    private PlanMessageFragment mAtivity;
    private RecordDialog mMediaRecorder;


    /**
     * The order matters: mAtivity must be stored before initData uses it, and login must be read
     * before the rouster lookup that takes it as key. Registering with EventBus last makes the
     * onEventMainThread methods live until close() unregisters them.
     */
    public ChatMsgsHelp(PlanMessageFragment mAtivity,String mJid, String mClusterName) {
        this.mAtivity = mAtivity;
        this.mJid = mJid;
        this.mClusterName = mClusterName;
        initData();
        // The stored account name becomes the sender id of every message built here.
        login = PreferencesUtils.getSharePreStr(mAtivity.getActivity(),
                "account_username");
        // Looks up this user's own rouster entry by login with type code 5; the entry may be null.
        studyRouster = DBManager.Instance(mAtivity.getActivity())
                .getRousterDb()
                .queryByPtotypeandJid(5, login);
        EventBus.getDefault().register(this);

    }

    public void initData(){
        // Created once here and reused for every clip, so its end listener is replaced on each
        // ordered-playback start.
        mPlayer = new HomeworkAudioPlayer(mAtivity.getActivity(), null, 0, true);
        initMedia();

    }

    /**
     * Builds the recording dialog from the record_dialog layout and hands it the layout and its
     * record icon.
     */
    public void initMedia() {
        mMediaRecorder = new RecordDialog(mAtivity.getActivity(), R.style.dialog);
        View dialogView = mAtivity.getActivity().getLayoutInflater()
                .inflate(R.layout.record_dialog, null);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.record);
        mMediaRecorder.init(dialogView, imageView);
    }

    /**
     * recordPath and mCurtime are written by recoderAudio and read by stopRecoder, so the two
     * calls must be paired in that order.
     */
    private String recordPath;
    private long mCurtime;

    /**
     * No-op listener, so anonymous subclasses override only the callback they need;
     * onMyAnimationEnd is an empty static hook called after a hide finishes.
     */
    public static class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        public static void onMyAnimationEnd() {
        }
    }

    /**
     * Stops any playback first so a clip does not play over the recording. The file name is a
     * 14-digit yyyyMMddHHmmss stamp plus ".mp3" inside this chat's folder, so two recordings
     * started in the same second get the same name. Returns the start time in milliseconds.
     */
    public long recoderAudio() throws Exception {
        stopPlayer();
        mCurtime = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String name = time + ".mp3";
        String path = creatSoundPath();
        recordPath = path + "/" + name;
        mMediaRecorder.start(path, name);
        return mCurtime;
    }

    public void stopRecoder() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                // Duration is the elapsed wall time since recoderAudio; for example, holding for
                // 3500 ms passes the 2000 ms minimum and is sent as 3 seconds.
                sendSoundMessage(System.currentTimeMillis() - mCurtime,
                        recordPath);
            }
        } catch (Exception e) {
        }
    }

    public void startPlaySound(String path, View tab, String messageId) {
        mPlayer.startPlayTaskAduio(path,tab, messageId);
    }

    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            // Setting the flag here keeps the end listener from chaining to the next unread clip
            // after a manual stop.
            mInterruptOrderPlay = true;
        }
    }

    private String login;

    /**
     * Returns a per-chat folder under the app's external directory, with type argument 1, creating
     * it when missing; it is called before every recording.
     */
    public String creatSoundPath() {
        String path = Tools.getExternDir(mAtivity.getActivity(), 1) + "/" + mJid;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
        } else {
        }
        return path;
    }

    /**
     * Hides a visible view by playing the exit animation and setting GONE only when it ends. With
     * show true it only hides; with show false it toggles, so a hidden view is shown.
     */
    public void showOrHideView(final View view, boolean show) {
        // A visible view always gets the exit animation. A hidden view is shown only when show is
        // false; with show true it is left alone.
        if (show || view.getVisibility() == View.VISIBLE) {
            if (view.getVisibility() == View.VISIBLE) {
                Animation mAnimation = AnimationUtils.loadAnimation(mAtivity.getActivity(),
                        R.anim.anim_exit_from_bottom);
                // GONE is set in the end callback rather than at once, so the exit animation stays
                // visible while it plays.
                mAnimation.setAnimationListener(new AnimationImp() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        onMyAnimationEnd();
                    }
                });
                view.startAnimation(mAnimation);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            // Drops any animation still attached to the view before the enter animation starts.
            view.clearAnimation();
            Animation mAnimation = AnimationUtils.loadAnimation(mAtivity.getActivity(),
                    R.anim.anim_enter_from_bottom);
            view.startAnimation(mAnimation);

        }
    }

    /**
     * Rejects an empty string and the offline state with a prompt; otherwise it builds a type-1,
     * level-4 message to mJid. Sending is handed to EncodeSendMessageThread with mode 3, the same
     * call used for voice messages.
     */
    public void sendTxtMessage(String tV_Para) {
        if (tV_Para.length() == 0) {
            PreferencesUtils.showMsg(mAtivity.getActivity(), mAtivity.getResources()
                    .getString(R.string.input_content));
        } else {
            if (!UrlConstant.mIsNetConnect) {
                PreferencesUtils.showMsg(mAtivity.getActivity(), mAtivity.getResources()
                        .getString(R.string.net_connect_failed));
            } else {
                StudyMessage item2 = new StudyMessage();
                item2.setTextContent(tV_Para);
                item2.setFromJID(login);
                item2.setToJid(mJid);
                item2.setToName(mClusterName);
                item2.setLevel(4);
                item2.setMessageType(1);
                // Unlike the voice path, a missing profile does not stop the send; the message
                // simply goes without a sender name and avatar.
                StudyRouster studyRouster = KernerHouse.instance()
                        .getMyInfo(mAtivity.getActivity());
                if (studyRouster != null) {
                    item2.setFromImageURL(studyRouster.getHeadUrl());
                    item2.setFromName(studyRouster.getNickName());
                }
                new EncodeSendMessageThread(mAtivity.getActivity(), item2,
                        3).excueThread();

            }
        }

    }

    /**
     * length is in milliseconds. Anything under 2000 ms is rejected with a "too short" toast, and
     * no network check is done in that case.
     */
    public void sendSoundMessage(long length, String path) {
        if (length < 2000) {
            Toast.makeText(mAtivity.getActivity(), R.string.time_samll,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (!UrlConstant.mIsNetConnect) {
                PreferencesUtils.showMsg(mAtivity.getActivity(), mAtivity.getResources()
                        .getString(R.string.net_connect_failed));
            } else {
                StudyMessage message = new StudyMessage();
                // The cast applies before the division, so seconds are truncated: 2999 ms becomes
                // 2.
                message.setAudioLong((int) length / 1000);
                message.setAudioContent(path);
                message.setFromJID(login);
                message.setToJid(mJid);
                message.setMessageType(3);
                message.setLevel(4);
                message.setToName(mClusterName);
                if (studyRouster != null) {
                    message.setFromImageURL(studyRouster.getHeadUrl());
                    message.setFromName(studyRouster.getNickName());
                    // Scrolls the list to the bottom before the send starts, and only when the
                    // cached profile exists.
                    mAtivity.scroll2Bottom();
                    new EncodeSendMessageThread(mAtivity.getActivity(), message,
                            3)
                            .excueThread();
                } else {
                    Toast.makeText(mAtivity.getActivity(), R.string.failed_to_load_my_info,
                            Toast.LENGTH_SHORT).show();
                }

            }
        }

    }


    /**
     * Clears the current chat partner and unregisters first, so no event reaches the fragment
     * afterwards. When init has not succeeded it returns early and skips the ChatEvent and both
     * player stops. Any exception is only printed.
     */
    public void close() {

        try {
            KernerHouse.instance().setChatFromJid("");
            EventBus.getDefault().unregister(this);
            if (!UrlConstant.mInitSuccessful) {
                return;
            }
            EventBus.getDefault().post(new ChatEvent(mJid));
            mp3Player.stopPlayer();
            stopPlayer();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EventBus delivers the three event types to these methods on the main thread; each is passed
     * unchanged to the fragment.
     */
    public void onEventMainThread(IChatEvent message) {
        mAtivity.onUiChange(message);
    }

    public void onEventMainThread(IMessageEvent message) {
        mAtivity.onUiChange(message);
    }

    public void onEventMainThread(ISoundPlayEvent message) {
        mAtivity.onUiChange(message);
    }

    /**
     * Checks only mp3Player; mp3PlayerIsPlayingCurr is the matching check for mPlayer.
     */
    public Boolean isPlaying(String path) {
        return mp3Player.isPlaying(path);
    }

    public void play(String path, String id) {
        mp3Player.play(path, mAtivity.getActivity(),id);
    }


    public void stop() {
        mp3Player.stopPlayer();
    }

    /**
     * Opens SendPitcureActivity with type 0. It differs from intent2TakePic only in that value,
     * which takes 1.
     */
    public void intent2SelPic() {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("ID", mJid);
        intent.putExtra("title", mClusterName);
        intent.putExtra("methods", "send");
        intent.putExtra("level", 4);
        intent.putExtra("messageType", 0);
        intent.putExtra("accountType", 11);
       intent.setClass(mAtivity.getActivity(), SendPitcureActivity.class);
        mAtivity.startActivity(intent);
    }

    public void intent2TakePic() {
        Intent intent2 = new Intent();
        intent2.putExtra("type", 1);
        intent2.putExtra("ID", mJid);
        intent2.putExtra("title", mClusterName);
        intent2.putExtra("methods", "send");
        intent2.putExtra("level", 4);
        intent2.putExtra("messageType", 0);
        intent2.putExtra("accountType", 11);
        intent2.setClass(mAtivity.getActivity(), SendPitcureActivity.class);
        mAtivity.startActivity(intent2);
    }


    /**
     * Next list position to scan for chained playback; playAudio moves it to one past the clip it
     * starts.
     */
    private int mCurrPlayPos = -1;

    /**
     * Tapping an unread clip (status 0) turns chaining on; tapping a read one turns it off, so
     * only that clip plays. The end listener then scans forward from mCurrPlayPos for the first
     * row with adapter view type 5 and status 0. Example: tapping unread row 4 plays it and sets
     * the position to 5; at its end, unread row 7 is found and played, and the position becomes 8.
     * The scan stops at the first null item.
     */
    public void startPlaySoundsOrder(int curr) {
        StudyMessage msg = mAtivity.mNotifyMessagesList.get(curr);
        if(msg == null) {
            return;
        }
        if(msg.getNotifyStatus() == 0) {
            mInterruptOrderPlay = false;
        } else {
            mInterruptOrderPlay = true;
        }

        mCurrPlayPos = curr;
        mPlayer.setPlayEndListener(new HomeworkAudioPlayer.PlayEndListener() {
            @Override
            public void onPlayEndListener() {
                // continue with the next unread audio message
                if (!mInterruptOrderPlay) {
                    for(int i=mCurrPlayPos; i<mAtivity.mNotifyMessagesList.size(); i++) {
                        final StudyMessage message = mAtivity.mNotifyMessagesList.get(i);
                        if(message == null) {
                            return;
                        }
                        if(5 == mAtivity.mAdapter.getItemViewType(i) ) {
                            if(message.getNotifyStatus() == 0) {
                                final int pos = i;
                                // Posted to the UI thread because playAudio touches list views,
                                // whatever thread the end callback arrives on.
                                mAtivity.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        playAudio(pos, message);
                                    }
                                });

                                return;
                            }
                        }
                    }
                }
            }
        });

        playAudio(mCurrPlayPos, msg);
    }

    private void playAudio(int curr, StudyMessage message) {
        // Converts the list position to a visible child index. With first visible 3 and curr 7 it
        // uses child 4; off-screen rows give null, so no icon is passed and no unread badge is
        // hidden.
        View child = mAtivity.mListView.getChildAt(curr - mAtivity.mListView.getFirstVisiblePosition());
        View playImageView = null;
        if(child != null) {
            playImageView = child.findViewById(R.id.left_voice_image);
            child.findViewById(R.id.iv_noread_icon).setVisibility(View.GONE);
        }

        // Marking the clip read in memory and in the database keeps later scans from chaining to
        // it again.
        if(message.getNotifyStatus() == 0) {
            message.setNotifyStatus(1);
            DBManager.Instance(mAtivity.getActivity()).getNotifyMessageDb().updateNotifyStatusById(1, message.getId());
        }

        startPlaySound(message.getAudioContent(), playImageView, message.getId());
        mCurrPlayPos = curr+1;
    }

    /**
     * Starts true, so nothing chains until startPlaySoundsOrder begins on an unread clip.
     */
    public boolean mInterruptOrderPlay = true;

    /**
     * True only when mPlayer exists, is not idle and is playing exactly this url; a null url gives
     * false.
     */
    public boolean mp3PlayerIsPlayingCurr(String url) {
        return (mPlayer != null
                && mPlayer.getPlayState() != HomeworkAudioPlayer.PLAYER_STATE.IDLE
                && url!=null  && url.equals(mPlayer.getPlayingUrl()));
    }

    /**
     * Passes the row's icon view to mPlayer, when one exists, so playback updates that view.
     */
    public void setMp3PlayerCurrIcon(View view) {
        if (mPlayer != null) {
            mPlayer.setView(view);
        }
    }



    /**
     * Hides the keyboard, then toggles the panel; each show rebuilds every page and dot. Columns
     * are screen width over the f000 icon width, capped at 7. Rows are 170dp in pixels over icon
     * height, capped at 3. Example: width 1080, icon 96×96, density 3 gives 11 columns capped to
     * 7, and 510/96 = 5 rows capped to 3, so 21 icons per page.
     */
    public void showExpressionWindow() {
        hideSoftinput();
        if (mAtivity.viewpager_layout.getVisibility() == View.VISIBLE) {
            mAtivity.viewpager_layout.setVisibility(View.GONE);
        } else {
            mAtivity.viewpager_layout.setVisibility(View.VISIBLE);
            int screenWidth = mAtivity.getActivity().getWindowManager().getDefaultDisplay().getWidth();
            Bitmap b = BitmapFactory
                    .decodeResource(mAtivity.getResources(), R.drawable.f000);
            int singleWidth = b.getWidth();
            int singleHeight = b.getHeight();
            int numColumns = screenWidth / singleWidth;
            if (numColumns > 7) {
                numColumns = 7;
            }
            // icons per page: columns times at most 3 rows
            int oneScreenIndicon = numColumns
                    * (((int) (170 * mAtivity.getResources().getDisplayMetrics().density + 0.5f)) / singleHeight <= 3 ? ((int) (170 * mAtivity.getResources().getDisplayMetrics().density + 0.5f))
                    / singleHeight
                    : 3);
            int pageCount = 0;
            // Ceiling division: 107 icons at 21 per page give 5 full pages plus a remainder of 2,
            // so 6 pages.
            if (express_counts % oneScreenIndicon == 0) {
                pageCount = express_counts / oneScreenIndicon;
            } else {
                pageCount = express_counts / oneScreenIndicon + 1;
            }
            final List<View> listView = new ArrayList<View>();
            for (int i = 0; i < pageCount; i++) {
                listView.add(getViewPagerItem(i, numColumns, oneScreenIndicon));
            }

            // Old dots are removed first so reopening the panel does not stack duplicates.
            mAtivity.express_spot_layout.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView img = new ImageView(mAtivity.getContext());
                // Dot ids are i+1 so that dot i can anchor to the previous dot, whose id is i.
                img.setId(i + 1);
                if (i == 0) {
                    // d2 marks the current page and d1 the others; MyPageChangeListener swaps them
                    // as pages change.
                    img.setBackgroundResource(R.drawable.d2);
                } else {
                    img.setBackgroundResource(R.drawable.d1);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = 10;
                params.rightMargin = 10;
                params.bottomMargin = 20;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                if (i != 0) {
                    // Each dot after the first sits right of, and aligned with, the dot whose id
                    // is i, laying the dots out in a row.
                    params.addRule(RelativeLayout.RIGHT_OF, i);
                    params.addRule(RelativeLayout.ALIGN_TOP, i);
                }
                mAtivity.express_spot_layout.addView(img, params);
            }
            // Pages are built up front; each page view serves as its own key, which is why
            // isViewFromObject compares by identity.
            mAtivity.viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return listView.size();
                }

                @Override
                public void destroyItem(View container, int position, Object object) {
                    ((ViewPager) container).removeView(listView.get(position));
                }

                @Override
                public Object instantiateItem(View container, int position) {
                    ((ViewPager) container).addView(listView.get(position));

                    return listView.get(position);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });

            // A fresh listener starts at index 0, matching the first dot that was just
            // highlighted.
            mAtivity.viewPager.setOnPageChangeListener(new MyPageChangeListener());

        }
    }

    /**
     * Uses the edit box's window token and acts only while the input method is active.
     */
    public void hideSoftinput() {
        InputMethodManager imm = (InputMethodManager) mAtivity.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mAtivity.mContenEditText.getWindowToken(), 0);
        }
    }

    public void closeExpressionWindow() {
        mAtivity.viewpager_layout.setVisibility(View.GONE);
    }

    /**
     * Must match the number of fNNN drawables.
     */
    public static final int express_counts = 107;
    /**
     * Filled by reflection when the instance is created, and indexed by the panel's global emoji
     * index.
     */
    private int[] imageIds = getExpressRcIds();
    private final class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the highlighted dot; dot children are added in page order, so a page position
         * is also its dot index.
         */
        private int curIndex = 0;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mAtivity.express_spot_layout.getChildAt(curIndex).setBackgroundResource(R.drawable.d1);
            mAtivity.express_spot_layout.getChildAt(position).setBackgroundResource(R.drawable.d2);
            curIndex = position;
        }
    }

    /**
     * Builds one grid page. The adapter gets the page index and the per-page count to pick its
     * slice of imageIds.
     */
    private View getViewPagerItem(final int index, final int numColumns,
                                  final int oneScreenIndicon) {
        LayoutInflater inflater = mAtivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.express_gv, null);
        GridView gridView = (GridView) layout.findViewById(R.id.gv_express);
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(new ExpressionGvAdapter(index, oneScreenIndicon, imageIds, inflater));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Global index: with 21 per page, position 4 on page 2 gives j = 46 and the token
                // "[f046]".
                int j = position + index * oneScreenIndicon;
                Bitmap bitmap = BitmapFactory.decodeResource(
                        mAtivity.getResources(), imageIds[j]);
                ImageSpan imageSpan = new ImageSpan(bitmap);
                String ssa = null;
                // Pads to three digits so the token matches the fNNN drawable naming.
                if (j < 10) {
                    ssa = "[f00" + j + "]";
                } else if (j < 100) {
                    ssa = "[f0" + j + "]";
                } else {
                    ssa = "[f" + j + "]";
                }
                // Inserts at the cursor when the selection lies within the text; otherwise, for
                // example at −1, it appends to the end.
                SpannableString spannableString = ExpressionUtil.getExpressionString(mAtivity.getContext(), ssa, 0);
                int editIndex = mAtivity.mContenEditText.getSelectionStart();
                if (editIndex >= 0
                        && editIndex <= mAtivity.mContenEditText.length()) {
                    Editable editable = mAtivity.mContenEditText.getEditableText();
                    editable.insert(editIndex, spannableString);
                } else {
                    mAtivity.mContenEditText.append(spannableString);
                }
            }
        });
        return layout;
    }

    /**
     * Resolves R.drawable fields f000 to f106 by name through reflection. A lookup that fails is
     * only logged and leaves that slot at 0.
     */
    public static int[] getExpressRcIds() {
        int[] ids = new int[express_counts];
        for (int i = 0; i < express_counts; i++) {
            try {
                String ss = null;
                if (i < 10) {
                    ss = "f00" + i;
                } else if (i < 100) {
                    ss = "f0" + i;
                } else {
                    ss = "f" + i;
                }
                Field field = R.drawable.class.getDeclaredField(ss);
                // The static field holds the resource id as an Integer; its text is parsed back to
                // an int.
                int id = Integer.parseInt(field.get(null).toString());
                ids[i] = id;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return ids;
    }

}
