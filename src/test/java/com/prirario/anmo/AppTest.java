/*
 * Runs under Robolectric to check the app's WeChat callback activities and the ApiCompat helpers
 * for receivers, permissions and EXIF. The WeChat test builds a reply with the OpenSDK's
 * MMessageActV2 and takes the intent it started from the shadow application. It then launches the
 * entry activity with that intent and reads back the static resp field where the reply lands. The
 * other tests grant permissions through shadows and drain the main looper before checking results.
 */
package com.prirario.anmo;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.ExifInterface;
import android.os.*;
import androidx.appcompat.app.AppCompatActivity;
import com.hjq.permissions.PermissionFragment;
import com.prirario.anmo.wxapi.*;
import com.tencent.cloud.huiyansdk.dc_wbh5faceservice.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import compat.ApiCompat;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric supplies a fresh application for each test, so receivers and grants do not carry
     * over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatRepliesReachLoginAndPay() throws Exception {
        var auth = new SendAuth.Resp();
        auth.code = "code1";
        // Each resp is read right after its reply because the field is static and a later reply
        // may overwrite it.
        assertTrue(replyFromWeChat(WXEntryActivity.class, auth).isFinishing());
        assertEquals("code1", ((SendAuth.Resp) WXEntryActivity.resp).code);
        var pay = new PayResp();
        pay.prepayId = "prepay1";
        assertTrue(replyFromWeChat(WXPayEntryActivity.class, pay).isFinishing());
        assertEquals("prepay1", ((PayResp) WXPayEntryActivity.resp).prepayId);
    }

    /**
     * Sends resp addressed to entry the way WeChat would, then returns the activity after onCreate
     * has handled it.
     */
    private Activity replyFromWeChat(Class<? extends Activity> entry, BaseResp resp) throws Exception {
        var args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = entry.getName();
        // The bundle is created and attached to args in the same expression, so the reply's fields
        // travel with args.
        resp.toBundle(args.bundle = new Bundle());
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of launching it, and this call pulls
        // that intent back out.
        var intent = shadowOf(app).getNextStartedActivity();
        // WeChat starts this activity from another package, so the manifest must mark it exported.
        assertTrue(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
        // Added so that the OpenSDK's handleIntent accepts the intent as coming from WeChat.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(entry, intent).create().get();
    }

    @Test
    public void receiversGetBroadcasts() {
        var activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        var received = new ArrayList<String>();
        var receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        ApiCompat.registerReceiver(activity, receiver, new IntentFilter("a"), Context.RECEIVER_NOT_EXPORTED);
        ApiCompat.registerReceiverWithPermission(activity, receiver, new IntentFilter("b"), CAMERA, null, Context.RECEIVER_EXPORTED);
        // The shadow keeps receivers in registration order, which is why index 0 is "a" and index
        // 1 is "b".
        var registered = shadowOf(app).getRegisteredReceivers();
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.get(0).flags);
        assertEquals(Context.RECEIVER_EXPORTED, registered.get(1).flags);
        assertEquals(CAMERA, registered.get(1).broadcastPermission);
        // The "b" receiver needs CAMERA from the sender, so without this grant the "b" broadcast
        // would not arrive.
        shadowOf(app).grantPermissions(CAMERA);
        // "c" matches no filter and must not appear in received.
        for (String action : new String[] {"a", "b", "c"}) activity.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so received stays empty until the looper is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), received);
    }

    @Test
    public void permissionsAreCheckedAndRequested() {
        var face = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(CAMERA);
        assertEquals(PERMISSION_GRANTED, ApiCompat.checkPermission(face, CAMERA));
        // RECORD_AUDIO is never granted, so it is denied.
        assertEquals(PERMISSION_DENIED, ApiCompat.checkPermission(face, RECORD_AUDIO));
        var fragment = new PermissionFragment();
        // commitNow attaches the fragment synchronously, so it has a host activity before
        // requestPermissions runs.
        face.getFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        ApiCompat.requestPermissions(fragment, new String[] {RECORD_AUDIO}, 7);
        // The framework turns a permission request into an activity started for result, with the
        // requested names as an extra.
        var request = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(RECORD_AUDIO, request.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }

    @Test
    public void exifTagsAreReadFromAStream() throws Exception {
        var exif = ApiCompat.createExifFromStream(new ByteArrayInputStream(
                "\377\330\377\341\0\42Exif\0\0MM\0*\0\0\0\10\0\1\1\22\0\3\0\0\0\1\0\6\0\0\0\0\0\0\377\331".getBytes("ISO-8859-1")));
        // The default 0 comes back when the tag is missing, so getting 6 shows the tag was parsed
        // from the stream.
        assertEquals(6, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }
}
