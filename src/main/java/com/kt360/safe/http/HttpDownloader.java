/*
 * Downloads a URL over HttpURLConnection into a named file under a given directory, streaming in 1
 * KB chunks. After each read it posts a what=1 message to the handler given at construction,
 * carrying the percent done under "progress", and it posts an empty what=0 message when the stream
 * ends. The open connection is kept in a field so stopDownLoad can disconnect it while downFile is
 * reading.
 */
package com.kt360.safe.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
    private int progress = 0;
    private Handler updateHandler;
    HttpURLConnection conn;

    public HttpDownloader(Handler updateHandler){
        this.updateHandler = updateHandler;
    }

    public void stopDownLoad(){
        conn.disconnect();
    }


    /**
     * @param urlStr   下载的URL地址
     * @param path     存放下载文件的目录
     * @param fileName 下载保存为的文件名
     * @return code
     */
    public int downFile(String urlStr, String path, String fileName) {
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // Content-Length of the response, used as the denominator of the percentage.
            int responseLength = conn.getContentLength();
            InputStream inputStream = conn.getInputStream();
            File file = new File(path);
            if(!file.exists()){
                // mkdir creates only the last directory of path, not any missing parents.
                file.mkdir();
            }
            File pathname = new File(path,fileName);
            if(pathname.exists()){
                pathname.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(pathname);
            byte[] buffer = new byte[1024];
            /**下载进度*/
            int downloadsize = 0;
            while (true) {
                int len = inputStream.read(buffer);
                downloadsize += len;
                // The float cast keeps the fraction, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25,
                // where integer division would give 0.
                progress = (int) (((float) downloadsize / responseLength) * 100);
                Bundle data = new Bundle();
                
                data.putSerializable("progress",progress);
                Message msg = new Message();
                msg.setData(data);
                msg.what = 1;
                updateHandler.sendMessage(msg);
                // read returns -1 at end of stream; this is the only normal way out of the loop,
                // and it closes both streams before returning 0.
                if(len <= 0){
                    
                    updateHandler.sendEmptyMessage(0);
                    fileOutputStream.close();
                    inputStream.close();
                    return 0;
                }
                fileOutputStream.write(buffer, 0, len);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so 1 means failure and 0 success.
        return 1;
    }
   
}
