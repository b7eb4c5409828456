/*
 * Static helpers that each apply one fixed setting: mark a JobInfo builder important while
 * foreground, or force software allocation on an ImageDecoder.
 */
package app.events;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class ApiHelper {
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
