/*
 * Maps integer positions and module numbers to drawable resource ids for menu item backgrounds and
 * home-screen icons, and reports the Android release string. Each method computes its result from
 * its argument alone, and the methods share no state apart from the Activity stored by the
 * constructor.
 */
package com.kt360.safe.control;

import android.app.Activity;
import android.os.Build;

import com.kt360.safe.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ModelItemControl {

	private Activity mActivity;

	public ModelItemControl(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * 设置菜单条目颜色
	 * 
	 * @param position
	 * @return
	 */
	public int setMenuItemBg(int position) {
		int num;
		// The remainder cycles through nine backgrounds, so position 10 gives 1 and selects item2.
		// A negative position gives a negative remainder (for example -1 % 9 is -1), which lands
		// in the default case and returns ic_launcher.
		switch (position % 9) {
		case 0:
			num = R.drawable.shotcut_menu_item1;
			break;
		case 1:
			num = R.drawable.shotcut_menu_item2;
			break;
		case 2:
			num = R.drawable.shotcut_menu_item3;
			break;
		case 3:
			num = R.drawable.shotcut_menu_item4;
			break;
		case 4:
			num = R.drawable.shotcut_menu_item5;
			break;
		case 5:
			num = R.drawable.shotcut_menu_item6;
			break;
		case 6:
			num = R.drawable.shotcut_menu_item7;
			break;
		case 7:
			num = R.drawable.shotcut_menu_item8;
			break;
		case 8:
			num = R.drawable.shotcut_menu_item9;
			break;
		default:
			num = R.drawable.ic_launcher;
			break;
		}
		return num;
	}

	/**
	 * 返回Android系统的版本号
	 * 
	 * @return
	 */
	public String getVersion() {
		// The result is always temp[1], Build.VERSION.RELEASE, whether or not the /proc/version
		// read succeeds; only temp[0] is filled from the file.
		String[] temp = { "null", Build.VERSION.RELEASE, Build.MODEL,
				Build.DISPLAY };
		try {
			FileReader fr = new FileReader("/proc/version");
			BufferedReader br = new BufferedReader(fr, 8192);
			// Splits the first line of /proc/version on runs of whitespace and keeps the third
			// token; an IOException leaves temp[0] as the literal "null".
			temp[0] = br.readLine().split("\\s+")[2];
			br.close();
		} catch (IOException e) {
		}
		return temp[1];
	}

	/**
	 * 设置首页中菜单栏和底部栏的图标
	 * 
	 * @param num 唯一编号
	 * @return
	 */
	public int setHomeMenuIcon(int num) {
		// This initial value is what cases 20 and 39 return, because they break without
		// reassigning it. The default case replaces it with ic_launcher for negative numbers, 41,
		// and anything above 42.
		int sourceNum = R.drawable.module_icon_19;
		// The mapping is not sequential: for example 2 gives module_icon_5 and 21 gives
		// module_icon_20, so check the table before renumbering a module.
		switch (num) {
		case 0:
			sourceNum = R.drawable.module_icon_more;
			break;
		case 1:
			sourceNum = R.drawable.module_icon_1;
			break;
		case 2:
			sourceNum = R.drawable.module_icon_5;
			break;
		case 3:
			sourceNum = R.drawable.module_icon_6;
			break;
		case 4:
			sourceNum = R.drawable.module_icon_7;
			break;
		case 5:
			sourceNum = R.drawable.tab_bar_icon_2_active;
			break;
		case 6:
			sourceNum = R.drawable.module_icon_4;
			break;
		case 7:
			sourceNum = R.drawable.module_icon_8;
			break;
		case 8:
			sourceNum = R.drawable.module_icon_2;
			break;
		case 9:
			sourceNum = R.drawable.module_icon_9;
			break;
		case 10:
			sourceNum = R.drawable.module_icon_3;
			break;
		case 11:
			sourceNum = R.drawable.module_icon_10;
			break;
		case 12:
			sourceNum = R.drawable.module_icon_11;
			break;
		case 13:
			sourceNum = R.drawable.module_icon_12;
			break;
		case 14:
			sourceNum = R.drawable.module_icon_13;
			break;
		case 15:
			sourceNum = R.drawable.module_icon_14;
			break;
		case 16:
			sourceNum = R.drawable.module_icon_15;
			break;
		case 17:
			sourceNum = R.drawable.module_icon_16;
			break;
		case 18:
			sourceNum = R.drawable.module_icon_17;
			break;
		case 19:
			sourceNum = R.drawable.module_icon_18;
			break;
		case 20:
		case 39:
			break;
		case 21:
			sourceNum = R.drawable.module_icon_20;
			break;
		case 22:
			sourceNum = R.drawable.module_icon_21;
			break;
		case 23:
			sourceNum = R.drawable.module_icon_22;
			break;
		case 24:
			sourceNum = R.drawable.module_icon_23;
			break;
		case 25:
			sourceNum = R.drawable.module_icon_24;
			break;
		case 26:
			sourceNum = R.drawable.module_icon_25;
			break;
		case 27:
			sourceNum = R.drawable.module_icon_26;
			break;
		case 28:
		// Numbers 28, 40 and 42 share the same icon.
		case 40:
		case 42:
			sourceNum = R.drawable.module_icon_27;
			break;
		case 29:
			sourceNum = R.drawable.module_icon_28;
			break;
		case 30:
			sourceNum = R.drawable.module_icon_29;
			break;
		case 31:
			sourceNum = R.drawable.module_icon_30;
			break;
		case 32:
			sourceNum = R.drawable.module_icon_31;
			break;
		case 33:
			sourceNum = R.drawable.module_icon_32;
			break;
		case 34:
			sourceNum = R.drawable.module_icon_33;
			break;
		case 35:
			sourceNum = R.drawable.module_icon_34;
			break;
		case 36:
			sourceNum = R.drawable.module_icon_35;
			break;
		case 37:
			sourceNum = R.drawable.module_icon_36;
			break;
		case 38:
			sourceNum = R.drawable.module_icon_37;
			break;
		default:
			sourceNum = R.drawable.ic_launcher;
			break;
		}
		return sourceNum;
	}

}
