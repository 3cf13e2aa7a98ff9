/*
 * Butter Knife entry point for a LeaveManagerActivity: bind creates the binding, whose constructor
 * does all the work, and returns it for later unbinding.
 */
package com.kt360.safe.anew.ui.leaveschool;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 绑定老师端的离校管理模块
 */

public final class LeaveManagerActivity_ViewBinder implements ViewBinder<LeaveManagerActivity> {

    @Override
    public Unbinder bind(Finder finder, final LeaveManagerActivity target, Object source) {
        return new LeaveManagerActivity_ViewBinding<>(target, finder, source);
    }
}
