/*
 * Drives the chat screen's input panels for ChatActivity: a paged emoji grid that inserts
 * expression text at the cursor, an add-more panel, a horizontal strip for picking up to nine
 * recent photos, and voice recording and playback. The constructor looks up the activity's views
 * and makes tapping the input box close all three panels. Picked photos are tracked in
 * selectedCount, selectedList and each item's isSelected flag, which the strip's adapter and the
 * send button label both read. multiSelectPic must run before the strip draws, because it creates
 * the thumbnail cache the adapter uses. recoderAudio must run before stopRecoder, which measures
 * length from its start time.
 */
package com.kt360.safe.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.adapter.ExpressionGvAdapter;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.entity.ImageBucket;
import com.kt360.safe.entity.ImageItem;
import com.kt360.safe.utils.AlbumHelper;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.HorizontalListView;
import com.kt360.safe.view.RecordDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAcitivityHelp {
    private ChatActivity mAtivity;
    private String mJid;
    /**
     * Number of expression drawables, looked up by the names f000 through f106, with the index
     * padded to three digits.
     */
    public static final int express_counts = 107;
    /**
     * Resolved once per instance by reflection; an index whose drawable lookup fails keeps the
     * value 0.
     */
    private int[] imageIds = getExpressRcIds();
    private RelativeLayout express_spot_layout;
    private ViewPager viewPager;
    private View viewpager_layout;
    private LinearLayout mAddMoreLinearLayout;

    private HorizontalListView multi_select_pic;
    private LruCache<String, Bitmap> mLruCache;
    private LinearLayout select_sys_pic;
    /**
     * The single adapter for the photo strip; closeSelectPic redraws it after clearing selections.
     */
    private MyAdpters myAdpters = new MyAdpters();
    // 已选择图片数量
    private int selectedCount = 0;
    // 已选择图片路径
    private List<String> selectedList = new ArrayList<String>();
    // 最近图片数据源中数据解决多次读
    private List<ImageItem> imageItemsList = new ArrayList<ImageItem>();
    // 选取selectList
    private List<ImageItem> imageItemSelectList = new ArrayList<ImageItem>();
    // 最近图片数据相关
    private AlbumHelper helper;

    private List<ImageBucket> dataList;

    private HomeworkAudioPlayer mPlayer;
    /**
     * Wall-clock start of the current recording, set in recoderAudio and subtracted in
     * stopRecoder.
     */
    private long mCurtime;
    private RecordDialog mMediaRecorder;

    public ChatAcitivityHelp(ChatActivity activity, String jid) {
        this.mAtivity = activity;
        this.mJid = jid;
        mPlayer = new HomeworkAudioPlayer(activity, null, 0, false);
        viewpager_layout = mAtivity.findViewById(R.id.viewpager_layout);
        mAddMoreLinearLayout = (LinearLayout) mAtivity.findViewById(R.id.chat_add_more);
        select_sys_pic = (LinearLayout) mAtivity.findViewById(R.id.select_sys_pic);
        multi_select_pic = (HorizontalListView) mAtivity.findViewById(R.id.multi_select_pic);
        express_spot_layout = (RelativeLayout) mAtivity.findViewById(R.id.express_spot_layout);
        viewPager = (ViewPager) mAtivity.findViewById(R.id.tabpager);
        LayoutInflater inflater = mAtivity.getLayoutInflater();
        View popview = inflater.inflate(R.layout.record_dialog, null);
        // Tapping the text field collapses the emoji pager, the add-more panel and the photo
        // strip, each only if it is showing.
        mAtivity.mContenEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (viewpager_layout.getVisibility() == View.VISIBLE) {
                    viewpager_layout.setVisibility(View.GONE);
                }

                if (mAddMoreLinearLayout.getVisibility() == View.VISIBLE) {
                    mAddMoreLinearLayout.setVisibility(View.GONE);
                }

                if (select_sys_pic.getVisibility() == View.VISIBLE) {
                    select_sys_pic.setVisibility(View.GONE);
                }
            }
        });
        initMedia();
    }

    public void initMedia() {
        mMediaRecorder = new RecordDialog(mAtivity, R.style.dialog);
        View dialogView = mAtivity.getLayoutInflater().inflate(R.layout.record_dialog, null);
        ImageView mDialogImage = (ImageView) dialogView.findViewById(R.id.record);
        mMediaRecorder.init(dialogView, mDialogImage);
    }

    /**
     * A value of 0 (View.VISIBLE) toggles the add-more panel between shown and gone; any other
     * value hides it.
     */
    public void showAddMore(int visibility) {
        if (visibility == 0) {
            if (mAddMoreLinearLayout.getVisibility() == View.GONE) {
                mAddMoreLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAddMoreLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mAddMoreLinearLayout.setVisibility(View.GONE);
        }
    }

    public void hideSoftinput(View paramView) {
        // The window token comes from the message input field, and the keyboard is dismissed only
        // while the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) mAtivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mAtivity.mContenEditText.getWindowToken(), 0);
        }
    }

    public void closeExpressionWindow() {
        viewpager_layout.setVisibility(View.GONE);
    }

    public void showExpressionWindow(View paramView) {
        hideSoftinput(paramView);
        // A second press closes the window. The pages are rebuilt on
        // every open.
        if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
        } else {
            viewpager_layout.setVisibility(View.VISIBLE);
            // Grid size is derived from the f000 bitmap: columns are the screen width divided by
            // its width, capped at 7, and rows are 170dp in pixels divided by its height, capped
            // at 3.
            int screenWidth = mAtivity.getWindowManager().getDefaultDisplay().getWidth();
            Bitmap bitmap = BitmapFactory.decodeResource(mAtivity.getResources(),
                    R.drawable.f000);
            int picwidth = bitmap.getWidth();
            int pianheight = bitmap.getHeight();
            int waght_column = screenWidth / picwidth;
            waght_column = waght_column > 7 ? 7 : waght_column;
            int selection_pain_height = (int) (170 * mAtivity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            int column_row = selection_pain_height / pianheight;
            // When the pixel height fits more than 3 rows this gives 3. Otherwise it keeps the
            // row count from the dp-converted height.
            column_row = column_row > 3 ? 3 : column_row;
            // Example: a 1080-pixel screen, a 120×120 icon and density 3 give 9 columns capped to
            // 7 and 510/120 = 4 rows capped to 3, so 21 icons per page and 107/21 rounded up = 6
            // pages.
            final int pageItemCount = waght_column * column_row;
            int pageCount = 0;
            // Ceiling division, so a partial last page still gets its own page.
            if (ChatAcitivityHelp.express_counts % pageItemCount == 0) {
                pageCount = ChatAcitivityHelp.express_counts / pageItemCount;
            } else {
                pageCount = ChatAcitivityHelp.express_counts / pageItemCount + 1;
            }
            final List<View> listView = new ArrayList<View>();
            for (int i = 0; i < pageCount; i++) {
                listView.add(getViewPagerItem(i, waght_column, pageItemCount));
            }
            express_spot_layout.removeAllViews();
            RelativeLayout.LayoutParams lp;
            // One dot per page; dot i gets id i+1 so each later dot can be placed right of, and
            // top-aligned with, the dot whose id is i. The first dot starts with the selected
            // drawable d2.
            for (int i = 0; i < pageCount; i++) {
                ImageView iv = new ImageView(mAtivity);
                iv.setId(i + 1);
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.d2);
                } else {
                    iv.setBackgroundResource(R.drawable.d1);
                }
                lp = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.leftMargin = 10;
                lp.rightMargin = 10;
                lp.bottomMargin = 20;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                if (i != 0) {
                    lp.addRule(RelativeLayout.ALIGN_TOP, i); // 显示的位置
                    lp.addRule(RelativeLayout.RIGHT_OF, i); // 显示的位置
                }
                express_spot_layout.addView(iv, lp);
            }
            // 加入适配器
            PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return listView.size();
                }

                @Override
                public void destroyItem(View container, int position,
                                        Object object) {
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

            };
            viewPager.setAdapter(pagerAdapter);
            // A fresh listener starts at index 0, matching the first dot highlighted above.
            viewPager.setOnPageChangeListener(new MyPageChangeListener());
        }
    }


    // 生成一页表情 GridView
    private View getViewPagerItem(final int index, final int colum, final int pageItemCount) {
        LayoutInflater inflater = mAtivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.express_gv, null);
        GridView gv = (GridView) view.findViewById(R.id.gv_express);
        gv.setNumColumns(colum);
        gv.setAdapter(new ExpressionGvAdapter(index, pageItemCount, imageIds, inflater));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Maps the tapped cell to a global expression index: position 5 on page 2 with 21
                // icons per page gives 5 + 2*21 = 47, which becomes "[f047]". The page index is
                // read here, before the local index declared below shadows it.
                int dex = position + index * pageItemCount;
                Bitmap bitmap = BitmapFactory.decodeResource(mAtivity.getResources(),
                        imageIds[dex]);
                ImageSpan imageSpan = new ImageSpan(bitmap);
                String emojiStr;
                // Zero-pads to three digits so the token matches the drawable names used in
                // getExpressRcIds.
                if (dex < 10) {
                    emojiStr = "[f00" + dex + "]";
                } else if (dex < 100) {
                    emojiStr = "[f0" + dex + "]";
                } else {
                    emojiStr = "[f" + dex + "]";
                }
                SpannableString spannableString = ExpressionUtil
                        .getExpressionString(mAtivity, emojiStr, 0);
                int index = mAtivity.mContenEditText.getSelectionStart();// 获取光标所在位置
                // Inserts at the cursor when it lies inside the text; a negative selection (no
                // cursor) falls through to appending at the end.
                if (index >= 0 && index <= mAtivity.mContenEditText.length()) {
                    Editable edit_text = mAtivity.mContenEditText.getEditableText();
                    edit_text.insert(index, spannableString);
                } else {
                    mAtivity.mContenEditText.append(spannableString);
                }
            }
        });
        return view;
    }


    /**
     * Keeps the page dots in step with the pager by remembering the last selected page.
     */
    private final class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        private int curIndex = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // Resets the previously selected dot to d1 before marking the new one d2; dot child
            // indexes line up with page indexes because both were created in the same order.
            express_spot_layout.getChildAt(curIndex).setBackgroundResource(
                    R.drawable.d1);
            express_spot_layout.getChildAt(index).setBackgroundResource(
                    R.drawable.d2);
            curIndex = index;
        }

        ;
    }


    /**
     * Hides the emoji pager if it is on screen and reports whether it did; isShown also requires
     * every ancestor to be visible.
     */
    public boolean cancelSpannal() {
        if (viewpager_layout.isShown()) {
            viewpager_layout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    public static int[] getExpressRcIds() {
        int[] img = new int[express_counts];
        String emojiStr;
        for (int i = 0; i < express_counts; i++) {
            if (i < 10) {
                emojiStr = "f00" + i;
            } else if (i < 100) {
                emojiStr = "f0" + i;
            } else {
                emojiStr = "f" + i;
            }
            try {
                // Reads the static int field of R.drawable with the padded name; any lookup
                // failure is only printed and leaves that slot at 0.
                img[i] = Integer.parseInt(R.drawable.class.getDeclaredField(
                        emojiStr).get(null).toString());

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
        return img;
    }


    /**
     * Stops any playing audio, then starts the recorder writing into this chat's sound directory
     * under a yyyyMMddHHmmss timestamp plus ".mp3", so names have one-second resolution. Any
     * failure is only printed.
     */
    public void recoderAudio() {
        try {
            if (mPlayer != null) {
                mPlayer.stopPlayer();
            }
            // The start time is taken before the recorder starts, so the measured length slightly
            // exceeds the audio.
            mCurtime = System.currentTimeMillis();
            // 建立文件名
            String soundName = (new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date())) + ".mp3";
            // 获取音频路径
            final String soundPath = creatSoundPath();
            // 定时器开始录音
            mMediaRecorder.start(soundPath, soundName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 500 ms on the calling thread before stopping, then passes the elapsed time since
     * recoderAudio and the recorder's file path to the activity to send. Example: stopping 4.5 s
     * after start sends a length of about 5000 ms, because the wait is counted. Exceptions are
     * swallowed without logging.
     */
    public void stopRecoder() {
        try {
            Thread.sleep(500);
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                long length = System.currentTimeMillis() - mCurtime;
                String soundpath = mMediaRecorder.getPath();
                mAtivity.sendSoundMessage(length, soundpath);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 音频消息播放
     */
    public void startPlaySound(String serverPath, View view, String msgId) {
        // Delegates to the same player that recoderAudio stops before recording.
        mPlayer.startPlayTaskAduio(serverPath, view, msgId);
    }

    /**
     * 停止音频播放
     */
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }


    /**
     * 获取文件路径
     */
    public String creatSoundPath() {
        // One directory per conversation, named by the jid under the app's external directory,
        // created with its parents on first use.
        String soundpath = Tools.getExternDir(mAtivity, 1) + "/" + mJid;
        File file = new File(soundpath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        return soundpath;
    }


    /**
     * A value of 1 also hides the photo strip; any other value keeps it visible and only clears
     * the selection. The send button goes back to its plain label and the no_send_up background
     * only when something was selected, and each previously picked item loses its check before the
     * strip is redrawn.
     */
    public void closeSelectPic(int isMuti) {
        if (isMuti == 1) {
            select_sys_pic.setVisibility(View.GONE);
        }
        if (selectedList != null) {
            selectedList.clear();
        }
        if (selectedCount != 0) {
            selectedCount = 0;
            ((TextView) mAtivity.findViewById(R.id.send_pic)).setText(mAtivity.getResources().getString(R.string.send));
            ((TextView) mAtivity.findViewById(R.id.send_pic)).setBackgroundDrawable(mAtivity.getResources().getDrawable(R.drawable.no_send_up));
        }
        for (ImageItem imageItem : imageItemSelectList) {
            imageItem.isSelected = false;
        }
        myAdpters.notifyDataSetChanged();
    }

    public void showSelectPic() {
        select_sys_pic.setVisibility(View.VISIBLE);
    }

    public void multiSelectPic() {
        helper = AlbumHelper.getHelper();
        helper.init(mAtivity.getApplicationContext());
        if (dataList != null) {
            dataList.clear();
        }
        if (imageItemsList != null) {
            imageItemsList.clear();
        }
        // The code then reads imageItemsList as the recent-photos list, so it relies on
        // getImagesBucketList to fill it; both lists are cleared first so repeated calls do not
        // pile up entries.
        dataList = helper.getImagesBucketList(true, imageItemsList);
        // 把最近图片作为源数据
        ImageBucket imageBucket = new ImageBucket();
        imageBucket.bucketName = mAtivity.getString(R.string.lastest_pics);
        imageBucket.imageList.addAll(imageItemsList);
        imageBucket.count = imageItemsList.size();
        // A synthetic bucket holding the recent photos is placed first in dataList.
        dataList.add(0, imageBucket);
        // 初始化图片加载
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The cache takes a fifth of the heap limit in bytes, and sizeOf charges each bitmap its
        // pixel bytes. For example, a 256 MB limit gives about 51 MB, room for roughly 520
        // thumbnails of 160×160 ARGB_8888 at 102,400 bytes each. Each call replaces the cache and
        // drops earlier thumbnails.
        int mCacheSize = maxMemory / 5;
        mLruCache = new LruCache<String, Bitmap>(mCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        multi_select_pic.setAdapter(myAdpters);
        multi_select_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Positions index imageItemsList directly, the same list the adapter draws.
                itemUIOperate(view, imageItemsList.get(position));

            }

            // Toggles one photo, keeping selectedCount, selectedList and imageItemSelectList in
            // step, and updates the checkbox on the tapped view directly instead of redrawing the
            // strip.
            private void itemUIOperate(View view, ImageItem item) {
                ImageView stutus = null;
                if (item.isSelected) {
                    // 从选取列表中去除
                    imageItemSelectList.remove(item);
                    item.isSelected = false;
                    selectedCount--;
                    selectedList.remove(item.imagePath);
                    stutus = (ImageView) view.findViewById(R.id.select_box);
                    stutus.setImageResource(R.drawable.unchecked);
                } else {
                    // 最多选择 9 张
                    if (selectedCount < 9) {
                        item.isSelected = true;
                        imageItemSelectList.add(item);
                        selectedList.add(item.imagePath);
                        selectedCount++;
                        stutus = (ImageView) view.findViewById(R.id.select_box);
                        stutus.setImageResource(R.drawable.checked);
                    } else {
                        // A tenth pick is refused with a toast and changes nothing.
                        Toast.makeText(
                                mAtivity,
                                mAtivity.getResources().getString(
                                        R.string.most_pic_count)
                                        + "9"
                                        + mAtivity.getResources().getString(
                                        R.string.sheet)
                                        + mAtivity.getResources().getString(
                                        R.string.image), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // The send button shows the count out of nine, such as the send label followed by
                // "(3/9)", and falls back to the plain label and the no_send_up background when
                // the count reaches zero.
                if (selectedCount != 0) {
                    ((TextView) mAtivity.findViewById(R.id.send_pic))
                            .setBackgroundDrawable(mAtivity.getResources()
                                    .getDrawable(R.drawable.button_send_pitcure));
                    ((TextView) mAtivity.findViewById(R.id.send_pic))
                            .setText(mAtivity.getResources().getString(
                                    R.string.send)
                                    + "("
                                    + selectedCount
                                    + "/9)");
                } else {
                    ((TextView) mAtivity.findViewById(R.id.send_pic))
                            .setBackgroundDrawable(mAtivity.getResources()
                                    .getDrawable(R.drawable.no_send_up));
                    ((TextView) mAtivity.findViewById(R.id.send_pic))
                            .setText(mAtivity.getResources().getString(
                                    R.string.send));
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so closeSelectPic clears what the caller holds; copy it
     * first if it must outlive the selection.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Holds a row's thumbnail and checkbox so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView pic;
        public ImageView stutus;
    }

    /**
     * Adapter over imageItemsList for the photo strip; each row's check mark follows the item's
     * isSelected flag.
     */
    public class MyAdpters extends BaseAdapter {

        @Override
        public int getCount() {
            return imageItemsList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return imageItemsList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            ViewHolder holder = new ViewHolder();
            if (arg1 == null) {
                arg1 = LayoutInflater.from(mAtivity).inflate(
                        R.layout.multi_select_pic_item, null);
                holder.pic = (ImageView) arg1.findViewById(R.id.select_pic);
                holder.stutus = (ImageView) arg1.findViewById(R.id.select_box);
                arg1.setTag(holder);
            } else {
                holder = (ViewHolder) arg1.getTag();
            }
            ImageItem imageItem = imageItemsList.get(arg0);
            // The placeholder and path tag are set before the thumbnail is loaded synchronously
            // below.
            holder.pic.setImageResource(R.drawable.add_pic);
            holder.pic.setTag(imageItem.imagePath);
            setImageForImageView(imageItem.imagePath, holder.pic);
            holder.stutus.setVisibility(View.VISIBLE);
            if (imageItem.isSelected) {
                holder.stutus.setImageResource(R.drawable.checked);
            } else {
                holder.stutus.setImageResource(R.drawable.unchecked);
            }
            return arg1;
        }
    }

    // 设置显示图片
    private void setImageForImageView(String imageName, ImageView imageView) {
        // A cache hit is used as is. Otherwise a thumbnail is decoded with size arguments of 160dp
        // and 40dp converted to pixels, then cached. A failed decode shows add_pic and caches
        // nothing, so that path is tried again on each bind.
        Bitmap bitmap = getBitmapFromLruCache(imageName);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Bitmap bitmapd = Tools.getMinwidthCompressBitmap(imageName,
                    PreferencesUtils.dip2px(mAtivity, 160), // 默认经验值
                    PreferencesUtils.dip2px(mAtivity, 40)); //默认经验值
            // 如果不为空则转为Drawable
            if (bitmapd != null) {
                imageView.setImageBitmap(bitmapd);
                addBitmapToLruCache(imageName, bitmapd);
            } else { // 如果为空则给默认图片
                imageView.setImageResource(R.drawable.add_pic);
            }
        }
    }


    // 加入到缓冲中
    public void addBitmapToLruCache(String url, Bitmap bitmap) {
        // Keeps the first bitmap stored for a path and ignores later ones.
        if (getBitmapFromLruCache(url) == null) {
            mLruCache.put(url, bitmap);
        }
    }

    // 解决图片重复加载
    public Bitmap getBitmapFromLruCache(String url) {
        // mLruCache is only assigned in multiSelectPic, so this method and the adapter must not
        // run before that call.
        return mLruCache.get(url);
    }

}
