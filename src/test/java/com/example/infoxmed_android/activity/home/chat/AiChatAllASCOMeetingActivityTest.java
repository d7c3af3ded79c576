/*
 * Builds the ASCO meeting screen and checks that the categories from ServerStandIn become two
 * tabs. Each tab is backed by a fragment whose list shows only its own category's meetings. The
 * test then opens the fast-navigation popup, picks the second choice, and checks that the tab
 * strip and the ViewPager both move to it and that the popup is gone.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ASCO meeting screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiChatAllASCOMeetingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Test
    public void aTabPerCategoryShowsItsMeetingsAndThePopupSwitchesTabs() throws Exception {
        AiChatAllASCOMeetingActivity activity = Robolectric.buildActivity(AiChatAllASCOMeetingActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The categories arrive asynchronously, so the titles are read only after both tabs exist.
        Idle.until("the tabs", () -> tabs.getTabCount() == 2);
        assertEquals("肺癌", tabs.getTitleView(0).getText().toString());
        assertEquals("胃肠肿瘤", tabs.getTitleView(1).getText().toString());
        String lungMeeting = "不可切除III期EGFR突变非小细胞肺癌", gastricMeeting = "纳武利尤单抗联合化疗治疗晚期胃癌";
        // Both meetings must appear somewhere in the pager before the fragments are inspected one
        // by one.
        Idle.until("the meetings", () -> MoreLists.text(activity.findViewById(R.id.viewPager)).contains(lungMeeting)
                && MoreLists.text(activity.findViewById(R.id.viewPager)).contains(gastricMeeting));
        // Each fragment's "category" argument decides what it must show: the lung fragment shows
        // the lung meeting and not the gastric one, and the other fragment the reverse.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            String shown = MoreLists.text(fragment.getView());
            boolean lung = "肺癌".equals(fragment.requireArguments().getString("category"));
            assertEquals(lung, shown.contains(lungMeeting));
            assertEquals(!lung, shown.contains(gastricMeeting));
        }

        activity.findViewById(R.id.tv_fast_navigation).performClick();
        ViewGroup choices = activity.findViewById(R.id.ll_choices);
        // The popup marks the choice for the current tab, here tab 0, as selected.
        assertTrue(choices.getChildAt(0).isSelected());
        choices.getChildAt(1).performClick();
        // Idling the main looper runs the posted tab switch and dismissal before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // A null result shows that the choices are no longer in the activity's view tree.
        assertNull(activity.findViewById(R.id.ll_choices));
    }
}
