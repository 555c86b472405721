package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base for every screen. It holds the scene's entity tree and the callback actions that
 * changeScene cancels. Width and height are read once from the activity.
 */
public class BaseScene {
    public Engine2 entities;
    protected Camera assets;
    /**
     * Final, so a scene keeps the size it was built with. onResize receives new values but does
     * not change these fields.
     */
    protected final int width, height;
    private ArrayList actions;
    protected String sceneName;
    protected YoActivity activity;
    protected Engine sceneManager;

    /**
     * Takes its activity from the static YoActivity.d(). The other constructor takes the activity
     * as an argument and otherwise runs the same steps.
     */
    public BaseScene() {
        this.entities = new Engine2();

        new ArrayList();
        new ArrayList();
        new HashMap();
        this.actions = new ArrayList();

        this.activity = YoActivity.d();

        this.sceneManager = activity.t();
        this.assets = YoActivity.i();

        this.width = this.activity.g();
        this.height = this.activity.h();

        this.activity.n();
        // Keeps only the simple class name, so "unnamed.StageScene" becomes "StageScene". A name
        // with no dot, or whose only dot is at index 0, is left unchanged.
        this.sceneName = this.getClass().getName();
        if(this.sceneName.lastIndexOf('.') > 0)
            this.sceneName = this.sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
    }

    public BaseScene(YoActivity activity) {
        this.entities = new Engine2();

        new ArrayList();
        new ArrayList();
        new HashMap();
        this.actions = new ArrayList();

        this.activity = activity;
        this.sceneManager = activity.t();
        this.assets = YoActivity.i();

        this.width = activity.g();
        this.height = activity.h();

        activity.n();
        this.sceneName = this.getClass().getName();
        if(this.sceneName.lastIndexOf('.') > 0)
            this.sceneName = this.sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
    }

    public final void loadTexture(String s) {
        this.activity.c(s);
    }

    public final void playMusic(String s) {
        this.activity.d(s);
    }

    public final void playMusic(String s, float v) {
        this.activity.a(s, v);
    }

    public final void showText(String s, int size, int color) {
        this.activity.a(s, size, color);
    }

    public final void playEffect(String s) {
        this.activity.c(s);
    }

    public final void playEffect(float v, MusicController mp) {
        this.activity.a(v, mp);
    }

    public final void fadeOutMusic(float duration) { this.activity.a(duration); }

    public final TextureRegion getTexture(String s) {
        return this.activity.h(s);
    }

    public final TiledTextureRegion getTiledTexture(String s) {
        return this.activity.i(s);
    }

    public final void showLoading(String s) {
        this.activity.l(s);
    }

    public final void openUrl(String s) { this.activity.m(s); }

    public final boolean isAvailable(String uri) { return this.activity.n(uri); }

    /**
     * The resource must be plain text. getText returns a CharSequence, and styled text would fail
     * the cast to String.
     */
    public final String getString(int index) { return (String) this.activity.getResources().getText(index); }

    public void onCreate() {
    }

    public final void addEntity(SpriteNode en) { this.entities.attachChild(en); }

    public final Font getFont(String s) { return this.activity.j(s); }

    /**
     * Posts a ClearSceneTask through the activity. The entity tree is changed when that task runs,
     * not when this method returns.
     */
    public final void clearScene() {
        this.activity.a(new ClearSceneTask(this));
    }

    public final Layer getLayer(String string) {
        return this.activity.k(string);
    }

    /**
     * Each action is kept in actions so that changeScene can cancel it. The returned task is also
     * stored on callback.task.
     */
    public final synchronized TimedTask addCallbackAction(float delay, ScriptedAction callback) {
        return this.createAction(delay, false, callback);
    }

    /**
     * Links the callback to its task before registering it, so the callback can reach its own
     * task.
     */
    private synchronized TimedTask createAction(float delay, boolean repeat, ScriptedAction callback) {
        CallbackAction c = new CallbackAction(this, delay, false, callback);
        callback.task = c;
        this.actions.add(c);
        return c;
    }

    /**
     * Cancels every tracked action, then drops them all. It is synchronized with createAction, so
     * no action is added while this loop runs.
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
        this.activity.a(enabled);
    }

    public final void setMusicEnabled(boolean enabled) {
        this.activity.b(enabled);
    }

    public final boolean isSoundEnabled() {
        return this.activity.k();
    }

    public final boolean isVibrationEnabled() {
        return this.activity.p();
    }

    /**
     * Order matters. Actions are cancelled and onExit runs before the new scene is registered, and
     * onEnter plus the fade run later on the UI thread. An unknown name only logs an error, and
     * the current scene keeps running.
     */
    public final void changeScene(String name) {
        BaseScene scene = getScene(name);
        if(scene != null) {
            stopAllActions();
            onExit();

            // When activity.q() is true, LoadingScene's entities go to the scene manager before
            // the switch.
            if(activity.q())
                sceneManager.setScene(LoadingScene.stopAllActions().entities);
            activity.a(scene);
            activity.runOnUiThread(new SceneChangeTask(this, scene));
        } else {
            Log.e("YoScene", "Scene [" + name + "] does not exist");
        }
    }

    public final BaseScene getScene(String name) {
        return activity.f(name);
    }

    public final void exitGame() {
        this.activity.r();
    }

    public final YoActivity getActivity() {
        return this.activity;
    }
}
