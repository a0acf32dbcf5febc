package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 17: GdtProvider, as the manifest registers it, serves the files under its configured paths. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private static final String AUTHORITY = "com.ralrarix.sp.fileprovider";

    @Test
    public void cacheFilesGetContentUrisOthersAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), "ad.apk");
        Files.write(apk.toPath(), "apk".getBytes("UTF-8"));
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        assertEquals("content://" + AUTHORITY + "/gdt_cache/ad.apk", uri.toString());
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("ad.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        File outside = new File(context.getFilesDir(), "ad.apk");
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, AUTHORITY, outside));
    }
}
