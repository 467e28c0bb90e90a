/*
 * Checks the FAQ section of the main menu: the list filled with the server's questions, the answer
 * screen that a question opens, and the button that leads to support. The answer is loaded into a
 * WebView as HTML data, so the test reads it through the shadow's last loadDataWithBaseURL call
 * instead of from a text view.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the FAQ list from the server and an answer page. */
public class FaqTest extends AppTest {

    @Test
    public void questionOpensItsAnswerAndTheListLeadsToSupport() throws Exception {
        MainMenuActivity main = login(PLAIN);
        Fragment faq = open(main, R.id.nav_faq);
        ListView list = faq.getView().findViewById(R.id.lvQuestions);
        assertEquals(3, list.getCount());
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.tvQuestion);
        assertEquals("Что такое GSM-запрос?", second.getText().toString());

        // performItemClick with the row's view, position 1 and id 0 fires the list's item click
        // listener as a tap would.
        list.performItemClick(list.getChildAt(1), 1, 0);
        FaqActivity answer = follow(main, FaqActivity.class);
        assertEquals("Что такое GSM-запрос?", ((TextView) answer.findViewById(R.id.tvQuestion)).getText().toString());
        WebView page = answer.findViewById(R.id.tvAnswer);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("по сотовым вышкам"));
        assertTrue(shown(answer.findViewById(R.id.adFragment)));

        click(faq, R.id.btnNavigateToSupport);
        // The support button starts a new main menu instance, which must open with the support
        // fragment in its container.
        MainMenuActivity support = follow(main, MainMenuActivity.class);
        assertTrue(support.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof SupportFragment);
    }
}
