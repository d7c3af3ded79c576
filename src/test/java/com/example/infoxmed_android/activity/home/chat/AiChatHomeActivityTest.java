/*
 * Starts AiChatHomeActivity through Robolectric and idles the main looper so work posted during
 * setup has run before the assistant list is read. title() forces a fixed-size measure and layout
 * so the list's layout manager has row views to return by position. The most recent assistant is
 * kept in the default SPUtils file under functionId, title and subImg. One test writes those keys
 * to simulate a past pick, the other makes a pick through the "更多助手" menu, and both expect five
 * entries with the pick first. Opening the input must start AiChatRecycleViewActivity with
 * isShowKeyboard set.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher shows the AI home; the "更多助手" menu routes a pick and makes it the recent entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatHomeActivityTest {

    /** SPUtils keeps its preferences across tests, so the last pick of another test is cleared first. */
    @Before
    public void clearRecentAssistant() {
        // The whole default preference file is cleared, not only the three recent-pick keys.
        SPUtils.getInstance().clear();
    }

    private static AiChatHomeActivity start() {
        AiChatHomeActivity activity = Robolectric.buildActivity(AiChatHomeActivity.class).setup().get();
        // Without this idle, rows or menus posted during setup may not exist yet when a test looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(RecyclerView list, int position) {
        // The list is laid out at 720 by at most 1280 pixels before the lookup. Without a layout
        // pass findViewByPosition returns null, and the cast to TextView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void homeShowsFiveAssistantsRecentFirstAndInputOpensChat() {
        AiChatHomeActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // With no stored pick, "空白点挖掘" comes first and "更多助手" is the fifth and last entry.
        assertEquals("空白点挖掘", title(list, 0));
        assertEquals("更多助手", title(list, 4));

        activity.findViewById(R.id.customAiEditTextView).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiChatRecycleViewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("isShowKeyboard", false));

        // These three keys, written before a second start, stand as a previous pick. The fresh
        // activity must put "对话PDF" first and still show five entries, so the pick takes a slot
        // rather than adding one.
        SPUtils.getInstance().put("functionId", 113);
        SPUtils.getInstance().put("title", "对话PDF");
        SPUtils.getInstance().put("subImg", "");
        RecyclerView saved = start().findViewById(R.id.recyclerView);
        assertEquals(5, saved.getAdapter().getItemCount());
        assertEquals("对话PDF", title(saved, 0));
    }

    @Test
    public void menuListsAssistantsAndAPickBecomesRecent() {
        AiChatHomeActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Called only for its layout pass, so that position 4 has a view to click.
        title(list, 4);
        list.getLayoutManager().findViewByPosition(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup groups = activity.findViewById(R.id.lin_groups);
        assertNotNull("menu shown", groups);
        // Child 1 of lin_groups is taken as the first group's list, and it must hold more than one
        // assistant so position 1 exists.
        RecyclerView firstGroup = (RecyclerView) groups.getChildAt(1);
        assertTrue(firstGroup.getAdapter().getItemCount() > 1);

        // The group list is laid out separately at 700 pixels wide, because the menu's rows are
        // not placed by the home list's layout.
        firstGroup.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        firstGroup.layout(0, 0, 700, 1280);
        View pick = firstGroup.getLayoutManager().findViewByPosition(1);
        String picked = ((TextView) pick.findViewById(R.id.tv_title)).getText().toString();
        pick.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiChatRecycleViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(picked, chat.getStringExtra("title"));
        // The already-open home list must show the pick at position 0 right away, with the count
        // unchanged at five.
        assertEquals(picked, title(list, 0));
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
