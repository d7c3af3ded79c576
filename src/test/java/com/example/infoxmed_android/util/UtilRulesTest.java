/*
 * Checks three helpers under Robolectric. JumpUtil fills an empty token parameter with the stored
 * token and opens BaseWebViewActivity, or opens an activity named by plain text, or shows a toast.
 * SearchHighlightUtile turns <em> marks into coloured spans or font tags. FileTypeCheckerUtil
 * names a file's type from its extension. The token written with SpzUtils is what the jump methods
 * read back.
 */
package com.example.infoxmed_android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.yf.module_base.util.sp.SpzUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void jumpsPutTheStoredTokenAfterTheEmptyTokenAndRouteByTheText() {
        // The space in the token shows the encoding: a b reaches the URL as a+b.
        SpzUtils.putString("token", "a b");
        // Only the empty token= value is filled; id, selectFirstTab, their order and the hash
        // route are kept as they were. The result travels in the url extra.
        JumpUtil.mH5Jump(mApp, "https://h5.medapp.example/newH5pages/#/diseaseDetails?token=&id=7&selectFirstTab=AiKePu");
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.medapp.example/newH5pages/#/diseaseDetails?token=a+b&id=7&selectFirstTab=AiKePu",
                intent.getStringExtra("url"));

        // The token= parameter is also filled when it comes last and follows other parameters.
        JumpUtil.mNewJump(mApp, "https://apph5.example/app-vue-h5pages/#/aiDocProcessList?category=1&token=");
        assertEquals("https://apph5.example/app-vue-h5pages/#/aiDocProcessList?category=1&token=a+b",
                shadowOf(mApp).getNextStartedActivity().getStringExtra("url"));

        // typed text naming an activity of the app opens it
        JumpUtil.mNewJump(mApp, "BaseWebViewActivity");
        assertEquals(BaseWebViewActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        // Text that is neither a URL nor an activity name starts nothing and shows a toast with
        // the 无法跳转： prefix followed by the text.
        JumpUtil.mNewJump(mApp, "nothing here");
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertEquals("无法跳转：nothing here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highlightMarksBecomeColouredSpansInAFreshMutableText() {
        // The tags are removed from the text, while the leading dot and all other characters stay
        // in place.
        SpannableStringBuilder text = SearchHighlightUtile.parseHtml(".Lung <em>cancer</em> and <em>EGFR</em>");
        assertEquals(".Lung cancer and EGFR", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // There is one span per <em> pair, and each span covers exactly the words inside it.
        assertEquals("cancer", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("EGFR", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Deleting a character succeeds, which shows the returned builder can be edited.
        text.delete(0, 1);
        assertEquals("Lung cancer and EGFR", text.toString());

        // Unlike parseHtml, this method returns a string, with each <em> pair replaced by a font
        // tag in #2E6BE6.
        assertEquals("作者：<font color=\"#2E6BE6\">Li</font> W",
                SearchHighlightUtile.modifyTextWithColor("作者：<em>Li</em> W"));
    }

    @Test
    public void fileTypeIsNamedByExtensionAndNeverNull() {
        // Extensions are matched regardless of case. Office and PDF files get family names, while
        // jpeg and xlsx come back as the lowercased extension.
        assertEquals("Word", FileTypeCheckerUtil.getFileType("/sdcard/a.DOCX"));
        assertEquals("PowerPoint", FileTypeCheckerUtil.getFileType("/sdcard/a.ppt"));
        assertEquals("PDF", FileTypeCheckerUtil.getFileType("/sdcard/x.y/a.pdf"));
        assertEquals("jpeg", FileTypeCheckerUtil.getFileType("/sdcard/a.JPEG"));
        assertEquals("xlsx", FileTypeCheckerUtil.getFileType("/sdcard/a.xlsx"));
        // A dot in a folder name is not taken as the extension, so a file name with no dot gives
        // unknown.
        assertEquals("unknown", FileTypeCheckerUtil.getFileType("/sdcard/x.y/readme"));
        // A null path still yields a string instead of null.
        assertTrue(FileTypeCheckerUtil.getFileType(null) != null);
    }
}
