package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the outside licence verifier, which is not part of this project. It always
 * refuses: check and verify return a nonzero byte, and nothing makes them pass.
 */
final class LicenseCheck {

    static final LicenseCheck verifier = new LicenseCheck();

    private static final byte REFUSED = (byte)1;

    final byte check() {
        return REFUSED;
    }

    final byte verify(MIDlet midlet) {
        return REFUSED;
    }
}
