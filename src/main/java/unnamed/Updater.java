package unnamed;

public class Updater {
    public final LogoScene target;

    public Updater(LogoScene target) {
        this.target = target;
    }

    public void runTarget() {
        target.onEnter2();
    }

    public void markDone() {
        target.allowFinish = true;
    }
}
