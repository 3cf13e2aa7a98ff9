/*
 * onCreate copies the intent extras into fields and opens either the camera app or a gallery
 * picker; the screen does no more work until onActivityResult. That callback turns the result into
 * a list of local files: the camera target file (photoPath), or one copy per picked address. Then
 * send or add compresses each file and hands it on. photoPath is the only state kept across
 * recreation, so a camera result still finds its file when the screen was destroyed while the
 * camera was open.
 */
package com.kt360.safe.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IPitcureSelEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Gets pictures for a chat or a notice: extra "type" 1 takes a photo with the camera app
 * (ACTION_IMAGE_CAPTURE), 0 picks one or more from the gallery. Each picture is compressed, then:
 * <ul>
 * <li>"methods" "add": posted as one IPitcureSelEvent (paths joined by ';', flag = type) for the
 * screen that is composing (notice editor, web page);</li>
 * <li>"methods" "send": sent at once as a picture message (type 2) to "ID". "messageType" 1 is a
 * person-to-person chat; 0 a notification chat, whose "level" 3 or 4 picks the send channel, and
 * "accountType" 11 the emergency plan group ("title" is the receiver's name).</li>
 * </ul>
 * The screen has no view of its own and closes when done or cancelled.
 */
public class SendPitcureActivity extends BaseActivity {

    /**
     * The request codes route the result in onActivityResult and pick the toast text in start.
     */
    private static final int REQ_TAKE_PHOTO = 1;
    private static final int REQ_PICK_PHOTO = 2;
    private static final String STATE_PHOTO_PATH = "photoPath";
    /**
     * FileProvider.getUriForFile throws when no provider with this authority covers the file;
     * takePhoto catches that.
     */
    private static final String FILE_PROVIDER = "com.kt360.safe.fileprovider";

    /**
     * 1 opens the camera and any other value the gallery; the value is also passed as the event
     * flag in add.
     */
    private int type;
    private String jid;
    private String methods;
    private int messageType;
    private String title;
    private int level;
    private int accountType;
    /**
     * Target file of the camera shot, set before the camera opens; it is null for a gallery pick.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        jid = intent.getStringExtra("ID");
        methods = intent.getStringExtra("methods");
        messageType = intent.getIntExtra("messageType", 0);
        title = intent.getStringExtra("title");
        level = intent.getIntExtra("level", 0);
        accountType = intent.getIntExtra("accountType", 0);
        // Extras are read again on recreation, but nothing is relaunched, so the camera or gallery
        // opens only once.
        if (savedInstanceState != null) {
            // Back from the camera or gallery after this screen was recreated.
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }
        if (type == 1) {
            takePhoto();
        } else {
            pickPhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    private void takePhoto() {
        // Named after the current time in milliseconds, in the same image folder that the
        // compressed copies use.
        File photo = new File(Tools.getExternDir(this, 1), System.currentTimeMillis() + ".jpg");
        photoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri output = FileProvider.getUriForFile(this, FILE_PROVIDER, photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        start(intent, REQ_TAKE_PHOTO);
    }

    private void pickPhoto() {
        // With EXTRA_ALLOW_MULTIPLE the picker returns several items in ClipData, and a single
        // item in getData.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, REQ_PICK_PHOTO);
    }

    /**
     * When no app handles the intent, the screen shows a toast and closes without setting a
     * result.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, requestCode == REQ_TAKE_PHOTO ? "没有可用的相机" : "没有可用的相册",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only files that exist locally and are not empty go in here. An empty list means nothing
        // is sent or posted.
        List<String> paths = new ArrayList<String>();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_TAKE_PHOTO && photoPath != null) {
                File photo = new File(photoPath);
                // Some camera apps ignore EXTRA_OUTPUT and hand back the address of their own file.
                if ((!photo.exists() || photo.length() == 0) && data != null && data.getData() != null) {
                    copy(data.getData(), photo);
                }
                if (photo.exists() && photo.length() > 0) {
                    paths.add(photoPath);
                }
            } else if (requestCode == REQ_PICK_PHOTO && data != null) {
                List<Uri> uris = new ArrayList<Uri>();
                // ClipData is checked first because it lists every selected item; getData holds at
                // most one.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size(); i++) {
                    // The index keeps copies made in the same millisecond apart, e.g. T_0.jpg and
                    // T_1.jpg.
                    File picked = new File(Tools.getExternDir(this, 1), System.currentTimeMillis() + "_" + i + ".jpg");
                    if (uris.get(i) != null && copy(uris.get(i), picked)) {
                        paths.add(picked.getAbsolutePath());
                    }
                }
            }
        } else if (requestCode == REQ_TAKE_PHOTO && photoPath != null) {
            new File(photoPath).delete();
        }
        if (paths.size() > 0) {
            if ("send".equals(methods)) {
                send(paths);
            } else {
                add(paths);
            }
        }
        // Every path ends here, so the screen closes after any result, with no result code set.
        finish();
    }

    /** Hands the compressed pictures to the screen that is composing. */
    private void add(List<String> paths) {
        // The return values of saveCompressBitmp are joined, e.g. two pictures give "p1;p2".
        String dir = Tools.getExternDir(this, 1) + "/notify";
        StringBuilder joined = new StringBuilder();
        for (String path : paths) {
            if (joined.length() > 0) {
                joined.append(";");
            }
            joined.append(ImageTools.saveCompressBitmp(dir, path));
        }
        EventBus.getDefault().post(new IPitcureSelEvent(joined.toString(), type));
    }

    /** Sends each picture as its own picture message, as the chat screens do. */
    private void send(List<String> paths) {
        // Compressed copies go into a folder named after the receiver's ID.
        String dir = Tools.getExternDir(this, 1) + "/" + jid;
        // May be null; then the sender name and picture stay unset on the message.
        StudyRouster me = KernerHouse.instance().getMyInfo(this);
        for (String path : paths) {
            StudyMessage message = new StudyMessage();
            message.setImgContent(ImageTools.saveCompressBitmp(dir, path));
            message.setToJid(jid);
            message.setMessageType(2);
            // A person-to-person chat uses channel 0 and skips the receiver name, level and sender
            // fields.
            if (messageType == 1) {
                new EncodeSendMessageThread(this, message, 0).excueThread();
                continue;
            }
            message.setToName(title == null ? "" : title);
            message.setLevel(level);
            if (me != null) {
                message.setFromImageURL(me.getHeadUrl());
                message.setFromName(me.getNickName());
            }
            // accountType 11 takes precedence over level; with any other level than 3 or 4 the
            // message is built but not sent.
            if (accountType == 11) {
                new EncodeSendMessageThread(this, message, 3).excueThread();
            } else if (level == 3) {
                new EncodeSendMessageThread(this, message, 1).excueThread();
            } else if (level == 4) {
                new EncodeSendMessageThread(this, message, 2).excueThread();
            }
        }
    }

    /**
     * Returns true only after the whole stream has been written; a null stream or any exception
     * gives false.
     */
    private boolean copy(Uri uri, File target) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            OutputStream out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
