package unnamed;

/**
 * Timed task that calls the stored ScriptedAction's run() on each tick.
 */
final class CallbackAction extends TimedTask {
    private final ScriptedAction callback;

    CallbackAction(BaseScene s, float time, boolean pool, ScriptedAction action) {
        super(time, pool);
        this.callback = action;
    }

    public final void onTick() {
        this.callback.run();
    }

    public final void onStop() {
    }

}
