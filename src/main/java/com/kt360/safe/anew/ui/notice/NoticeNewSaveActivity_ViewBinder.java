/*
 * Gives ButterKnife a factory for NoticeNewSaveActivity: bind builds a
 * NoticeNewSaveActivity_ViewBinding over target, finder and source, and returns it as the Unbinder
 * that later releases those views.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//这个类来辅助注解解析，与com.kt360.safe.anew.ui.notice.NoticeNewSaveActivity_ViewBinding绑定
public final class NoticeNewSaveActivity_ViewBinder implements ViewBinder<NoticeNewSaveActivity> {
    @Override
    public Unbinder bind(Finder finder, NoticeNewSaveActivity target, Object source) {
        return new NoticeNewSaveActivity_ViewBinding<>(target, finder, source);
    }
}
