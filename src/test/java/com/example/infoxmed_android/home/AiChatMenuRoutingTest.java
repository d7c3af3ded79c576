/*
 * Opens the AI chat home screen; for each title it opens the "更多助手" item in the list, clicks the
 * matching menu entry and reports which activity was started. Saved preferences in the default and
 * "spz" stores decide the enterprise gate and receive a functionId. They are cleared before each
 * test so values from one run never open the gate in another.
 */
package com.example.infoxmed_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.ShortVideoActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatHomeActivity;
import com.example.infoxmed_android.activity.home.chat.ExpertInsighDemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "更多助手" menu routes by title; 专家洞察 needs the enterprise permission. */
@RunWith(RobolectricTestRunner.class)
public class AiChatMenuRoutingTest {

    @Before
    public void clearSaved() {
        // SPUtils keeps its instances across tests
        SPUtils.getInstance().clear();
        // The "spz" store is where the test puts isSale and enterpriseNames, the two values that
        // gate 专家洞察.
        SPUtils.getInstance("spz").clear();
    }

    /** The item view under root whose title reads text, or null. */
    private static View item(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Walks up from the matching TextView to the direct child of the nearest RecyclerView,
            // which is the item view that takes the click.
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The main looper is idled after each click so the menu opens and the entry's handler runs;
     * lin_groups no longer being found shows the menu closed. Reading the next started intent
     * consumes it, so each pick reports only its own start.
     */
    private static String pick(Activity home, String title) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        item(list, "更多助手").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        item(home.findViewById(R.id.lin_groups), title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("menu closed", home.findViewById(R.id.lin_groups));
        android.content.Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuRoutesByTitleAndKeepsTheEnterpriseCheck() {
        Activity home = Robolectric.buildActivity(AiChatHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Traced: with nothing saved no activity starts; isSale=1 alone still starts none; only
        // once enterpriseNames is also set does the expert screen open.
        assertNull(pick(home, "专家洞察"));
        SPUtils.getInstance("spz").put("isSale", 1);
        assertNull(pick(home, "专家洞察"));
        SPUtils.getInstance("spz").put("enterpriseNames", "测试医院");
        assertEquals(ExpertInsighDemActivity.class.getName(), pick(home, "专家洞察"));

        assertEquals(ShortVideoActivity.class.getName(), pick(home, "医学小视频"));
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // After the pick, 医学小视频 must sit at adapter position 0 of the list, and 903 must be stored
        // under functionId in the default store.
        assertEquals("医学小视频", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals(903, SPUtils.getInstance().getInt("functionId"));
    }
}
