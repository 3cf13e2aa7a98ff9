/*
 * Lets LiveControl report integer status codes to its owner.
 */
package com.kt360.safe.player.hkplayer.play;

public interface LiveCallBack {

	public void onMessageCallback(int what);

}
