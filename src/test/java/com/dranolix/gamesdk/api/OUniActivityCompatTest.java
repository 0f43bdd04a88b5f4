/*
 * Checks that OUniActivityCompat sends only one permission request to the activity at a time:
 * later requests wait in a queue, a repeated request is queued once, and each result sends the
 * next one in order.
 */
package com.dranolix.gamesdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class OUniActivityCompatTest {
    private static final String[] A = {"android.permission.CAMERA"};
    private static final String[] B = {"android.permission.RECORD_AUDIO"};
    private static final String[] C = {"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"};

    @Test
    public void requestsInFlightQueueOnceAndIssueOnResult() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // true means the request was sent at once; false means it was queued behind the request in
        // flight.
        assertTrue(OUniActivityCompat.requestPermissions(a, A, 1));
        assertFalse(OUniActivityCompat.requestPermissions(a, B, 2));
        assertFalse(OUniActivityCompat.requestPermissions(a, B, 2));
        assertFalse(OUniActivityCompat.requestPermissions(a, C, 3));
        String[][] issued = {B, C};
        for (int i = 0; i < 2; i++) {
            // Results carry null permissions and grants. Answering code 1 and then code 2 must
            // send B (code 2) and then C (code 3), so the duplicate B was dropped.
            OUniActivityCompat.onRequestPermissionsResult(a, 1 + i, null, null);
            PermissionsRequest last = shadowOf(a).getLastRequestedPermission();
            assertEquals(2 + i, last.requestCode);
            assertArrayEquals(issued[i], last.requestedPermissions);
        }
        // Code 3 is still in flight here, so even after onDestroy request 4 is queued, and it is
        // sent only when code 3 is answered.
        OUniActivityCompat.onDestroy();
        assertFalse(OUniActivityCompat.requestPermissions(a, A, 4));
        OUniActivityCompat.onRequestPermissionsResult(a, 3, null, null);
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
    }
}
