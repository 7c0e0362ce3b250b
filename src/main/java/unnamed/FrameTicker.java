/*
 * Background thread that paces one FadeCanvas stage: from its start time it sleeps sleepInterval
 * milliseconds, requests a repaint and repeats. Once more than durationLimit milliseconds have
 * passed, it calls the canvas's advance(), which may start a replacement ticker. halt() sets a
 * flag that is read on each pass, so a halted ticker ends without advancing, at most one sleep
 * later.
 */
package unnamed;

public final class FrameTicker extends Thread {

    private int elapsed;
    private long startTime;
    private long sleepInterval;
    private boolean stopped;
    private FadeCanvas canvas;
    private int durationLimit;

    public FrameTicker(FadeCanvas canvas, int durationLimit, int sleepInterval) {
        this.canvas = canvas;
        this.durationLimit = durationLimit;
        this.startTime = System.currentTimeMillis();
        this.sleepInterval = sleepInterval;
        this.stopped = false;
    }

    // Repaints the canvas every interval until the duration is over,
    // then lets the canvas move on to its next step.
    public final void run() {
        while (true) {
            this.elapsed = (int)(
                          System.currentTimeMillis() -
                          this.startTime);
            // The flag is checked before the time limit, so a halted ticker never calls advance().
            if (this.stopped) {
                return;
            }

            if (this.elapsed > this.durationLimit) {
                this.canvas.advance();
                return;
            }

            // With a zero interval the loop neither sleeps nor repaints and only spins until the
            // limit passes.
            if (this.sleepInterval != 0) {
                try {
                    sleep(this.sleepInterval);
                } catch (InterruptedException ie) {
                }

                this.canvas.requestRepaint();
            }
        }
    }

    public final void halt() {
        this.stopped = true;
    }
}
