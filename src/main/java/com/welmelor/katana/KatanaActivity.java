/*
 * Sets up a game activity: createEngine fills inherited screen, orientation and ad fields before
 * the base class builds the engine, onCreateResources makes fonts, loads settings and registers a
 * loader scene, and onCreateScene starts that scene.
 */
package com.welmelor.katana;

import android.graphics.Color;
import android.os.Build;

import com.welmelor.lib.YoActivity;

import unnamed.Engine;
import unnamed.GameResourceLoader;
import unnamed.LogoScene;
import unnamed.ResolutionPolicy;
import unnamed.Scene;

public class KatanaActivity extends YoActivity {

	@Override
	public final Engine createEngine() {
		screenWidth = 800;
		screenHeight = 480;
		orientation = ResolutionPolicy.LANDSCAPE;
		debugMode = true;
		adsEnabled = true;
		adType = 104;
		hodoAdId = "YOUR_AD_ID";
		// Rotation values are set only from Honeycomb on; older versions get the gravity alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			adGravity = 21;
			adRotation = 90;
			adRotationDirection = 1;
		} else {
			adGravity = 21;
		}
		adTestMode = true;
		marketSupported = true;

		return super.createEngine();
	}

	@Override
	public final void onCreateResources() {

		// Font
		createFont("Black20", 20, Color.BLACK, 1024);
		createFont("White20", 20, Color.WHITE, 1024);
		createFont("SufaW20", 25, Color.WHITE, 1024);
		loadBitmapFont("SufaW30", "wt034.ttf", 30, Color.WHITE, 2048);
		loadBitmapFont("SufaB30", "wt034.ttf", 30, Color.BLACK, 2048);
		loadBitmapFont("SufaB40", "wt034.ttf", 40, Color.BLACK, 2048);

		settings.getFile("text").load();
		// Unlike the text file, the save file has encryption enabled with packageSuffix before it
		// loads.
		settings.getFile("playerSave").enableEncryption(packageSuffix).load();

		LogoScene logoScene = new GameResourceLoader(
			this,
			this,
			1.0f,
			"TitleScene");
		logoScene.resetMinTime(5.0f);
		addScene("LogoScene", logoScene);
	}

	@Override
	public final Scene onCreateScene() {
		// This key must match the one passed to addScene in onCreateResources.
		startScene("LogoScene");
		return getSceneRoot("LogoScene");
	}
}
