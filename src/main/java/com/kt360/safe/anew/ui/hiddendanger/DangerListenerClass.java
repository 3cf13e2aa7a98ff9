/*
 * Lazily created, process-wide holder for one DangerListener. DangerFragment reads it on every
 * refresh, so a listener has to be registered through setDangerListener first. A later call
 * replaces the stored listener.
 */
package com.kt360.safe.anew.ui.hiddendanger;

/**
 * 描述：保存隐患列表刷新监听的单例
 */
public class DangerListenerClass {

    private static DangerListenerClass instance;

    private DangerListener dangerListener;

    public static DangerListenerClass getInstance() {
        if (instance == null) {
            instance = new DangerListenerClass();
        }
        // Every caller gets the same instance, so all DangerFragment instances notify the same
        // listener.
        return instance;
    }

    private DangerListenerClass() {
    }


    public DangerListener getDangerListener() {
        return dangerListener;
    }

    public void setDangerListener(DangerListener dangerListener) {
        this.dangerListener = dangerListener;
    }
}
