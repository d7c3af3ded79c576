/*
 * Checks paging in AiChatLiteratureReadingActivity against ServerStandIn. The first page holds
 * five entries, and because that is fewer than 20, auto load-more is off and a manual load-more
 * only shows the "暂无更多" toast. The list is then emptied and a confirm in
 * AiChatCustomizedLiteratureActivity must bring page 1 back. Tapping the first row must open the
 * details activity for 10001. With the server gone, an EventBus 1031 event must re-enable
 * load-more and leave pageNum at 1 after the next page fails. Destroying the activity must
 * unregister it from EventBus.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.activity.my.AiChatCustomizedLiteratureActivity;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yf.module_data.event.EventMessageBean;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AiChatLiteratureReadingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before the activity issues its first page request.
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Test
    public void pagesReloadsOnCustomisingAndOpensADocument() {
        ActivityController<AiChatLiteratureReadingActivity> controller = Robolectric.buildActivity(AiChatLiteratureReadingActivity.class).setup();
        AiChatLiteratureReadingActivity activity = controller.get();
        RecyclerView list = Idle.find(activity.findViewById(R.id.customRefreshRecyclerView), RecyclerView.class);
        // The first page must hold exactly 5 entries, a number the later checks on the same list
        // rely on.
        Idle.until("the first page", () -> list.getAdapter().getItemCount() == 5);

        SmartRefreshLayout refresh = Idle.find(activity.findViewById(R.id.customRefreshRecyclerView), SmartRefreshLayout.class);
        assertFalse(refresh.autoLoadMore()); // a first page shorter than 20 ends the list
        // onLoadMore is called directly because auto load-more is already off. The list must keep
        // its 5 entries after the toast.
        activity.onLoadMore();
        Idle.until("the end of the list", () -> ShadowToast.getLatestToast() != null
                && "暂无更多".equals(((TextView) Idle.find(ShadowToast.getLatestToast().getView(), TextView.class)).getText().toString()));
        assertEquals(5, list.getAdapter().getItemCount());

        ((BaseAdapter<?>) list.getAdapter()).refreshAdapter(new ArrayList<>(), true);
        AiChatCustomizedLiteratureActivity customize = Robolectric.buildActivity(AiChatCustomizedLiteratureActivity.class).setup().get();
        // The reading list is expected to reload after this click in the other activity, while the
        // reading activity stays open.
        customize.findViewById(R.id.title_right).performClick();
        Idle.until("page 1 again", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10001", details.getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID));

        // a reload (1031) pages again; a next page that fails ends its indicator and is asked for again
        Idle.withServerGone(() -> {
            EventBus.getDefault().post(new EventMessageBean(1031));
            assertTrue(refresh.autoLoadMore());
            // pageNum is private and read by reflection. It must settle at 1, meaning the failed
            // page did not advance the count and will be requested again.
            Idle.until("the failed page", () -> (int) ReflectionHelpers.getField(activity, "pageNum") == 1);
            assertTrue(refresh.autoLoadMore());
        });
        // The full pause, stop, destroy sequence runs the teardown path, after which EventBus must
        // no longer hold the activity.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
