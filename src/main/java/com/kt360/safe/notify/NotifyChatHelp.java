/*
 * Runs the input area of a notification chat screen owned by NotificationChatActivity. It toggles
 * the "more" panel, the paged expression picker and a gallery strip, records and plays voice
 * clips, and lets the user pick up to nine gallery images. The constructor looks up the activity's
 * views and builds the recorder dialog, so the activity's layout must already be set when the
 * helper is created. Expression drawable ids are resolved once by reflection into imageIds. A tap
 * on an expression grid inserts a zero-padded "[fNNN]" code into the activity's edit text.
 * recoderAudio stores a start time and file path that stopRecoder reads to send the clip.
 * multiSelectPic fills imageItemsList and the thumbnail cache that MyAdpters reads, and it is the
 * only place that attaches that adapter to the strip.
 */
package com.kt360.safe.notify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通知详情界面操作类
 */
public class NotifyChatHelp {
    private RecordDialog mMediaRecorder;
    private NotificationChatActivity mAtivity;
    private String mJid;
    private HomeworkAudioPlayer mPlayer;

    /**
     * initData runs immediately and calls findViewById on the activity, so views missing from the
     * current layout come back null here.
     */
    public NotifyChatHelp(NotificationChatActivity ativity, String jid) {
        mAtivity = ativity;
        mJid = jid;
        initData();
    }

