/*
 * Checks one known string, and checks that ids outside the table throw an IllegalArgumentException
 * whose message names the id and the bound, one past Strings.attachment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringsTest {

    @Test
    public void anIdOutsideTheTableIsRefusedByName() {
        Strings strings = new Strings();
        assertEquals("END Session", strings.getString(Strings.endSession));
        // -1 and attachment + 1 are the ids just past each end of the table.
        for (int id : new int[] {-1, Strings.attachment + 1}) {
            try {
                strings.getString(id);
                fail("id " + id);
            } catch (IllegalArgumentException e) {
                assertEquals("id=" + id + " is out of bounds. max=" + (Strings.attachment + 1), e.getMessage());
            }
        }
    }
}
