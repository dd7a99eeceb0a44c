/*
 * Keeps the player's diamond, bomb, paint and rainbow counts and whether the gift was taken, all
 * read once from the "setting" preferences on creation. Setters change only memory, and nothing
 * reaches storage until save writes all five keys and flushes.
 */
package com.hy.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSetting {
	private Preferences preferences;
	private long diamondAmount;
	private long bompAmount;
	private long paintAmount;
	private long rainbowAmount;
	private boolean presentFaded;

	public static GameSetting create () {
		GameSetting setting = new GameSetting();
		setting.preferences = Gdx.app.getPreferences("setting");
		// Keys that were never written read as 0 or false, so a first launch starts with nothing.
		setting.diamondAmount = setting.preferences.getLong("diamond");
		setting.bompAmount = setting.preferences.getLong("bomp");
		setting.paintAmount = setting.preferences.getLong("paint");
		setting.rainbowAmount = setting.preferences.getLong("rainbow");
		setting.presentFaded = setting.preferences.getBoolean("present");
		return setting;
	}

	public void save () {
		preferences.putLong("diamond", diamondAmount);
		preferences.putLong("bomp", bompAmount);
		preferences.putLong("paint", paintAmount);
		preferences.putLong("rainbow", rainbowAmount);
		preferences.putBoolean("present", presentFaded);
		// flush commits the puts; without it the new values can be lost when the app stops.
		preferences.flush();
	}

	public long getDiamondAmount () {
		return diamondAmount;
	}

	public void setDiamondAmount (long diamondAmount) {
		this.diamondAmount = diamondAmount;
	}

	public long getbompAmount () {
		return bompAmount;
	}

	public void setbompAmount (long bompAmount) {
		this.bompAmount = bompAmount;
	}

	public long getpaintAmount () {
		return paintAmount;
	}

	public void setpaintAmount (long paintAmount) {
		this.paintAmount = paintAmount;
	}

	public long getrainbowAmount () {
		return rainbowAmount;
	}

	public void setrainbowAmount (long rainbowAmount) {
		this.rainbowAmount = rainbowAmount;
	}

	public boolean isPresentFaded () {
		return presentFaded;
	}

	/**
	 * One-way: nothing here sets it back to false.
	 */
	public void fadePresent () {
		presentFaded = true;
	}
}
