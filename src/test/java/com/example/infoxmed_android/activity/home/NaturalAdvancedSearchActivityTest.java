/*
 * Drives the advanced search screen under Robolectric and checks the intent it starts and the
 * results screen built from that intent. Each test picks values on wheel pickers, enters year and
 * amount ranges and taps the confirm button. The shared path for every picker field is choose: it
 * taps the field, waits for the picker to be attached under the content view, turns the wheel to
 * an option and presses the picker's confirm button. Each test gets a fresh activity from open(),
 * built only after a stored flag is written. The class starts ServerStandIn once, and the picker
 * choices and results rows come from its replies.
 */
package com.example.infoxmed_android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.FilterFieldBean;
import com.example.infoxmed_android.bean.MettingAllCountrBean;
import com.example.infoxmed_android.stub.ServerStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NaturalAdvancedSearchActivityTest {

    /**
     * Rebuilt by open() before every test, so no picker label or typed text carries from one test
     * to the next.
     */
    private NaturalAdvancedSearchActivity mActivity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any activity is built, so that the first field tap
        // already has something to answer it.
        ServerStandIn.start(ServerStandIn.DEFAULT_PORT);
    }


    @Before
    public void open() {
        // The "ishy" value in the "spz" store is written before the activity is built, so onCreate
        // and every later check see the same stored false.
        SPUtils.getInstance("spz").put("ishy", false);
        mActivity = Robolectric.buildActivity(NaturalAdvancedSearchActivity.class).setup().get();
    }

    /** Taps a field, waits for its choices and confirms the given one. */
    private void choose(int fieldId, String option) {
        // The picker appears only after the field's choices have loaded, so the helper waits for
        // it instead of searching right after the click.
        mActivity.findViewById(fieldId).performClick();
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        Idle.until("the choices of " + option, () -> Idle.find(content, OptionsPickerView.class) != null);
        OptionsPickerView<?> picker = Idle.find(content, OptionsPickerView.class);
        NumberPicker wheel = Idle.find(picker, NumberPicker.class);
        // Every choice list starts with "默认"; picking it clears the field back to its prompt, as
        // aNewParentSubjectClearsTheLevelsBelowIt shows.
        assertEquals("默认", wheel.getDisplayedValues()[0]);
        // The option's position among the displayed values becomes the wheel value, which selects
        // that entry when the wheel counts from zero.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        // The first child of the wheel's parent is taken as the button bar and its child 1 as the
        // confirm button, so this depends on the picker library's layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent()).getChildAt(0);
        bar.getChildAt(1).performClick();
    }

    /**
     * Reads a field's current label, for example the prompt a cleared picker falls back to.
     */
    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchCarriesTheChosenCriteriaToTheResults() {
        choose(R.id.tv_select_project, "面上项目");
        choose(R.id.tv_level_subject, "医学科学部");
        choose(R.id.tv_two_subject, "肿瘤学");
        choose(R.id.tv_three_subject, "肺肿瘤");
        choose(R.id.rl_xkfl, "H16");
        // The tap chooses whether the start or the finish year receives the next value; OnListener
        // is then called directly with the year instead of driving a year dialog.
        mActivity.findViewById(R.id.tv_start_time).performClick();
        mActivity.OnListener("2020");
        mActivity.findViewById(R.id.tv_finish_time).performClick();
        mActivity.OnListener("2022");
        ((EditText) mActivity.findViewById(R.id.et_enter_project_name)).setText("耐药");
        ((EditText) mActivity.findViewById(R.id.et_amount)).setText("10");
        ((EditText) mActivity.findViewById(R.id.et_amounts)).setText("50");
        // Confirms with all eight criteria set: project type, three subject levels,
        // classification, years, name and amounts.
        mActivity.findViewById(R.id.tv_sure).performClick();

        // The next started intent is taken off the queue here; a refused search would leave it
        // null.
        Intent results = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(NaturalSearchActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("面上项目", results.getStringExtra("xmlb"));
        assertEquals("医学科学部", results.getStringExtra("yjxk"));
        assertEquals("肿瘤学", results.getStringExtra("ejxk"));
        assertEquals("肺肿瘤", results.getStringExtra("sjxk"));
        assertEquals("H16", results.getStringExtra("xkfl"));
        // Start and finish years are joined with a hyphen: 2020 and 2022 give "2020-2022", and the
        // amounts 10 and 50 give "10-50".
        assertEquals("2020-2022", results.getStringExtra("etTime"));
        assertEquals("10-50", results.getStringExtra("etAmount"));

        // The results screen is built from the very intent the search started, so its rows come
        // only from these extras.
        NaturalSearchActivity search = Robolectric.buildActivity(NaturalSearchActivity.class, results).setup().get();
        RecyclerView rows = search.findViewById(R.id.rvcyclerview);
        Idle.until("the criteria rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // The eight criteria give eight rows, and the typed project name comes first as "项目名称：耐药".
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("项目名称：耐药", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void aNewParentSubjectClearsTheLevelsBelowIt() {
        choose(R.id.tv_level_subject, "医学科学部");
        choose(R.id.tv_two_subject, "循环系统");
        choose(R.id.tv_three_subject, "高血压");
        // With all three subject levels chosen, the third-level row is visible.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.relative_three).getVisibility());

        // A different first level resets the second and third labels to their prompts and hides
        // the third row. The second level then offers the new parent's subjects, such as "遗传学".
        choose(R.id.tv_level_subject, "生命科学部");
        assertEquals("请选择二级学科", text(R.id.tv_two_subject));
        assertEquals("请选择三级学科", text(R.id.tv_three_subject));
        assertEquals(View.GONE, mActivity.findViewById(R.id.relative_three).getVisibility());
        choose(R.id.tv_two_subject, "遗传学");

        // Choosing "默认" on the first level clears that level too and hides the second-level row.
        choose(R.id.tv_level_subject, "默认");
        assertEquals("请选择一级学科", text(R.id.tv_level_subject));
        assertEquals(View.GONE, mActivity.findViewById(R.id.relative_second).getVisibility());
    }

    @Test
    public void searchIsRefusedForANonMemberOnTheNewYearAndForHalfAnAmount() {
        // With nothing chosen and "ishy" false, the tap shows a dialog and starts nothing.
        mActivity.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // Both years are given but only the first amount, so the toast asks for the finishing
        // amount and still no search starts.
        mActivity.findViewById(R.id.tv_start_time).performClick();
        mActivity.OnListener("2021");
        mActivity.findViewById(R.id.tv_finish_time).performClick();
        mActivity.OnListener("2022");
        ((EditText) mActivity.findViewById(R.id.et_amount)).setText("10");
        mActivity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入完成金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void aDictionaryReplyWithoutAListIsPassedOver() {
        // Inside withServerGone the requests fail. success is then called by hand with freshly
        // made beans that carry no list, and the screen must pass over them without opening a
        // picker.
        Idle.withServerGone(() -> {
            mActivity.findViewById(R.id.tv_select_project).performClick();
            mActivity.success(new MettingAllCountrBean());
            for (int row : new int[]{R.id.tv_three_subject, R.id.rl_xkfl}) {
                mActivity.findViewById(row).performClick();
                mActivity.success(new FilterFieldBean());
            }
        });
        // Once requests are answered again, the classification field still opens and takes "H16",
        // so the empty replies left it usable; the choice shows in tv_medicals_ciences.
        choose(R.id.rl_xkfl, "H16");
        assertEquals("H16", text(R.id.tv_medicals_ciences));
    }
}
