/*
 * Wraps a LogoScene: runTarget loads its resources, and markDone sets its allowFinish flag.
 */
package unnamed;

public class Updater {
    public final LogoScene target;

    public Updater(LogoScene target) {
        this.target = target;
    }

    public void runTarget() {
        target.loadResources();
    }

    public void markDone() {
        target.allowFinish = true;
    }
}
