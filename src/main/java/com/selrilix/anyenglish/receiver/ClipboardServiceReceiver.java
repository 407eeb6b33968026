/*
 * Starts the clipboard service on a broadcast whose "action" extra names the words receiver,
 * unless the service's static worker thread exists and is alive. On Android O and later it is
 * started as a foreground service.
 */
package com.selrilix.anyenglish.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selrilix.anyenglish.service.ClipboardService;

import app.util.WordsLog;

public class ClipboardServiceReceiver extends BroadcastReceiver
{

    private static final String TAG = ClipboardServiceReceiver.class.getSimpleName();

    /**
     * 서비스가 실행중인지 알아낸다.
     *
     * @return 서비스 실행 여부
     */
    private boolean isServiceRunning()
    {
        // The static field is read once so the null check and isAlive test the same thread
        // reference.
        Thread thread = ClipboardService.workerThread;
        return null != thread && thread.isAlive();
    }

    /**
     * 클립보드 서비스를 실행한다.
     *
     * @param context 컨텍스트.
     */
    private void startClipboardService(Context context)
    {
        WordsLog.trace(TAG, "startClipboardService()");

        // On O and later a service launched from the background must use startForegroundService,
        // and the service then has to call startForeground within a short limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(new Intent(context, ClipboardService.class));
        else
            context.startService(new Intent(context, ClipboardService.class));
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        WordsLog.trace(TAG, "onReceive() " + intent.getStringExtra("action"));

        if ("selrilix.intent.action.WORDS_RECEVIER".equals(intent.getStringExtra("action")))
        {
            // 서비스가 실리 중이지 않은 경우에만...
            if (!isServiceRunning())
                startClipboardService(context);
        }
    }
}
