/*
 * Groups static one-line wrappers around Android framework calls and fields. Each method forwards
 * its arguments to one method, constructor or field on the object passed in, and returns that
 * result unchanged. The class keeps no state, so its methods can be called in any order.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;
import android.os.Handler;
import android.view.ActionMode;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.PermissionFragment;
import com.tencent.cloud.huiyansdk.dc_wbh5faceservice.MainActivity;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

public final class ApiCompat {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noop() {}

    /**
     * The flags should be Context.RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED;
     * this overload exists only from API 33.
     */
    public static Intent registerReceiver(AppCompatActivity activity, BroadcastReceiver broadcastReceiver, IntentFilter filter, int flags) {
        // Returns what the activity's registration returns: the first sticky intent matching the
        // filter, or null when none matches.
        return activity.registerReceiver(broadcastReceiver, filter, flags);
    }

    public static Intent registerReceiverWithPermission(AppCompatActivity activity, BroadcastReceiver broadcastReceiver,
                                                        IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // Only broadcasters holding broadcastPermission reach the receiver, and onReceive runs on
        // the scheduler's thread, or on the main thread when the scheduler is null.
        return activity.registerReceiver(broadcastReceiver, filter, broadcastPermission, scheduler, flags);
    }

    public static int checkPermission(MainActivity activity, String permission) {
        // Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
        return activity.checkSelfPermission(permission);
    }

    public static ExifInterface createExifFromDescriptor(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

    public static ExifInterface createExifFromStream(InputStream in) throws IOException {
        return new ExifInterface(in);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Only stores the choice; a later decode that uses these options applies it.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

    public static void requestPermissions(PermissionFragment fragment, String[] permissions, int requestCode) {
        // The outcome arrives in the fragment's onRequestPermissionsResult with this same
        // requestCode.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void setCustomInsertionActionModeCallback(DCEditText editText, ActionMode.Callback callback) {
        editText.setCustomInsertionActionModeCallback(callback);
    }

    /**
     * Also empty, like noop.
     */
    public static void noopAlternate() {}
}
