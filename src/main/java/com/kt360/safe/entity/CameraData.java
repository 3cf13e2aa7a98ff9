/*
 * Plain serializable holder of a camera's id and name; the fixed serialVersionUID keeps older
 * serialized copies compatible.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

/**
 * 摄像头：编号和名称
 */
public class CameraData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