    /**
     * 初始化数据  添加更多、表情处理
     */
    public void initData() {
        mPlayer = new HomeworkAudioPlayer(mAtivity, null, 0, true);
        mAddMoreLinearLayout = (LinearLayout) mAtivity.findViewById(R.id.ll_unify);
        viewpager_layout = mAtivity.findViewById(R.id.viewpager_layout);
        express_spot_layout = (RelativeLayout) mAtivity.findViewById(R.id.express_spot_layout);
        viewPager = (ViewPager) mAtivity.findViewById(R.id.tabpager);
        select_sys_pic = (LinearLayout) mAtivity.findViewById(R.id.select_sys_pic);
        multi_select_pic = (HorizontalListView) mAtivity.findViewById(R.id.multi_select_pic);
        LayoutInflater inflater = mAtivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.record_dialog, null);
        // Tapping the edit text hides the expression pager, the "more" panel and the picture
        // strip, so the keyboard area is not shared with an open panel.
        mAtivity.mContenEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewpager_layout.getVisibility() == View.VISIBLE) {
                    viewpager_layout.setVisibility(View.GONE);
                }
                if (mAddMoreLinearLayout.getVisibility() == View.VISIBLE) {
                    mAddMoreLinearLayout.setVisibility(View.GONE);
                }
                if(select_sys_pic.getVisibility()==View.VISIBLE){
                    select_sys_pic.setVisibility(View.GONE);
                }
            }
        });
        // The recorder dialog is built once here and reused by every recoderAudio/stopRecoder
        // pair.
        initMedia();
    }

    /**
     * 初始化语音按钮录制dialog
     */
    public void initMedia() {
        mMediaRecorder = new RecordDialog(mAtivity, R.style.dialog);
        // The dialog gets its own inflated layout, and its level ImageView is handed to
        // RecordDialog.init together with the root view.
        View dialogView = mAtivity.getLayoutInflater().inflate(R.layout.record_dialog, null);
        ImageView imgLevel = (ImageView) dialogView.findViewById(R.id.record);
        mMediaRecorder.init(dialogView, imgLevel);
    }

    private LinearLayout mAddMoreLinearLayout;

    /**
     * 显示添加更多View
     *
     * @param id
     */
    public void showAddMore(int id) {
        // An id of 0 toggles the panel between VISIBLE and GONE; any other id always forces it
        // GONE.
        if (id == 0) {
            // 需要显示
            if (mAddMoreLinearLayout.getVisibility() == View.GONE) {
                mAddMoreLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAddMoreLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mAddMoreLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param v 点击的view
     */
    public void hideSoftinput(View v) {
        InputMethodManager imm = (InputMethodManager) mAtivity.getSystemService(mAtivity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports itself active, using the edit
        // text's window token rather than the clicked view's.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mAtivity.mContenEditText.getWindowToken(), 0);  //输入法隐藏
        }
    }

    /**
     * 关闭表情界面
     */
    public void closeExpressionWindow() {
        viewpager_layout.setVisibility(View.GONE);
    }

    private View viewpager_layout;
    /**
     * The field initializer runs when the helper is constructed, before the constructor body, so
     * all 107 ids are looked up once per instance.
     */
    private int[] imageIds = getExpressRcIds();
    private RelativeLayout express_spot_layout;
    /**
     * Number of expression drawables named f000 upward; the reflection loop, the page count and
     * the click index all depend on it.
     */
    public static final int express_counts = 107;
    private ViewPager viewPager;

    /**
     * 显示表情窗口
     *
     * @param v 点击的表情按钮
     */
    public void showExpressionWindow(View v) {
        hideSoftinput(v);
        //直接点击表情按钮关窗口
        if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
            return;
        }
        //若点击编辑框无窗口
        viewpager_layout.setVisibility(View.VISIBLE);
        //获得窗口宽度
        int windowWidth = mAtivity.getWindowManager().getDefaultDisplay().getWidth();
        //获得表情尺寸
        Bitmap bf = BitmapFactory.decodeResource(mAtivity.getResources(), R.drawable.f000);
        int imgWidth = bf.getWidth();
        int imgHeight = bf.getHeight();
        //窗口可以显示多少竖列
        int cols = windowWidth / imgWidth;
        cols = (cols > 7) ? 7 : cols;
        //表情区域高度(170dp转px)
        int exHeight = (int) (mAtivity.getResources().getDisplayMetrics().density * 170 + 0.5f);
        int rows = 1;
        //最多显示3行
        if (exHeight / imgHeight <= 3) {
            rows = exHeight / imgHeight;
        } else {
            rows = 3;
        }
        int pageItemCount = cols * rows;
        int pagerCount = 0;
        // Ceiling division for the page count: 7 × 3 = 21 per page gives 107 / 21 = 5 remainder 2,
        // so 6 pages, the last holding 2 expressions.
        if (express_counts % pageItemCount == 0) {
            pagerCount = express_counts / pageItemCount;
        } else {
            pagerCount = express_counts / pageItemCount + 1;
        }
        final List<View> listView = new ArrayList<View>();
        // Every page is built up front on each open and kept in listView, which the pager adapter
        // below serves.
        for (int i = 0; i < pagerCount; i++) {
            View view = getViewPagerItem(i, cols, pageItemCount);
            listView.add(view);
        }
        // Old dots are removed so reopening the window does not stack a second row of page
        // indicators.
        express_spot_layout.removeAllViews();
        for (int i = 0; i < pagerCount; i++) {
            ImageView spot = new ImageView(mAtivity);
            // Dot ids start at 1, so the layout rules of dot i can refer to the previous dot by id
            // i.
            spot.setId(i + 1);
            // The first dot starts highlighted, matching the new MyPageChangeListener whose
            // curIndex also starts at 0.
            if (i == 0) {
                spot.setBackgroundResource(R.drawable.d2);
            } else {
                spot.setBackgroundResource(R.drawable.d1);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin = 20;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);   //水平居于父  底部对齐父
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            // Every dot after the first aligns its top with the previous dot and is placed to its
            // right, forming a row.
            if (i != 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, i);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, i);
            }
            express_spot_layout.addView(spot, layoutParams);
        }
        // The adapter serves the prebuilt page views. instantiateItem adds the stored view and
        // returns that same view as its key, which is why isViewFromObject can compare by
        // identity.
        viewPager.setAdapter(new PagerAdapter() {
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
            public boolean isViewFromObject(View v, Object object) {
                return v == object;
            }
        });
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * 设置表情标签的布局
     *
     * @param pagerItem
     * @param cols
     * @param pageItemCount
     */
    private View getViewPagerItem(int pagerItem, int cols, int pageItemCount) {
        final int item = pagerItem;
        final int pageItem = pageItemCount;
        LayoutInflater inflater = mAtivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.express_gv, null);
        GridView gv = (GridView) layout.findViewById(R.id.gv_express);
        gv.setNumColumns(cols);
        ExpressionGvAdapter adapter = new ExpressionGvAdapter(pagerItem, pageItemCount, imageIds, inflater);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the grid position into an index over all expressions; e.g. page 2,
                // position 4, 21 per page gives 46.
                int idToId = position + item * pageItem;
                Bitmap bitmap = BitmapFactory.decodeResource(
                        mAtivity.getResources(), imageIds[idToId]);
                ImageSpan imageSpan = new ImageSpan(bitmap);
                // Builds the code with the same zero padding as the drawable names: 5 becomes
                // "[f005]", 46 becomes "[f046]", 106 becomes "[f106]".
                StringBuilder unicode = new StringBuilder("[f");
                if (idToId < 10) {
                    unicode = unicode.append("00").append(idToId).append("]");
                } else if (idToId < 100) {
                    unicode = unicode.append("0").append(idToId).append("]");
                } else {
                    unicode = unicode.append(idToId).append("]");
                }
                SpannableString spannableString = ExpressionUtil
                        .getExpressionString(mAtivity, unicode.toString(), 0);
                // The code is inserted at the cursor. A selection start outside 0..length, such as
                // -1 with no selection, falls back to appending at the end.
                int editIndex = mAtivity.mContenEditText.getSelectionStart();
                if (editIndex < 0 || editIndex > mAtivity.mContenEditText.length()) {
                    mAtivity.mContenEditText.append(spannableString);
                } else {
                    Editable editable = mAtivity.mContenEditText.getEditableText();
                    editable.insert(editIndex, spannableString);
                }
            }
        });
        return layout;
    }

    /**
     * 设置表情图片
     *
     * @return
     */
    public static int[] getExpressRcIds() {
        int[] temp = new int[express_counts];
        String id = null;

        for (int i = 0; i < express_counts; i++) {
            try {
                // Pads the index to three digits to form drawable names f000 to f106.
                if (i < 10) {
                    id = "f00" + i;
                } else if (i < 100) {
                    id = "f0" + i;
                } else {
                    id = "f" + i;
                }

                // Reads the static int field of that name on R.drawable; get(null) works because
                // the field is static. The value goes through toString and parseInt, and any
                // failure leaves the slot at 0.
                Field field = R.drawable.class.getDeclaredField(id);
                Object obj = field.get(null);
                String str = obj.toString();
                temp[i] = Integer.parseInt(str);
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

        return temp;
    }

    /**
     * 表情翻页效果
     */
    private final class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Index of the dot currently drawn highlighted, so onPageSelected can reset that dot
         * before highlighting the new one.
         */
        int curIndex = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Assumes the dot at each page index is the child at the same index, which holds
            // because the dots are added in page order.
            express_spot_layout.getChildAt(curIndex).setBackgroundResource(R.drawable.d1);
            express_spot_layout.getChildAt(position).setBackgroundResource(R.drawable.d2);
            curIndex = position;
        }

    }

    private long mCurtime;
    private String recordPath;

    /**
     * 开始录制语音
     */
    public void recoderAudio() {
        try {
            // Playback is stopped before a new recording starts.
            stopPlayer();
            // Start time used by stopRecoder to compute the clip duration in milliseconds.
            mCurtime = System.currentTimeMillis();
            // The file name is the current time to the second in yyyyMMddHHmmss form, plus ".mp3".
            String nameString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp3";
            String soundPath = creatSoundPath();
            // The full path is kept so stopRecoder can send the same file the dialog was told to
            // write.
            recordPath = soundPath + "/" + nameString;
            mMediaRecorder.start(soundPath, nameString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录制语音
     */
    public void stopRecoder() {
        try {
            // Blocks the calling thread for 500 ms before stopping, so the clip keeps recording
            // that long after the call. The reported duration includes it: a 2000 ms hold reports
            // about 2500.
            Thread.sleep(500);
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                // 发送消息
                long time = System.currentTimeMillis();
                long duration = time - mCurtime;
                // Sends the elapsed milliseconds and the saved path back to the activity, which
                // builds the voice message.
                mAtivity.sendSoundMessage(duration, recordPath);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 点击语音开始播放
     *
     * @param path
     * @param img
     * @param myId
     */
    public void startPlaySound(String path, View img, String myId) {
        // Delegates to the shared player with the clip path, the view that shows playback and the
        // caller's id.
        mPlayer.startPlayTaskAduio(path, img, myId);
    }

    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }

    }

    /**
     * 创建录音存放路径
     */
    public String creatSoundPath() {
        // Clips are stored in one directory per chat id under the external directory returned by
        // Tools.getExternDir for type 1, which is created if missing.
        String path = Tools.getExternDir(mAtivity, 1) + "/" + mJid;
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        String state = android.os.Environment.getExternalStorageState();
        // Both branches return the same path, so the storage state does not change the result.
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return path;
        }
        return path;
    }

    /**
     * 关闭表情view,或者关闭语音view，或者关闭更多view
     *
     * @return
     */
    public boolean cancelSpannal() {
        // Returns true only when the expression window was showing and has just been hidden, so
        // the caller can tell whether anything was closed.
        boolean result = false;
        if (viewpager_layout.isShown()) {
            viewpager_layout.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    /**
     * 多图多选类
     */
    private int selectedCount = 0;
    /**
     * selectedList holds the chosen paths and imageItemSelectList the chosen items. selectedCount
     * is kept in step with both by the click handler in multiSelectPic.
     */
    private List<String> selectedList = new ArrayList<>();
    private List<ImageItem> imageItemsList = new ArrayList<>();
    private List<ImageItem> imageItemSelectList = new ArrayList<>();
    private List<ImageBucket> dataList;
    private LinearLayout select_sys_pic;
    private HorizontalListView multi_select_pic;
    private AlbumHelper helper;
    private LruCache<String, Bitmap> mLruCache;
    private MyAdpters myAdpters = new MyAdpters();

    /**
     * A clickType of 1 also hides the picture strip; every clickType clears the selection and
     * resets the send button.
     */
    public void closeSelectPic(int clickType) {
        //clickType  点击类型    1 为点击返回键
        if (clickType == 1) {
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
        // Selection flags live on the shared ImageItem objects, so they are cleared here before
        // the adapter redraws the check boxes.
        for (ImageItem item : imageItemSelectList) {
            item.isSelected = false;
        }
        myAdpters.notifyDataSetChanged();
    }

    /**
     * 显示多图多选view
     */
    public void showSelectPic() {
        select_sys_pic.setVisibility(View.VISIBLE);

    }

    /**
     * 多选图片
     */
    public void multiSelectPic() {
        helper = AlbumHelper.getHelper();
        helper.init(mAtivity.getApplicationContext());
        if (dataList != null) {
            dataList.clear();
        }
        if (imageItemsList != null) {
            imageItemsList.clear();
        }
        // The helper fills imageItemsList in place and returns the album buckets. A bucket holding
        // every image is then put first at index 0.
        dataList = helper.getImagesBucketList(true, imageItemsList);
        ImageBucket imageBucket = new ImageBucket();
        imageBucket.bucketName = mAtivity.getString(R.string.lastest_pics);
        imageBucket.imageList.addAll(imageItemsList);
        imageBucket.count = imageItemsList.size();
        dataList.add(0, imageBucket);
        // The thumbnail cache budget is one fifth of the maximum heap, measured in bytes because
        // sizeOf returns bitmap bytes; e.g. a 256 MB heap gives about 51 MB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int mCacheSize = maxMemory / 5;
        mLruCache = new LruCache<String, Bitmap>(mCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        multi_select_pic.setAdapter(myAdpters);
        multi_select_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes imageItemsList, the same list MyAdpters draws from.
                itemUIOperate(view, imageItemsList.get(position));
            }

            private void itemUIOperate(View view, ImageItem imageItem) {
                if (imageItem.isSelected) {
                    imageItemSelectList.remove(imageItem);
                    imageItem.isSelected = false;
                    selectedCount--;
                    selectedList.remove(imageItem.imagePath);
                    ((ImageView) view.findViewById(R.id.select_box)).setImageResource(R.drawable.unchecked);
                } else {
                    // At most 9 images can be selected; a tenth tap only shows a toast and leaves
                    // the selection unchanged.
                    if (selectedCount < 9) {
                        imageItem.isSelected = true;
                        imageItemSelectList.add(imageItem);
                        selectedList.add(imageItem.imagePath);
                        selectedCount++;
                        ((ImageView) view.findViewById(R.id.select_box)).setImageResource(R.drawable.checked);
                    } else {
                        Toast.makeText(mAtivity, mAtivity.getResources().getString(R.string.most_pic_count) + "9" + mAtivity.getResources().getString(R.string.sheet) + mAtivity.getResources().getString(R.string.image), Toast.LENGTH_SHORT).show();
                    }

                }
                // With a selection, the send button reads like "send(3/9)" on the active
                // background; at 0 it returns to the plain label and inactive background.
                if (!(selectedCount == 0)) {
                    ((TextView) mAtivity.findViewById(R.id.send_pic)).setBackgroundDrawable(mAtivity.getResources().getDrawable(R.drawable.button_send_pitcure));
                    ((TextView) mAtivity.findViewById(R.id.send_pic)).setText(mAtivity.getResources().getString(R.string.send) + "(" + selectedCount + "/9)");
                } else {
                    ((TextView) mAtivity.findViewById(R.id.send_pic)).setBackgroundDrawable(mAtivity.getResources().getDrawable(R.drawable.no_send_up));
                    ((TextView) mAtivity.findViewById(R.id.send_pic)).setText(mAtivity.getResources().getString(R.string.send));
                }
            }
        });

    }

    /**
     * 获得已选择的图片列表
     *
     * @return
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    public class MyAdpters extends BaseAdapter {
        @Override
        public int getCount() {
            return imageItemsList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageItemsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh holder is created on every call, but for a recycled row it is replaced by
            // the one stored in the row's tag.
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(mAtivity).inflate(R.layout.multi_select_pic_item, null);
                viewHolder.pic = (ImageView) convertView.findViewById(R.id.select_pic);
                viewHolder.stutus = (ImageView) convertView.findViewById(R.id.select_box);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ImageItem item = imageItemsList.get(position);
            // The placeholder is set first, so a recycled row never shows the previous image while
            // the thumbnail loads.
            viewHolder.pic.setImageResource(R.drawable.add_pic);
            viewHolder.pic.setTag(item.imagePath);
            setImageForImageView(item.imagePath, viewHolder.pic);
            viewHolder.stutus.setVisibility(View.VISIBLE);
            if (item.isSelected) {
                viewHolder.stutus.setImageResource(R.drawable.checked);

            } else {
                viewHolder.stutus.setImageResource(R.drawable.unchecked);
            }
            return convertView;
        }
    }

    /**
     * Loads the thumbnail on the calling thread. It checks the cache first, then decodes a
     * compressed bitmap sized from 160dp and 40dp. A successful decode is cached; a null result
     * falls back to the placeholder.
     */
    private void setImageForImageView(String data, ImageView imageView) {
        //data为ImageView中要显缩略图的bitmap对应的url，设置该tag以保证回调接口中imageView中显示的缩略图同data对应
        Bitmap bitmap = getBitmapFromLruCache(data);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            bitmap = Tools.getMinwidthCompressBitmap(data, PreferencesUtils.dip2px(mAtivity, 160), PreferencesUtils.dip2px(mAtivity, 40));
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                addBitmapToLruCache(data, bitmap);
            } else {
                imageView.setImageResource(R.drawable.add_pic);
            }
        }
    }

    public void addBitmapToLruCache(String key, Bitmap value) {
        // Stores a bitmap only when the key is absent, so an existing cached entry is never
        // replaced.
        if (getBitmapFromLruCache(key) == null) {
            mLruCache.put(key, value);
        }
    }

    public Bitmap getBitmapFromLruCache(String key) {
        return mLruCache.get(key);
    }

    /**
     * Holds the thumbnail and check-box views of one strip row, kept in the row's tag for reuse.
     */
    public class ViewHolder {
        public ImageView pic;
        public ImageView stutus;
    }
}
