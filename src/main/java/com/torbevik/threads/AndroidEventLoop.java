/*
 * Runs tasks on the Android main thread by posting them to a Handler tied to the main Looper,
 * either at once or after a delay in milliseconds.
 */
package com.torbevik.threads;

import android.os.Handler;
import android.os.Looper;

import com.torbevik.generated.AsyncTask;
import com.torbevik.generated.EventLoop;
import com.torbevik.logs.TytoLogger;
import com.torbevik.logs.TytoModuleEnum;

public class AndroidEventLoop extends EventLoop {
    /**
     * Built on the main Looper, so tasks run on the UI thread whichever thread calls post or
     * postDelay.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(AsyncTask task){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only Exception is caught, so a failing task does not escape into the main loop.
                // An Error still propagates, and only the message text, not the stack trace, goes
                // into the logged line.
                try{
                    task.execute();
                }catch (Exception ex){
                    TytoLogger.Companion.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"AndroidEventLoop execution crash!! "+ex.getMessage());
                }
            }
        });

    }

    @Override
    public void postDelay(AsyncTask task, int ms) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    task.execute();
                }catch (Exception ex){
                    // delayed tasks fail silently
                }
            }
        },ms);
    }
}
