/*
 * Drives AddActivity, started with ModificationType.FIRST, through its four-page welcome pager.
 * btnReady must stay hidden until the last page, and clicking it must hide rlPager and show
 * lMainView. On a fresh tour, tvNextStep must lead to MainMenuActivity.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: the first-run tour: four pages, "ready" on the last one leads to adding a child; or skip. */
public class WelcomeTourTest extends AppTest {

    @Test
    public void fourPagesThenAddAChildOrSkip() throws Exception {
        AddActivity tour = startTour();
        ViewPager pager = tour.findViewById(R.id.vpWelcome);
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(shown(tour.findViewById(R.id.btnReady)));

        // Jumps straight to index 3 without scrolling, and settle() runs before the last page's
        // view is read.
        pager.setCurrentItem(3, false);
        settle();
        TextView last = page(tour, 3).getView().findViewById(R.id.tvMainText);
        assertEquals(string(R.string.fragment_welcome_big_text_4), last.getText().toString());
        assertTrue(shown(tour.findViewById(R.id.btnReady)));

        click(tour, R.id.btnReady);
        assertFalse(shown(tour.findViewById(R.id.rlPager)));
        assertTrue(shown(tour.findViewById(R.id.lMainView)));

        // A second tour checks the skip path, because the first one has already left the pager.
        AddActivity skipped = startTour();
        click(skipped, R.id.tvNextStep);
        follow(skipped, MainMenuActivity.class);
    }

    private static AddActivity startTour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class)
                .putExtra("modificationType", ModificationType.FIRST.getValue());
        return start(AddActivity.class, intent);
    }

    private static Fragment page(AddActivity tour, int position) {
        for (Fragment f : tour.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "position" argument rather than by the fragment manager's
            // order, and fragments without arguments are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                return f;
            }
        }
        // Fails with the missing position named instead of handing null to the caller's getView()
        // chain.
        throw new AssertionError("no page " + position);
    }
}
