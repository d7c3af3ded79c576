package com.example.infoxmed_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.ShortVideoActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatHomeActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatRecycleViewActivity;
import com.example.infoxmed_android.activity.home.chat.ExpertInsighDemActivity;
import com.example.infoxmed_android.weight.popupwindow.AiCharHomeMenuPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiChatHomeTest {

    @Before
    public void clearSaved() {
        // SPUtils keeps its instances across tests
        SPUtils.getInstance().clear();
        SPUtils.getInstance("spz").clear();
    }

    private static Activity startHome() {
        Activity activity = Robolectric.buildActivity(AiChatHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView)).getText().toString();
    }

    /** The item view in root whose title reads text (its parent is a RecyclerView), or null. */
    static View item(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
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

    @Test
    public void launcherShowsFiveEntriesAndTheInputOpensTheChat() {
        Activity activity = startHome();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("空白点挖掘", title(list, 0));
        assertEquals("更多助手", title(list, 4));

        activity.findViewById(R.id.customAiEditTextView).performClick();
        Intent chat = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AiChatRecycleViewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("isShowKeyboard", false));
    }

    @Test
    public void savedRecentAssistantLeads() {
        SPUtils.getInstance().put("functionId", 515);
        SPUtils.getInstance().put("title", "全球新药");
        SPUtils.getInstance().put("subImg", "");
        RecyclerView list = startHome().findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("全球新药", title(list, 0));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_recently).getVisibility());
        assertEquals("更多助手", title(list, 4));
    }

    @Test
    public void menuListsAssistantsAndAPickRoutesAndBecomesRecent() {
        Activity activity = startHome();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        AiCharHomeMenuPopupWindow menu = findPopup(content);
        assertTrue(menu.isShow());
        assertTrue(item(menu, "文献搜索") != null && item(menu, "专家洞察") != null && item(menu, "会议摘要") != null);

        // 专家洞察 stays behind the enterprise check
        item(menu, "专家洞察").performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        SPUtils.getInstance("spz").put("isSale", 1);
        SPUtils.getInstance("spz").put("enterpriseNames", "测试医院");
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        item(menu, "专家洞察").performClick();
        assertEquals(ExpertInsighDemActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        item(menu, "医学小视频").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShortVideoActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!menu.isShow());
        assertEquals("医学小视频", title(list, 0));
        assertEquals("更多助手", title(list, 4));
        assertEquals(903, SPUtils.getInstance().getInt("functionId"));
    }

    private static AiCharHomeMenuPopupWindow findPopup(View root) {
        if (root instanceof AiCharHomeMenuPopupWindow) {
            return (AiCharHomeMenuPopupWindow) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AiCharHomeMenuPopupWindow found = findPopup(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
