/*
 * Starts each task on a fresh daemon thread, catching any Exception the task throws and logging
 * its message.
 */
package com.torbevik.threads;

import com.torbevik.generated.AsyncTask;
import com.torbevik.generated.ThreadLauncher;
import com.torbevik.logs.TytoLogger;
import com.torbevik.logs.TytoModuleEnum;

public class AndroidThreadLauncher extends ThreadLauncher {
    @Override
    public void startThread(String threadName, final AsyncTask runTask) {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    runTask.execute();
                }catch (Exception ex){
                    TytoLogger.Companion.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"AndroidThreadLauncher execution crash!! "+ex.getMessage());
                }
            }
        });
        // With a null name, the thread keeps the default name the JVM gives it.
        if(threadName != null) {
            th.setName(threadName);
        }
        // Daemon threads do not keep the process alive. This must be set before start, or it
        // throws IllegalThreadStateException.
        th.setDaemon(true);
        th.start();
    }
}
