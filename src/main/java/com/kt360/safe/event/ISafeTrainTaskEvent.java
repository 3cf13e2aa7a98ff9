/*
 * Event for drill task notices, carrying a status plus at most one payload: task data or a single
 * TaskItem.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.SafeTrainTaskStruct;
import com.kt360.safe.entity.TaskItem;

/**
 * 安全演练通知处理
 */
public class ISafeTrainTaskEvent {
	public enum Status{
		update,feedback,start,stop,traintaskcontrol,mytaskcontrol,norunning,prepare,preparestop
	}
	private Status status;
	private SafeTrainTaskStruct data;
	//演练任务稍后提醒的时候用，其他情况不用
	private TaskItem item;
    /**
     * Leaves both data and item null.
     */
    public ISafeTrainTaskEvent(Status status)
    {
        this.status = status;
    }
	/**
	 * Leaves data null.
	 */
	public ISafeTrainTaskEvent(TaskItem item,Status status)
	{
		this.item = item;
		this.status = status;
	}
    public ISafeTrainTaskEvent(SafeTrainTaskStruct data,Status status)
    {
        this.data = data;
        this.status  = status;
    }
	public SafeTrainTaskStruct getData() {
		return data;
	}

	/**
	 * The setters let a receiver replace data, status or item after construction, so the
	 * one-payload pattern of the constructors is not enforced.
	 */
	public void setData(SafeTrainTaskStruct data) {
		this.data = data;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public TaskItem getItem() {
		return item;
	}

	public void setItem(TaskItem item) {
		this.item = item;
	}
}
