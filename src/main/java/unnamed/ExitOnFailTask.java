/*
 * Timer task that destroys the MIDlet and signals that it has ended whenever the shared verifier's
 * check returns a non-zero byte; any throwable raised while running is swallowed.
 */
package unnamed;

import java.util.TimerTask;

final class ExitOnFailTask extends TimerTask {

    private final Emocolor midlet;

    ExitOnFailTask(Emocolor midlet) {
        this.midlet = midlet;
    }

    public final void run() {
        try {
            byte sj;
            if ((sj = LicenseCheck.verifier.check())
                != (byte)0) {
                this.midlet.destroyApp(true);
                this.midlet.notifyDestroyed();
            }
        } catch (Throwable t) {

        }
    }
}
