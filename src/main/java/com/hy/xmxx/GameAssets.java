/*
 * Builds the shared look of every screen: one default font, a background, and label and button
 * styles made from textures in the app's internal files. create only makes an empty holder, and
 * loadAssets must run on a thread with a GL context before any screen reads these fields.
 */
package com.hy.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameAssets {
	public BitmapFont font;
	public Drawable background;
	public LabelStyle labelStyle;
	public TextButtonStyle buttonStyle;	// 菜单与返回按钮
	public TextButtonStyle offerStyle;	// 购买按钮

	public static GameAssets create () {
		return new GameAssets();
	}

	/**
	 * The font is made first because the label style and both button styles take it.
	 */
	public void loadAssets () {
		font = new BitmapFont();
		background = load("background.png");
		labelStyle = new LabelStyle(font, Color.WHITE);
		buttonStyle = new TextButtonStyle(load("button.png"), load("button_down.png"), null, font);
		offerStyle = new TextButtonStyle(load("offer.png"), load("offer_down.png"), null, font);
	}

	private Drawable load (String name) {
		return new TextureRegionDrawable(new Texture(Gdx.files.internal(name)));
	}
}
