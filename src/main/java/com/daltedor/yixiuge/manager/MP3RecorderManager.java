/*
 * Wraps an MP3Recorder as a process-wide singleton that records into a new UUID-named .mp3 file in
 * the Yxgfiles folder of external storage, and remembers that file's path. Callers start with
 * startRecorder and read getCurrentFilePath to find the audio. They end with stopRecorder, or with
 * cancel, which also deletes the file it is given. The stored path is null before the first start,
 * after a failed start, and after a cancel with a non-null path.
 */
package com.daltedor.yixiuge.manager;

import android.os.Environment;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 录音的封装
 */
public class MP3RecorderManager
{
    private String mDir;
    // 当前录音文件的路径
    private String mCurrentFilePath;
    
    private static MP3RecorderManager mInstance;
    MP3Recorder mRecorder;

    /**
     * 单例
     */
    public static MP3RecorderManager getInstance(String dir)
    {
        // Double-checked creation: the dir from the very first call is kept, and dir arguments on
        // later calls are ignored.
        if (mInstance == null)
        {
            synchronized (MP3RecorderManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new MP3RecorderManager(dir);
                }
            }
        }
        return mInstance;
    }

    private MP3RecorderManager(String dir)
    {
        mDir = dir;
    }

    /**
     * 开始录音
     */
    public void startRecorder()
    {
        // The folder is created only when it is missing; mkdir makes just this one directory
        // level.
        File dir = new File(Environment.getExternalStorageDirectory()+"/Yxgfiles");
        if (!dir.exists())
        {
            dir.mkdir();
        }
        String filePath = dir.getAbsolutePath() + "/" + generateFileName();
        File file = new File(filePath);
        mRecorder = new MP3Recorder(file);
        try
        {
            // The path is stored before start, so getCurrentFilePath already points at the file
            // once recording begins. If start throws IOException, the path is reset to null.
            mCurrentFilePath = file.getAbsolutePath();
            mRecorder.start();
        } catch (IOException e)
        {
            mCurrentFilePath = null;
            e.printStackTrace();
        }
        
    }

    /**
     * 停止录音
     */
    public void stopRecorder()
    {
        // Calling this before any startRecorder does nothing, because mRecorder is still null.
        if (mRecorder != null)
        {
            mRecorder.stop();
        }
    }

    /**
     * 随机生成文件的名称
     */
    private String generateFileName()
    {
        return UUID.randomUUID().toString() + ".mp3";
    }

    /**
     * 停止录音并删除指定的文件
     */
    public void cancel(String dropFilePath)
    {
        stopRecorder();
        // With a null path the recording is only stopped, and mCurrentFilePath keeps its previous
        // value.
        if (dropFilePath != null)
        {
            File saveFile = new File(dropFilePath);
            saveFile.delete();
            mCurrentFilePath = null;
        }
    }
    
    // 获取录音的filepath
    public String getCurrentFilePath(){
        return mCurrentFilePath;
    }
}
