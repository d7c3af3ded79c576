package com.example.infoxmed_android.activity.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.AboutHarvardActivity;
import com.example.infoxmed_android.activity.home.HarvardNewsActivity;
import com.example.infoxmed_android.activity.home.Idle;
import com.example.infoxmed_android.bean.CollegeRangeListBean;
import com.example.infoxmed_android.fragment.college.CollegeRangeFragment;
import com.example.infoxmed_android.fragment.college.LiveFragment;
import com.example.infoxmed_android.stub.ServerStandIn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CollegeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Test
    public void mastersPageRefreshAndOpen() throws Exception {
        // setup() sends the first page request; the list fills once the answer is handed to the
        // main looper.
        CollegeCoffeeFaceActivity activity = Robolectric.buildActivity(CollegeCoffeeFaceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.refresh_recycler_view);
        await(() -> count(list) == 10);
        // Calls the load-more handler directly; the test expects the second page to add one item,
        // taking 10 to 11.
        activity.onLoadMore();
        await(() -> count(list) == 11);
        // A refresh asks for the first page again and replaces the list instead of appending, so
        // the count goes back to 10.
        activity.onRefresh();
        await(() -> count(list) == 10);
        // Tapping the first row must start the master detail screen; that intent then builds the
        // detail screen, whose title must show the master's name.
        tap(list, 0);
        Intent intent = nextStarted(MasterListDetailActivity.class);
        MasterListDetailActivity detail = Robolectric.buildActivity(MasterListDetailActivity.class, intent).setup().get();
        assertEquals("王立", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void playbacksPagedNoticesTabAndPlaybackOpens() throws Exception {
        CollegeConferenceLiveActivity activity = Robolectric.buildActivity(CollegeConferenceLiveActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager attaches its fragments only after a measure and layout pass.
        layout(pager);
        LiveFragment live = (LiveFragment) fragment(activity, 0);
        RecyclerView playbacks = live.getView().findViewById(R.id.refresh_recycler_view);
        await(() -> count(playbacks) == 10);
        live.onLoadMore();
        await(() -> count(playbacks) == 11);
        // The notices list is read only after switching to the second tab.
        pager.setCurrentItem(1);
        RecyclerView notices = fragment(activity, 1).getView().findViewById(R.id.refresh_recycler_view);
        await(() -> count(notices) == 2);
        tap(playbacks, 0);
        // The playback id travels as a String extra, so getIntExtra would not find it.
        assertEquals("1901", nextStarted(PlaybackDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void tabPerCourseCategoryWithItsDocuments() throws Exception {
        CollegeFeaturedCoursesActivity activity = Robolectric.buildActivity(CollegeFeaturedCoursesActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.indent_viewpager);
        // The adapter is set only once the category answer has arrived, so its presence marks the
        // tabs as built, one per category: three here.
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("科研写作", pager.getAdapter().getPageTitle(1));
        layout(pager);
        RecyclerView documents = fragment(activity, 0).getView().findViewById(R.id.rv_id);
        await(() -> count(documents) == 2);
    }

    @Test
    public void videosPageToTheirEndAndTheMenuPicksACategory() throws Exception {
        CollegeVideoActivity activity = Robolectric.buildActivity(CollegeVideoActivity.class).setup().get();
        layout(activity.findViewById(R.id.indent_viewpager));
        View page = fragment(activity, 0).getView();
        ViewGroup flow = page.findViewById(R.id.flow);
        RecyclerView videos = page.findViewById(R.id.rv_data);
        RefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        await(() -> count(videos) == 10);
        assertEquals("论文写作", ((TextView) flow.getChildAt(0)).getText().toString());
        // autoLoadMore returns true while loading more is enabled; the load it starts runs only
        // once the looper clock moves on, hence idleFor.
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> count(videos) == 11);
        // The second page held a single item, fewer than a full page, so loading more is now off.
        assertFalse(refresh.autoLoadMore());

        // The menu opens as a PopupWindow; picking a category in its list puts that category's
        // name in the first chip of the flow layout.
        page.findViewById(R.id.tv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = menu.getContentView().findViewById(R.id.re_menu);
        tap(categories, 1);
        assertEquals("人体解剖", ((TextView) flow.getChildAt(0)).getText().toString());
        // The new category's first page holds one video and replaces the previous list.
        await(() -> count(videos) == 1);
        Thread.sleep(300); // a second answer for the same category would double the list
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(videos));
    }

    /**
     * Only pages the pager has attached as children can be tapped, so each expected set follows
     * the current item: three pages around item 0, five around item 4.
     */
    @Test
    public void harvardPagesOpenThePageTapped() {
        HarvardOnlineActivity activity = Robolectric.buildActivity(HarvardOnlineActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        layout(pager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(Set.of("About:Harvard", "News:1", "News:2"), tapPages(pager));
        // false jumps without smooth scrolling, so the new children exist after the next layout.
        pager.setCurrentItem(4, false);
        layout(pager);
        assertEquals(Set.of("News:2", "News:3", "News:4", "News:5", "News:6"), tapPages(pager));
    }

    /**
     * The rule the video list's paging rests on: a full page keeps loading more on, a short or empty later page ends it; a first page
     * without a list shows the placeholder.
     */
    @Test
    public void videoPagingEndsWhenAPageComesBackShort() throws Exception {
        CollegeVideoActivity activity = Robolectric.buildActivity(CollegeVideoActivity.class).setup().get();
        layout(activity.findViewById(R.id.indent_viewpager));
        // Feeds made-up pages to success directly, after the real first page has landed.
        CollegeRangeFragment fragment = (CollegeRangeFragment) fragment(activity, 0);
        RecyclerView videos = fragment.getView().findViewById(R.id.rv_data);
        RefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        await(() -> count(videos) == 10);
        // A full page of 10 appends, giving 20, and leaves paging on.
        fragment.success(videos(10));
        assertEquals(20, count(videos));
        assertTrue(refresh.autoLoadMore());
        // Clears the loading state that autoLoadMore started before the next page is fed in.
        refresh.finishLoadMore();
        // An empty later page leaves the list at 20 and turns paging off.
        fragment.success(videos(0));
        assertEquals(20, count(videos));
        assertFalse(refresh.autoLoadMore());
        // Turned back on by hand to show that a short page ends paging too: 20 + 9 = 29.
        refresh.setEnableLoadMore(true);
        fragment.success(videos(9));
        assertEquals(29, count(videos));
        assertFalse(refresh.autoLoadMore());

        ((ViewGroup) fragment.getView().findViewById(R.id.flow)).getChildAt(0).performClick();
        // After the first chip is tapped, a bean whose list was never set stands for a first page
        // without data: the placeholder shows and the list empties.
        fragment.success(new CollegeRangeListBean());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.noDataLin).getVisibility());
        assertEquals(0, count(videos));
        // The real answer to the chip's request still lands afterwards and fills the list to 10.
        await(() -> count(videos) == 10);
    }

    /** A load-more the server fails (404 here) ends its indicator, tells the user, and the next one asks for that page again. */
    @Test
    public void failedLoadMoreIsToldAndItsPageAskedForAgain() throws Exception {
        // Runs the same failing-then-succeeding load-more on three screens that page the same way.
        CollegeCoffeeFaceActivity masters = Robolectric.buildActivity(CollegeCoffeeFaceActivity.class).setup().get();
        loadMoreFailsThenSucceeds(masters.findViewById(R.id.refresh_recycler_view), masters.findViewById(R.id.refresh_layout));

        CollegeConferenceLiveActivity live = Robolectric.buildActivity(CollegeConferenceLiveActivity.class).setup().get();
        layout(live.findViewById(R.id.viewPager));
        View playbacks = fragment(live, 0).getView();
        loadMoreFailsThenSucceeds(playbacks.findViewById(R.id.refresh_recycler_view), playbacks.findViewById(R.id.refresh_layout));

        CollegeVideoActivity college = Robolectric.buildActivity(CollegeVideoActivity.class).setup().get();
        layout(college.findViewById(R.id.indent_viewpager));
        View videos = fragment(college, 0).getView();
        loadMoreFailsThenSucceeds(videos.findViewById(R.id.rv_data), videos.findViewById(R.id.refreshLayout));
    }

    /** The list shows 10 of 11; a load-more fails, then the next one brings the 11th. */
    private static void loadMoreFailsThenSucceeds(RecyclerView list, RefreshLayout loader) {
        await(() -> count(list) == 10);
        // Drops earlier toasts so the awaited text can only come from this failed load.
        ShadowToast.reset();
        // While the base address points at the failing path, the load-more request gets a 404.
        Idle.withServerGone(() -> {
            assertTrue(loader.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            await(() -> "网络请求失败：HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Paging stays on after the failure, so autoLoadMore starts again, asks the restored
        // address for the same second page, and the 11th item arrives.
        assertTrue(loader.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> count(list) == 11);
    }

    /**
     * Builds a page of n empty items; only the count matters to these checks.
     */
    private static CollegeRangeListBean videos(int n) {
        List<CollegeRangeListBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new CollegeRangeListBean.DataBean());
        }
        CollegeRangeListBean bean = new CollegeRangeListBean();
        bean.setData(list);
        return bean;
    }

    /**
     * Taps each attached page and turns the started intent into a short label; a set ignores the
     * order in which the pager keeps its children.
     */
    private static Set<String> tapPages(ViewPager pager) {
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent to any other screen goes in as its toString, so the set comparison fails
            // and shows that intent.
            opened.add(intent.getComponent().getClassName().equals(AboutHarvardActivity.class.getName())
                    ? "About:" + intent.getStringExtra("title")
                    : intent.getComponent().getClassName().equals(HarvardNewsActivity.class.getName())
                    ? "News:" + intent.getIntExtra("position", -1) : intent.toString());
        }
        return opened;
    }

    /** The page's fragment, as the activity handed it to MyAdapter. */
    private static Fragment fragment(FragmentActivity activity, int position) {
        // The screens use one of two pager ids; viewPager is tried first.
        ViewPager pager = activity.findViewById(activity.findViewById(R.id.viewPager) != null ? R.id.viewPager : R.id.indent_viewpager);
        // Lets pending fragment transactions commit before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Takes the next started intent off the application's queue and checks its target, so each
     * call uses up one start.
     */
    private static Intent nextStarted(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * -1 while no adapter is set, so a wait on a count keeps polling instead of throwing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * A fixed 720 by 1280 pixel pass, since RecyclerView binds rows and ViewPager attaches pages
     * only during layout; the idle then runs whatever the layout posted.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out first, since findViewHolderForAdapterPosition returns null for a row that
     * is not bound; the idle runs anything the click posted.
     */
    private static void tap(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every wait in this class shares one label in its timeout message.
     */
    private static void await(BooleanSupplier done) {
        Idle.until("the college list", done);
    }
}
