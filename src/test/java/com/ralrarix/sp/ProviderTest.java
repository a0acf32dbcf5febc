/*
 * Asks FileProvider, under the authority the manifest registers, for URIs: a file in the cache
 * directory maps to a content URI under the gdt_cache path, while a file in the files directory is
 * refused with IllegalArgumentException.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job 17: GdtProvider, as the manifest registers it, serves the files under its configured paths. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private static final String AUTHORITY = "com.ralrarix.sp.fileprovider";

    @Test
    public void cacheFilesGetContentUrisOthersAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), "ad.apk");
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        // The file's path below the cache root is appended after gdt_cache, so cache/ad.apk
        // becomes gdt_cache/ad.apk.
        assertEquals("content://" + AUTHORITY + "/gdt_cache/ad.apk", uri.toString());
        File outside = new File(context.getFilesDir(), "ad.apk");
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, AUTHORITY, outside));
    }
}
