/*
 * A factory-made player object with no fields or behaviour of its own.
 */
package com.hy.xmxx;

public class GamePlayer {
	public static GamePlayer create () {
		return new GamePlayer();
	}
}
