/*
 * Checks two drawer entries of the main menu after a plain login. The feedback entry must fire a
 * view intent at the app's store page. The about entry must set the toolbar title and show the
 * about text in a visible text view, which shows finds by walking the fragment's view tree.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 and J28: the drawer's feedback link and the about screen. */
public class AboutTest extends AppTest {

    @Test
    public void feedbackOpensThePlayStorePage() throws Exception {
        MainMenuActivity main = login(PLAIN);
        open(main, R.id.nav_feedback);
        // The intent is only read, not launched. It is the one the feedback entry started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvavik.znaetmama.app",
                intent.getDataString());
    }

    @Test
    public void aboutScreenTellsWhatTheAppDoes() throws Exception {
        MainMenuActivity main = login(PLAIN);
        Fragment about = open(main, R.id.nav_about);
        assertEquals(string(R.string.menu_item_about), main.getSupportActionBar().getTitle().toString());
        assertTrue(shows(about.getView(), string(R.string.fragment_about_text)));
    }

    /**
     * Depth-first search. A TextView matches only if it is shown and its text equals the expected
     * text exactly. A ViewGroup is searched child by child, and any other view gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
