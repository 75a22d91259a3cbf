package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import backend.Backend;

/**
 * Starts the app in Robolectric as Android does: the backend stand-in serves stubs/backend on
 * 127.0.0.1, the saved config address points at it, the manifest's launcher activity starts and
 * the main looper runs for 20 s of app time. Each screen, dialog and toast
 * that opens is printed as its shown views (class, id, text). What the app logs to System.err,
 * which Android sends to logcat, goes to target/start-log.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Map<Object, String> printed = new HashMap<>();

    @Test
    public void start() throws Exception {
        // Autoflush is on, so log lines reach the file even if the run stops partway.
        System.setErr(new PrintStream(new FileOutputStream("target/start-log.txt"), true));
        String key = RemoteConfig.connectedActivity.getKey(1);
        // The server list is Base64-encoded and then encrypted with key 1, in the same form as
        // AppTestBase.serverPayload.
        String servers = Base64.encodeToString(Files.readAllBytes(Path.of("stubs/backend/servers.json")), Base64.NO_WRAP);
        try (Backend backend = new Backend(Map.of("/config.json", Files.readString(Path.of("stubs/backend/config.json")),
                "/servers.txt", StringCipher.encrypt(key, servers)))) {
            // The config address is saved encrypted with key 1, because ServerListTask.fetch
            // decrypts it with that key before use.
            RemoteConfig.saveUrl(StringCipher.encrypt(key, backend.url("/config.json")));
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = start(intent);
            int toasts = 0;
            // 200 steps of 100 ms of looper time give the 20 s; the 10 ms real sleep lets the
            // backend's answers on other threads arrive between steps.
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                // Pops the next queued start; intents without a component, such as choosers, are
                // skipped, and the previous top activity is no longer printed.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    top = start(next);
                }
                print(top.getClass().getSimpleName(), top, top.getWindow().getDecorView());
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) print("Dialog", dialog, dialog.getWindow().getDecorView());
                }
                // Prints one line for each toast shown since the last step, and each line carries
                // the text of the latest toast.
                for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                    System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws when the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, as a real launch
        // does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void print(String title, Object screen, View root) {
        StringBuilder views = new StringBuilder();
        describe(root, "  ", views);
        // put returns the previous text stored for the same object, so the screen is printed on
        // first sight and again only when its text changes.
        if (!views.toString().equals(printed.put(screen, views.toString()))) {
            System.out.println("== " + title + "\n" + views);
        }
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // Views that are not shown are skipped along with their whole subtree.
        if (!view.isShown()) return;
        // Ids whose top byte is zero carry no package byte and no resource entry name, so they are
        // left out (for example, 0x7f0a0012 >>> 24 is 0x7f, but 5 >>> 24 is 0).
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String inner = indent;
        // Views with neither an id nor text print nothing and pass the same indent to their
        // children, so plain layout wrappers collapse.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
            inner = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), inner, out);
            }
        }
    }
}
