/*
 * Base class for the game's scenes. Each instance builds its own Scene entity tree and action
 * list, caches the activity, engine, camera and screen size, and takes sceneName from the simple
 * class name. Most public methods pass straight through to the YoActivity. Subclasses override the
 * empty hooks onCreate, onEnter, onExit, onResize and onKeyDown. changeScene drives a switch: it
 * cancels this scene's timed actions, calls onExit, registers the target as current, and posts a
 * SceneChangeTask to the UI thread.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseScene {
    /**
     * Root node of this scene's display tree. Sprites are attached here, ClearSceneTask empties
     * it, and FadeOutTransition hands it to the engine.
     */
    public Scene entities;
    protected Camera camera;
    protected final int width, height;
    /**
     * Timed tasks made by createAction. It is only touched inside synchronized methods, so access
     * holds this object's lock, and stopActions empties it on every scene change.
     */
    private ArrayList actions;
    protected String sceneName;
    protected YoActivity activity;
    protected Engine engine;

    /**
     * Takes its activity from the static YoActivity.getInstance(). The other constructor takes the
     * activity as an argument and otherwise runs the same steps.
     */
    public BaseScene() {
        this.entities = new Scene();

        this.actions = new ArrayList();

        this.activity = YoActivity.getInstance();

        this.engine = activity.getEngine();
        this.camera = YoActivity.getCamera();

        this.width = this.activity.getScreenWidth();
        this.height = this.activity.getScreenHeight();

        // Keeps only the text after the last dot, so "unnamed.TitleScene" becomes "TitleScene". A
        // name with no dot past index 0 is kept whole.
        this.sceneName = this.getClass().getName();
        if(this.sceneName.lastIndexOf('.') > 0)
            this.sceneName = this.sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
    }

    public BaseScene(YoActivity activity) {
        this.entities = new Scene();

        this.actions = new ArrayList();

        this.activity = activity;
        this.engine = activity.getEngine();
        this.camera = YoActivity.getCamera();

        this.width = activity.getScreenWidth();
        this.height = activity.getScreenHeight();

        this.sceneName = this.getClass().getName();
        if(this.sceneName.lastIndexOf('.') > 0)
            this.sceneName = this.sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
    }

    public final void playSound(String s) {
        this.activity.playSound(s);
    }

    public final void playMusic(String s) {
        this.activity.playMusic(s);
    }

    public final void playMusic(String s, float v) {
        this.activity.playMusic(s, v);
    }

    public final void createFont(String s, int size, int color) {
        this.activity.createFont(s, size, color);
    }

    public final void fadeOutMusic(float v, MusicController mp) {
        this.activity.fadeOutMusic(v, mp);
    }

    public final void fadeOutMusic(float duration) { this.activity.fadeOutMusic(duration); }

    public final TextureRegion getTexture(String s) {
        return this.activity.getTextureRegion(s);
    }

    public final TiledTextureRegion getTiledTexture(String s) {
        return this.activity.getTiledTextureRegion(s);
    }

    public final void showToast(String s) {
        this.activity.showToast(s);
    }

    public final void openUrl(String s) { this.activity.openUrl(s); }

    public final boolean isAppInstalled(String uri) { return this.activity.isAppInstalled(uri); }

    /**
     * Looks up an Android string resource by id, such as R.string.closeBtn, and casts the result
     * to String.
     */
    public final String getString(int index) { return (String) this.activity.getResources().getText(index); }

    public void onCreate() {
    }

    public final void addEntity(SpriteNode en) { this.entities.attachChild(en); }

    public final Font getFont(String s) { return this.activity.getFont(s); }

    /**
     * The clearing runs later on the update thread through runOnUpdateThread, not on the caller's
     * thread.
     */
    public final void clearScene() {
        this.activity.runOnUpdateThread(new ClearSceneTask(this));
    }

    public final Layer getLayer(String string) {
        return this.activity.getLayer(string);
    }

    public final synchronized TimedTask addCallbackAction(float delay, ScriptedAction callback) {
        return this.createAction(delay, false, callback);
    }

    /**
     * Wraps the callback in a CallbackAction, links it back through callback.task, and records it
     * in actions so that a later changeScene can cancel it.
     */
    private synchronized TimedTask createAction(float delay, boolean repeat, ScriptedAction callback) {
        CallbackAction c = new CallbackAction(this, delay, false, callback);
        callback.task = c;
        this.actions.add(c);
        return c;
    }

    /**
     * Cancels every recorded task with cancel(true), then empties the list. An empty list just
     * returns.
     */
    private synchronized void stopActions(boolean leave) {
        Iterator<TimedTask> iterator = this.actions.iterator();

        while(iterator.hasNext()) {
            iterator.next().cancel(true);
        }

        this.actions.clear();
    }

    private synchronized void stopAllActions() {
        this.stopActions(true);
    }

    public void onResize(int width, int height) {
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public final void setSoundEnabled(boolean enabled) {
        this.activity.setSoundEnabled(enabled);
    }

    public final void setAdsVisible(boolean enabled) {
        this.activity.setAdsVisible(enabled);
    }

    public final boolean isSoundEnabled() {
        return this.activity.isSoundEnabled();
    }

    public final boolean isVibrationEnabled() {
        return this.activity.isNetworkAvailable();
    }

    /**
     * An unknown name is logged under the tag "YoScene" and nothing else changes. For a known
     * scene the order is: cancel this scene's actions, run onExit, show the loading scene if the
     * market is supported, set the new current scene, then post SceneChangeTask so the new scene's
     * onEnter and fade run on the UI thread.
     */
    public final void changeScene(String name) {
        BaseScene scene = getScene(name);
        if(scene != null) {
            stopAllActions();
            onExit();

            // When the market is supported, LoadingScene's entities go to the engine before
            // the switch.
            if(activity.isMarketSupported())
                engine.setScene(LoadingScene.stopAllActions().entities);
            activity.setCurrentScene(scene);
            activity.runOnUiThread(new SceneChangeTask(this, scene));
        } else {
            Log.e("YoScene", "Scene [" + name + "] does not exist");
        }
    }

    public final BaseScene getScene(String name) {
        return activity.getScene(name);
    }

    public final void exitGame() {
        this.activity.finish();
    }

    public final YoActivity getActivity() {
        return this.activity;
    }
}
