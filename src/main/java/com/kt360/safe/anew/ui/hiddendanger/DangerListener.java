/*
 * Single callback that DangerFragment calls each time it reloads page 1.
 */
package com.kt360.safe.anew.ui.hiddendanger;

/**
 * 描述：隐患列表刷新监听
 */
public interface DangerListener {

    void onRefresh();

}
