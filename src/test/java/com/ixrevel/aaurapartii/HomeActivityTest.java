/*
 * Robolectric tests that drive HomeActivity through its Firebase calls and check the three
 * newest-first lists, opening a row, publishing code, and the full project publish chain,
 * including blank-title and failed-upload cases. Helpers seed records and local project folders,
 * start a fresh activity whose reads are already delivered, and click through the dialogs, idling
 * the main looper so posted callbacks run.
 */
package com.ixrevel.aaurapartii;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeShowsEachListNewestFirst() throws Exception {
        // Pushed in this order, so newer has the larger key and must come first.
        String older = push("projects", "Older");
        String newer = push("projects", "Newer");
        push("codes", "Code");
        push("featured", "Featured");
        HomeActivity activity = start();
        assertEquals(List.of(newer, older, "Code", "Featured"), List.of(activity.gridmap1.get(0).get("key"), activity.gridmap1.get(1).get("key"),
                activity.gridmap2.get(0).get("title"), ((Map<?, ?>) activity.gridview3.getItemAtPosition(0)).get("title")));
        // Gives the 100 ms timer time to fire; idling then runs the posted DataLoadCheck.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // cancel returns false because the task was already cancelled.
        assertFalse("data_load stops once all three are loaded", activity.data_load.cancel());
        activity._ProgresbarShow("Working");
        // The progress dialog's hide button must close it.
        activity.p_dialog.findViewById(R.id.hide).performClick();
        assertFalse(activity.p_dialog.isShowing());
    }

    @Test
    public void tappingARowOpensItsProject() {
        String key = push("featured", "Featured");
        HomeActivity activity = start();
        // Position 0 is the only featured entry.
        activity.gridview3.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectViewActivity.class.getName(), intent.getComponent().getClassName());
        ProjectViewActivity view = Robolectric.buildActivity(ProjectViewActivity.class, intent).setup().get();
        // The view shows key and uid on two lines, and push stores local-user as the uid.
        assertEquals(key + "\nlocal-user", ((TextView) ((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void publishCodeWritesEachCodeUnlessAFieldIsBlank() {
        HomeActivity activity = start();
        // Two valid publishes, then a blank title and a blank code, each of which must be rejected
        // with its own toast.
        publishCode(activity, "First", "a = 1");
        publishCode(activity, "Second", "b = 2");
        publishCode(activity, " ", "c = 3");
        assertEquals("Title empty", ShadowToast.getTextOfLatestToast());
        publishCode(activity, "Third", "");
        assertEquals("Code empty", ShadowToast.getTextOfLatestToast());
        // A fresh activity reloads codes newest first, so Second precedes First and neither
        // rejected attempt was saved.
        List<HashMap<String, Object>> codes = start().gridmap2;
        assertEquals(List.of(Map.of("title", "Second", "code", "b = 2", "uid", "local-user", "key", codes.get(0).get("key")),
                Map.of("title", "First", "code", "a = 1", "uid", "local-user", "key", codes.get(1).get("key"))), codes.subList(0, 2));
    }

    @Test
    public void publishProjectUploadsZipAndIconUnlessTitleIsBlankOrUploadFails() throws Exception {
        String storage = FileUtil.getExternalStorageDir();
        // Plain has no custom icon. Iconic has one, a 2x2 PNG that BitmapFactory can decode.
        project(storage, "601", "Plain", "false");
        project(storage, "602", "Iconic", "true");
        File icon = new File(storage + "/.sketchware/resources/icons/602/icon.png");
        icon.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", icon);
        HomeActivity activity = start();
        // Plain goes through the zip-only path, and its last progress update reaches 100%.
        publish(choose(activity, "Plain"));
        assertEquals("Project Published", ShadowToast.getTextOfLatestToast());
        assertEquals("100%", activity.p_message.getText().toString());
        publish(choose(activity, "Iconic"));
        // Blanks the prefilled title, which must stop the publish with a toast.
        AlertDialog dialog = choose(activity, "Plain");
        ((TextInputLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getEditText().setText(" ");
        publish(dialog);
        assertEquals("Title empty", ShadowToast.getTextOfLatestToast());
        dialog = choose(activity, "Plain");
        // Removing the zip after preparation makes the upload fail. The failure listener must then
        // show an error naming the file and hide progress.
        FileUtil.deleteFile(activity.PATH_SKETCHLIB.concat("temp/temp.zip"));
        publish(dialog);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("temp.zip"));
        assertFalse(activity.p_dialog.isShowing());

        // Only the two successful publishes have records. Iconic was newer so it comes first, and
        // Plain has an empty icon field.
        List<HashMap<String, Object>> projects = start().gridmap1;
        HashMap<String, Object> plain = projects.get(1);
        assertEquals(List.of("Iconic", "Plain", "", "local-user"), List.of(projects.get(0).get("title"), plain.get("title"), plain.get("icon"), plain.get("uid")));
        // The uploaded zip must contain the copied list and data trees.
        try (ZipFile zip = new ZipFile(path(plain.get("project")))) {
            assertNotNull(zip.getEntry("list/project"));
            assertNotNull(zip.getEntry("data/logic"));
        }
        // The stored icon must be the same size as the local icon file.
        assertEquals(icon.length(), new File(path(projects.get(0).get("icon"))).length());
    }

    /**
     * Idling delivers the single-value reads, so all three flags are true on return.
     */
    static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.data1_loaded && activity.data2_loaded && activity.data3_loaded);
        return activity;
    }

    /**
     * Stores a record shaped like the app's own, with its push key and local-user as uid, and
     * returns the key.
     */
    static String push(String node, String title) {
        DatabaseReference entry = FirebaseDatabase.getInstance().getReference(node).push();
        entry.updateChildren(Map.of("title", title, "key", entry.getKey(), "uid", "local-user"));
        return entry.getKey();
    }

    /**
     * Returns the path part of a download URL so the test can open the stored file directly.
     */
    static String path(Object url) {
        return Uri.parse((String) url).getPath();
    }

    static void publishCode(HomeActivity activity, String title, String code) {
        activity.findViewById(R.id.publish_code).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.c_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.c_code)).setText(code);
        publish(dialog);
    }

    static void project(String storage, String scId, String name, String customIcon) throws Exception {
        // custom_icon is written unquoted, so Gson reads a boolean whose text is "true" or
        // "false".
        String json = String.format("{\"sc_id\":\"%s\",\"my_app_name\":\"%s\",\"custom_icon\":%s}", scId, name, customIcon);
        Files.writeString(Files.createDirectories(Paths.get(storage, ".sketchware/mysc/list", scId)).resolve("project"), json);
        // The logic file gives the data tree content, so the zip gets a data/logic entry.
        Files.writeString(Files.createDirectories(Paths.get(storage, ".sketchware/data", scId)).resolve("logic"), name);
    }

    /** Picks the project in "Select Project" and waits for the title dialog. */
    static AlertDialog choose(HomeActivity activity, String name) throws InterruptedException {
        // Opens the picker and clicks each row whose my_app_name matches.
        activity.findViewById(R.id.publish_project).performClick();
        AlertDialog select = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) ((ViewGroup) select.findViewById(android.R.id.custom)).getChildAt(0);
        for (int position = 0; position < list.getCount(); position++) {
            if (name.equals(((Map<?, ?>) list.getItemAtPosition(position)).get("my_app_name"))) {
                list.performItemClick(null, position, 0);
            }
        }
        // Waits up to 500 tries of 10 ms while the progress dialog is still the latest, since the
        // zip is built on a worker thread and the title prompt is posted only when that work ends.
        for (int tries = 0; tries < 500 && ShadowAlertDialog.getLatestAlertDialog() == activity.p_dialog; tries++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks PUBLISH and idles so the listeners and any chained callbacks run.
     */
    static void publish(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
