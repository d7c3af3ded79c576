package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AiChatLiteratureReadingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Test
    public void pagesReloadsOnCustomisingAndOpensADocument() {
        AiChatLiteratureReadingActivity activity = Robolectric.buildActivity(AiChatLiteratureReadingActivity.class).setup().get();
        RecyclerView list = Idle.find(activity.findViewById(R.id.customRefreshRecyclerView), RecyclerView.class);
        Idle.until("the first page", () -> list.getAdapter().getItemCount() == 5);

        SmartRefreshLayout refresh = Idle.find(activity.findViewById(R.id.customRefreshRecyclerView), SmartRefreshLayout.class);
        assertFalse(refresh.autoLoadMore()); // a first page shorter than 20 ends the list
        activity.onLoadMore();
        Idle.until("the end of the list", () -> ShadowToast.getLatestToast() != null
                && "暂无更多".equals(((TextView) Idle.find(ShadowToast.getLatestToast().getView(), TextView.class)).getText().toString()));
        assertEquals(5, list.getAdapter().getItemCount());

        ((BaseAdapter<?>) list.getAdapter()).refreshAdapter(new ArrayList<>(), true);
        AiChatCustomizedLiteratureActivity customize = Robolectric.buildActivity(AiChatCustomizedLiteratureActivity.class).setup().get();
        customize.findViewById(R.id.title_right).performClick();
        Idle.until("page 1 again", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiChatDocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10001", details.getStringExtra(AiChatDocumentDetailsActivity.DOCUMENT_ID));
    }
}
