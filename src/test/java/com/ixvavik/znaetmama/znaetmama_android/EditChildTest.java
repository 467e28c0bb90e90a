/*
 * Drives the child edit screen and the activation code dialog from a logged-in account, then
 * checks the outcome in three places: the child stored on the server, the screens still open, and
 * the messages shown. Each test walks from the main menu through the info or add screen into
 * EditActivity and settles pending work before touching the form. The save paths cover an accepted
 * edit (toast, finished screen, updated server record) and refused ones (field errors, a server
 * refusal). In the refused cases the child count stays at three, which proves that nothing was
 * added.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import stubs.server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 and J8: editing a child and its activation code; the edit screen's checks. */
public class EditChildTest extends AppTest {

    /**
     * Finds the children list inside whichever fragment fills the main menu's container; the
     * fragment and its view must already exist, or this throws a NullPointerException.
     */
    private static ListView list(MainMenuActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return f.getView().findViewById(R.id.lvChildren);
    }

    @Test
    public void editedNameAndPhotoReachTheServerTheListAndTheCard() throws Exception {
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_info);
        InfoActivity info = follow(main, InfoActivity.class);
        shadowOf(info).clickMenuItem(R.id.action_edit);
        EditActivity edit = follow(info, EditActivity.class);
        settle();
        click(edit, R.id.ivChildPhoto);
        // The photo tap starts a picker for a result; its intent is kept so that the same request
        // can be answered below.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/5");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A real 40 by 30 PNG is encoded and registered under the picked content URI, so the app
        // reads actual image bytes when it opens that URI through the content resolver.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image.toByteArray()));
        // Answering the picker with RESULT_OK and the URI as data acts like a user choosing that
        // image.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        type(edit, R.id.etName, "Мария");
        click(edit, R.id.btnSave);
        // Saving is asynchronous, so the test waits until the screen finishes before it reads the
        // toast.
        waitFor("the saved child", () -> edit.isFinishing());
        assertEquals("Изменения внесены", toast());

        Server.Child child = server.getChildren().get(0);
        assertEquals("Мария", child.name);
        // The server stores the photo under a name starting with photo_; the file of that name in
        // external storage must hold exactly the bytes the server received.
        assertTrue(child.photo.startsWith("photo_"));
        File sent = new File(Environment.getExternalStorageDirectory(), child.photo);
        assertArrayEquals(Files.readAllBytes(sent.toPath()), child.photoBytes);
        // Both screens still open listen to the child manager.
        assertEquals("Мария", ((TextView) info.findViewById(R.id.tvChildName)).getText().toString());
        // Asks the adapter for a fresh row view at position 0 instead of reading a drawn child, so
        // the check does not depend on layout having run.
        View row = list(main).getAdapter().getView(0, null, list(main));
        assertEquals("Мария", ((TextView) row.findViewById(R.id.tvChildName)).getText().toString());
    }

    @Test
    public void activationCodeIsOfferedBySms() throws Exception {
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_code);
        waitFor("the code", () -> dialog() != null);
        // The code is read back from the server's first child, so the assertion holds whatever
        // code the server generated.
        String code = server.getChildren().get(0).code;
        assertEquals(string(R.string.activity_edit_generate_code_result, code),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button; pressing it must start a messaging intent
        // addressed to the child's phone.
        dialog().findViewById(android.R.id.button1).performClick();
        settle();
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+79161230001", sms.getDataString());
        assertEquals(string(R.string.activity_edit_sms_text, code), sms.getStringExtra("sms_body"));
    }

    @Test
    public void addByHandChecksPhoneAndNameAndShowsTheServerRefusal() throws Exception {
        MainMenuActivity main = login(PRO);
        open(main, R.id.nav_add_child);
        AddActivity add = follow(main, AddActivity.class);
        click(add, R.id.btnAddNew);
        EditActivity edit = follow(add, EditActivity.class);
        settle();
        EditText phone = edit.findViewById(R.id.etPhoneNumber);
        EditText name = edit.findViewById(R.id.etName);

        // An empty phone fails first, and the partial number after it fails too, so the check
        // wants a full number and not just a non-empty one.
        click(edit, R.id.btnSave);
        assertEquals(string(R.string.phone_number_error), phone.getError().toString());
        type(edit, R.id.etPhoneNumber, "916 555");
        click(edit, R.id.btnSave);
        assertEquals(string(R.string.phone_number_error), phone.getError().toString());
        type(edit, R.id.etPhoneNumber, "916 555-00-08");
        click(edit, R.id.btnSave);
        // With a valid phone the phone error is cleared and the empty name is reported next, one
        // field at a time.
        assertNull(phone.getError());
        assertEquals(string(R.string.activity_edit_name_error), name.getError().toString());
        settle();
        // Still three children, so none of the rejected saves reached the server.
        assertEquals(3, server.getChildren().size());

        // The password was changed elsewhere: the server refuses, the screen stays.
        server.getParents().get(0).hash = "changed";
        // Changing the stored hash leaves the app's saved credentials stale, so this valid form is
        // refused by the server.
        type(edit, R.id.etName, "Оля");
        click(edit, R.id.btnSave);
        waitFor("the refusal", () -> toast() != null);
        assertEquals("Ошибка авторизации, войдите заново", toast());
        // The screen stays open after the refusal, and the server still holds three children.
        assertFalse(edit.isFinishing());
        assertEquals(3, server.getChildren().size());
    }
}
