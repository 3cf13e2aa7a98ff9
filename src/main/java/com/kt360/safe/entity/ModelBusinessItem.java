/*
 * Serializable bean describing one application menu entry, with its level, code, description,
 * organization, sort order, name, parent code, shortcut flag, an owner string and a child count.
 * It has a getter and setter per field and no other logic. The constructor sets every String field
 * to "", while the int fields default to 0.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class ModelBusinessItem implements Serializable {
	private int busilevel;// int 应用层级
	private String busicode;// varchar2 应用编码
	private String busidesc;// varchar2 应用说明
	private String area;// varchar2 所属机构
	private int busisort;// int 排序
	private String businame;// varchar2 应用名称
	private String pbusicode;// varchar2 应用关系层级
	private int shortcut;// int 是否显示在快捷菜单中
    private String menuItemOwner;
    /**
     * A plain stored number; nothing here counts child items.
     */
    private int childCount;

	/**
	 * Starting the strings at "" means getters return null only if a setter was given null.
	 */
	public ModelBusinessItem() {
		busicode = "";
		busidesc = "";
		area = "";
		businame = "";
		pbusicode = "";
        menuItemOwner = "";
	}

	public int getBusilevel() {
		return busilevel;
	}

	public void setBusilevel(int busilevel) {
		this.busilevel = busilevel;
	}

	public String getBusicode() {
		return busicode;
	}

	public void setBusicode(String busicode) {
		this.busicode = busicode;
	}

	public String getBusidesc() {
		return busidesc;
	}

	public void setBusidesc(String busidesc) {
		this.busidesc = busidesc;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getBusisort() {
		return busisort;
	}

	public void setBusisort(int busisort) {
		this.busisort = busisort;
	}

	public String getBusiname() {
		return businame;
	}

	public void setBusiname(String businame) {
		this.businame = businame;
	}

	public String getPbusicode() {
		return pbusicode;
	}

	public void setPbusicode(String pbusicode) {
		this.pbusicode = pbusicode;
	}

	public int getShortcut() {
		return shortcut;
	}

	public void setShortcut(int shortcut) {
		this.shortcut = shortcut;
	}

    public String getMenuItemOwner() {
        return menuItemOwner;
    }

    public void setMenuItemOwner(String menuItemOwner) {
        this.menuItemOwner = menuItemOwner;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
}
