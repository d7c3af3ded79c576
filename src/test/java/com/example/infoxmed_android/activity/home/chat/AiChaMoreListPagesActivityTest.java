/*
 * Exercises the "more" list page that chat cards open, one function id at a time, against
 * ServerStandIn. It covers SmartRefreshLayout paging, the screening and sorting menus, the
 * analysis popup that posts an EventBus message, and the empty view shown when a first page fails.
 * start builds the page from an intent holding the function id, keywords and extra name/value
 * pairs. titles reads the tv_title of each laid-out row, and awaitTitles waits until those titles
 * equal an expected list. Replies arrive asynchronously, so every check on rows goes through
 * Idle.until instead of reading the list right after a click.
 */
package com.example.infoxmed_android.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.example.infoxmed_android.weight.chat.more.AiChatLiteratureMoreView;
import com.example.infoxmed_android.weight.popupwindow.AiChatAnalysisPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A card's "more" page for each function, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiChaMoreListPagesActivityTest {
    /**
     * Text colours compared against: BLUE marks an active screening or sorting choice, and GREY
     * marks the default sort.
     */
    private static final int BLUE = 0xFF4B639F, GREY = 0xFF666666;
    /**
     * Filled by onEvent only while this test object is registered on EventBus around the analysis
     * confirm.
     */
    private final List<EventMessageBean> mEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Subscribe
    public void onEvent(EventMessageBean event) {
        mEvents.add(event);
    }

    /**
     * The extras after keyWords are read as name/value pairs, so an odd count would throw on
     * extras[i + 1]. The "data" extra carries an AiChartMessageBean with the same function id.
     */
    private static AiChaMoreListPagesActivity start(int functionId, String keyWords, String... extras) {
        AiChartMessageBean message = new AiChartMessageBean();
        message.setFunctionId(functionId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChaMoreListPagesActivity.class)
                .putExtra("title", "更多").putExtra("functionId", functionId).putExtra("keyWords", keyWords).putExtra("data", message);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(AiChaMoreListPagesActivity.class, intent).setup().get();
    }

    /** The title of each row shown. */
    private static List<String> titles(AiChaMoreListPagesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.refresh_recycler_view);
        List<String> titles = new ArrayList<>();
        // A hidden list counts as having no rows, and only laid-out children are read, so rows
        // that are off screen are left out.
        for (int i = 0; list.getVisibility() == RecyclerView.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static void awaitTitles(AiChaMoreListPagesActivity activity, String... expected) throws InterruptedException {
        // Equality includes order, so a list with an extra row or a reordered row keeps waiting.
        Idle.until("the titles " + Arrays.toString(expected), () -> titles(activity).equals(Arrays.asList(expected)));
    }

    @Test
    public void literatureMoreListsPagesScreensAndAnalysesAndEveryOtherMoreViewShowsItsList() throws Exception {
        AiChaMoreListPagesActivity activity = start(111, "cancer");
        String lung = "奥希替尼对比吉非替尼一线治疗EGFR突变晚期非小细胞肺癌：一项随机III期试验";
        awaitTitles(activity, lung, "PD-1抑制剂联合化疗治疗晚期胃癌：一项多中心真实世界研究");
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true when it starts a load. Page 2 is empty, so the page shows
        // "暂无更多" and the next call returns false.
        assertTrue(refresh.autoLoadMore()); // page 2 is empty: paging ends
        Idle.until("the end of the list", () -> ShadowToast.getLatestToast() != null
                && MoreLists.text(ShadowToast.getLatestToast().getView()).equals("暂无更多\n"));
        assertFalse(refresh.autoLoadMore());

        // Checking the first type box and confirming reloads the list under that filter. Only the
        // randomized trial is left, and the screening label turns BLUE.
        activity.findViewById(R.id.tv_screening).performClick();
        ((CheckBox) ((ViewGroup) activity.findViewById(R.id.ll_types)).getChildAt(0)).setChecked(true); // 随机对照试验
        activity.findViewById(R.id.tv_confirm).performClick();
        awaitTitles(activity, lung);
        assertEquals(BLUE, ((TextView) activity.findViewById(R.id.tv_screening)).getCurrentTextColor());

        // A fresh page with no screening, so that the analysis covers both loaded documents.
        activity = start(111, "cancer");
        awaitTitles(activity, lung, "PD-1抑制剂联合化疗治疗晚期胃癌：一项多中心真实世界研究");
        activity.findViewById(R.id.tv_analysi).performClick();
        AiChatAnalysisPopupWindow analysis = Idle.find(activity.getWindow().getDecorView(), AiChatAnalysisPopupWindow.class);
        // The popup states the number found and how many loaded rows it will analyse, here 2 of 2.
        assertEquals("共检索到2篇文献，将对已加载的2篇进行分析", ((TextView) analysis.findViewById(R.id.tv_content)).getText().toString());
        // Registered only around the confirm tap, so mEvents holds just the event that tap posts.
        EventBus.getDefault().register(this);
        analysis.findViewById(R.id.tv_confirm).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1032, mEvents.get(0).getId());
        // The event's object is a map whose "documentIds" lists the two loaded documents in this
        // order. Posting it also finishes the page.
        assertEquals(Arrays.asList(10001, 10003), ((Map<?, ?>) mEvents.get(0).getObject()).get("documentIds"));
        assertTrue(activity.isFinishing());

        // Function 832 also takes a "category" extra of "1" and lists a single news item for
        // "EGFR".
        awaitTitles(start(832, "EGFR", "category", "1"), "新型EGFR抑制剂获批用于肺癌一线治疗");
        // Each remaining function only has to show a visible, non-empty list. The department, year
        // and month extras are passed to all of them.
        int[] others = {511, 515, 612, 815, 616, 617, 811, 841, 842, 831, 413, 414, 415};
        for (int functionId : others) {
            AiChaMoreListPagesActivity more = start(functionId, "肺癌", "departmentName", "呼吸内科", "year", "2024", "month", "5");
            RecyclerView list = more.findViewById(R.id.refresh_recycler_view);
            Idle.until("the list of " + functionId, () -> list.getVisibility() == RecyclerView.VISIBLE && list.getChildCount() > 0);
        }
    }

    @Test
    public void rankingPositionsMapToOrders() throws Exception {
        AiChaMoreListPagesActivity activity = start(111, null);
        // relevance keeps the file order; then newest, most cited, highest impact factor first
        String[] firstByPosition = {"奥希替尼对比吉非替尼一线治疗EGFR突变晚期非小细胞肺癌：一项随机III期试验",
                "奥希替尼对比吉非替尼一线治疗EGFR突变晚期非小细胞肺癌：一项随机III期试验",
                "PD-1抑制剂联合化疗治疗晚期胃癌：一项多中心真实世界研究",
                "SGLT2抑制剂与2型糖尿病心血管结局：系统评价与荟萃分析", "老年高血压患者的强化降压治疗"};
        TextView sorting = activity.findViewById(R.id.tv_sorting);
        // the first page is in before the ranking changes, so its answer can't land after a ranked one
        Idle.until("the first page", () -> !titles(activity).isEmpty());
        // Positions are visited out of order, so most steps switch from one non-default ranking to
        // another. For example, position 3 must put the SGLT2 review first. Position 0 restores
        // the relevance order and the GREY label, and every other position turns the label BLUE.
        for (int position : new int[]{3, 0, 4, 1, 2}) {
            sorting.performClick();
            ((ViewGroup) activity.findViewById(R.id.ll_choices)).getChildAt(position).performClick();
            // Waits for the expected first title, not just any change, since the earlier ranking's
            // rows stay until the new reply lands.
            Idle.until("position " + position, () -> !titles(activity).isEmpty() && titles(activity).get(0).equals(firstByPosition[position]));
            assertEquals(position == 0 ? GREY : BLUE, sorting.getCurrentTextColor());
        }
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        // totalItems 2 ("pageSize" extra) make one page of 2
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChaMoreListPagesActivity.class)
                .putExtra("functionId", 412).putExtra("keyWords", "cancer").putExtra("pageSize", 2);
        // Built directly rather than through start, because pageSize is an int extra.
        AiChaMoreListPagesActivity literature = Robolectric.buildActivity(AiChaMoreListPagesActivity.class, intent).setup().get();
        Idle.until("the literature", () -> titles(literature).size() == 2);
        // Two items exactly fill the first page, so no further load is started.
        assertFalse(((SmartRefreshLayout) literature.findViewById(R.id.refresh_layout)).autoLoadMore());
        // a page shorter than the page size is the last one
        AiChaMoreListPagesActivity newDrugs = start(515, null);
        // No pageSize extra is given here; the two new drugs come back short of a full page, which
        // ends paging.
        Idle.until("the new drugs", () -> titles(newDrugs).size() == 2);
        assertFalse(((SmartRefreshLayout) newDrugs.findViewById(R.id.refresh_layout)).autoLoadMore());

        // 55 hits make two pages, the second of hits 51 to 55 (6 to 10 of 5: none); a failed second page ends its
        // indicator and is asked for again; a new order pages again from a first page of 10
        intent.putExtra("functionId", 111).putExtra("keyWords", (String) null).putExtra("pageSize", 55);
        // The same intent is reused, with its function id, keywords and pageSize overwritten.
        AiChaMoreListPagesActivity hits = Robolectric.buildActivity(AiChaMoreListPagesActivity.class, intent).setup().get();
        RecyclerView rows = hits.findViewById(R.id.refresh_recycler_view);
        Idle.until("the hits", () -> rows.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = hits.findViewById(R.id.refresh_layout);
        AiChatLiteratureMoreView more = Idle.find(hits.getWindow().getDecorView(), AiChatLiteratureMoreView.class);
        Idle.withServerGone(() -> {
            assertTrue(refresh.autoLoadMore());
            // pageNum is read by reflection. It stays at 1 after the failed load, so the next load
            // asks for page 2 again.
            Idle.until("the failed page", () -> (int) ReflectionHelpers.getField(more, "pageNum") == 1);
        });
        // With ServerStandIn answering again, the retried page 2 holds none of the 5 remaining
        // hits, so the end toast appears and the row count stays at 5.
        assertTrue(refresh.autoLoadMore());
        Idle.until("the end of the list", () -> ShadowToast.getLatestToast() != null
                && MoreLists.text(ShadowToast.getLatestToast().getView()).equals("暂无更多\n"));
        assertEquals(5, rows.getAdapter().getItemCount());
        // Choosing sort position 2 reloads from a first page with the newest item first, after
        // which loading more is possible again.
        hits.findViewById(R.id.tv_sorting).performClick();
        ((ViewGroup) hits.findViewById(R.id.ll_choices)).getChildAt(2).performClick();
        Idle.until("the newest first", () -> !titles(hits).isEmpty() && titles(hits).get(0).startsWith("PD-1抑制剂"));
        assertTrue(refresh.autoLoadMore());

        // news whose first page fails show the empty view
        Idle.withServerGone(() -> {
            // Function 833's first page fails, so the empty view shows instead of the list.
            AiChaMoreListPagesActivity news = start(833, "GLP-1");
            Idle.until("the empty view", () -> news.findViewById(R.id.tv_refresh_empty).getVisibility() == View.VISIBLE);
        });
    }
}
