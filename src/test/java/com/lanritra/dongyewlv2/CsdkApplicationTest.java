/*
 * Checks that Robolectric starts the app as CsdkApplication and that the app is handed to KyzhSdk
 * at start. It also checks that the three FileProvider authorities, suffixed A, B and C, each map
 * the files directory.
 */
package com.lanritra.dongyewlv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.kyzh.sdk2.init.KyzhSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CsdkApplicationTest {

    @Test
    public void appStartsAsItsManifestSays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CsdkApplication);
        assertSame(app, KyzhSdk.getApplication());

        File file = new File(app.getFilesDir(), "share.txt");
        assertTrue(file.createNewFile());
        for (String letter : new String[]{"A", "B", "C"}) {
            String authority = "com.lanritra.dongyewlv2.csdk.fileprovider" + letter;
            Uri uri = FileProvider.getUriForFile(app, authority, file);
            assertEquals("content://" + authority + "/files/share.txt", uri.toString());
        }
    }
}
