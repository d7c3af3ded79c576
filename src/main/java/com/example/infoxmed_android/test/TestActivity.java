/*
 * A debug screen whose buttons each trigger one app feature on its own: popups and dialogs, a jump
 * driven by typed text, the document-details and video-library screens, and saving or copying the
 * stored token. The overridden hooks supply the layout (intiLayout) and wire one click listener
 * per button (initView). The text field et_context is shared by two listeners: its text is both
 * the jump input and the value saved under the "token" key, which the copy button later reads
 * back. A helper maps a content, document or file URI to a filesystem path, and the permission
 * callback shows a toast when permission is denied.
 */
package com.example.infoxmed_android.test;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.activity.home.chat.AllSurgicalVideoActivity;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.JumpUtil;
import com.example.infoxmed_android.weight.dialog.IntegralTranslationDialog;
import com.example.infoxmed_android.weight.popupwindow.AiCharHomeMenuPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.UserEnterpriseWelcomePopupWindown;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.yf.module_base.util.sp.SpzUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TestActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult, so any permission request meant to reach
     * that handler must pass this same value, 100.
     */
    private static final int REQUEST_PERMISSION = 100;
    private String docHtml = "<section id=\"abstract\" property=\"abstract\" typeof=\"Text\" role=\"doc-abstract\"><h2 property=\"name\">Abstract</h2><div role=\"paragraph\"><b>187</b></div><div role=\"paragraph\"><b>Background:</b> Immune checkpoint inhibitors (ICIs) are widely used to treat patients with cancer but immune-related adverse events occasionally disrupt treatments and affect their quality of life. Peripheral edema from ICI therapy appears rare but can occur due to increased peripheral vascular permeability. Thus, we aimed to report the incidence and outcomes of peripheral edema from ICIs. <b>Methods:</b> Medline, Embase, and Web of Science were searched to identify phase 3 randomized controlled trials (RCTs) reporting the incidence of peripheral edema in patients treated with ICIs. We calculated the incident rate of peripheral edema based on treatment patterns (monotherapy and combination therapy) and ICI subtypes (PD-1, PD-L1, and CTLA-4 inhibitors). We also performed a systematic review to identify articles reporting treatment outcomes of peripheral edema from ICIs. <b>Results:</b> Overall, 60 RCTs comprising 22,590 patients were identified for the incidence analysis. Treatment-related peripheral edema (Grade 1-5) occurred in 2.8% from ICI monotherapy (n = 195/6969; PD-1 inhibitors: 2.2% [n = 104/4694], PD-L1: 3.7% [n = 58/1557], CTLA-4: 4.6% [n = 33/718]), 5.0% (n = 112/2257) from ICI with chemotherapy, and 8.7% (n = 205/2349) from ICI with molecular-targeted therapy. Grade 3-5 treatment-related peripheral edema occurred in 0.3% of patients treated with ICI monotherapy (Table). For treatment outcomes of peripheral edema, a systematic review identified 19 studies (17 case reports/series,1 phase 1/2 clinical trial, 1 pharmacovigilance study) comprising 40 patients with immune-related peripheral edema. In total, 82.5% (n = 33/40) of cases received glucocorticoid treatment, and 55.0% (n = 22/40) required a high dose (\u2265 1 mg/kg/day) of prednisone. ICI was discontinued in 77.5% (n = 31/40) due to peripheral edema (permanent discontinuation in 35% [n = 14/40]). <b>Conclusions:</b> Peripheral edema occasionally occurs in patients treated with ICIs but its occurrence often requires glucocorticoid administration, which may impact cancer treatment outcomes.<div class=\"figure-wrap\"><figure id=\"table-468612-001\" class=\"table\"><div class=\"table-wrap\"><table><thead><tr><th data-type=\"border-bottom align-left\" rowspan=\"2\">Peripheral edema</th><th data-type=\"border-bottom\" colspan=\"4\"><span>Treatment-related</span></th><th data-type=\"border-bottom\" colspan=\"4\"><span>Any-cause</span></th></tr><tr><th>N of patients</th><th>N of RCTs</th><th>Grade 1-5<br/>N (%)</th><th>Grade 3-5<br/>N (%)</th><th>N of patients</th><th>N of RCTs</th><th>Grade 1-5.<br/>N (%)</th><th>Grade 3-5<br/>N (%)</th></tr></thead><tbody><tr><td data-type=\"row-heading\">ICI monotherapy</td><td>6969</td><td>21</td><td>195 (2.8)</td><td>21 (0.3)</td><td>3354</td><td>10</td><td>213 (6.4)</td><td>3 (0.1)</td></tr><tr><td data-type=\"row-heading\">PD-1</td><td>4694</td><td>15</td><td>104 (2.2)</td><td>14 (0.3)</td><td>1946</td><td>6</td><td>124 (6.4)</td><td>3 (0.2)</td></tr><tr><td data-type=\"row-heading\">PD-L1</td><td>1557</td><td>4</td><td>58 (3.7)</td><td>1 (0.1)</td><td>1092</td><td>4</td><td>88 (8.1)</td><td>0 (0)</td></tr><tr><td data-type=\"row-heading\">CTLA-4</td><td>718</td><td>3</td><td>33 (4.6)</td><td>6 (0.8)</td><td>316</td><td>2</td><td>1 (0.3)</td><td>0 (0)</td></tr><tr><td data-type=\"row-heading\">Dual ICI</td><td>684</td><td>2</td><td>0 (0)</td><td>0 (0)</td><td>429</td><td>2</td><td>34 (7.9)</td><td>3 (0.7)</td></tr><tr><td data-type=\"row-heading\">PD-1 + CTLA-4</td><td>313</td><td>1</td><td>0 (0)</td><td>0 (0)</td><td>256</td><td>1</td><td>27 (10.5)</td><td>2 (0.8)</td></tr><tr><td data-type=\"row-heading\">PD-L1 + CTLA-4</td><td>371</td><td>1</td><td>0 (0)</td><td>0 (0)</td><td>173</td><td>1</td><td>7 (4.0)</td><td>1 (0.6)</td></tr><tr><td data-type=\"row-heading\">ICI + chemotherapy</td><td>2257</td><td>7</td><td>112 (5)</td><td>4 (0.2)</td><td>4086</td><td>10</td><td>549 (13.4)</td><td>10 (0.2)</td></tr><tr><td data-type=\"row-heading\">PD-1</td><td>866</td><td>3</td><td>77 (8.9)</td><td>2 (0.2)</td><td>1816</td><td>4</td><td>266 (14.6)</td><td>3 (0.2)</td></tr><tr><td data-type=\"row-heading\">PD-L1</td><td>1391</td><td>4</td><td>35 (2.5)</td><td>2 (0.1)</td><td>2270</td><td>6</td><td>283 (12.5)</td><td>7 (0.3)</td></tr><tr><td data-type=\"row-heading\">ICI + molecular-targeted therapy</td><td>2349</td><td>7</td><td>205 (8.7)</td><td>4 (0.2)</td><td>986</td><td>4</td><td>142 (14.4)</td><td>4 (0.4)</td></tr><tr><td data-type=\"row-heading\">PD-1</td><td>1025</td><td>3</td><td>52 (5.1)</td><td>2 (0.2)</td><td>587</td><td>2</td><td>72 (12.3)</td><td>1 (0.2)</td></tr><tr><td data-type=\"row-heading\">PD-L1</td><td>1324</td><td>4</td><td>153 (11.6)</td><td>2 (0.2)</td><td>399</td><td>2</td><td>70 (17.5)</td><td>3 (0.8)</td></tr></tbody></table></div></figure></div></div></section>\n" +
            "\n" +
            "\n" +
            "\n" +
            "        \n" +
            " ";

    private static final int PICK_PPT_FILE = 1;
    /**
     * A two-column, two-row table rendered into the HtmlTextView in initView; it uses
     * single-quoted attributes, so no escaping is needed inside the Java string.
     */
    String htmlContent = "<html><body><table border='1' style='border-collapse: collapse;'><tr><th>标题1</th><th>标题2</th></tr><tr><td>内容1</td><td>内容2</td></tr></table></body></html>";
    @Override
    public int intiLayout() {
        // The returned layout must contain every id looked up in initView, or findViewById returns
        // null and the later setOnClickListener call throws.
        return R.layout.activity_test;
    }
    @Override
    public void initView() {
        // Variable names do not always match the action wired below; for example,
        // btnDestroyActivity opens the enterprise welcome popup and destroys nothing.
        Button btnSwitchService = findViewById(R.id.button);
        Button btnChatDetail = findViewById(R.id.button1);
        Button btnSelectPPT = findViewById(R.id.button2);
        Button btnTuLiDui = findViewById(R.id.button3);
        Button btnCopyToken = findViewById(R.id.button4);
        Button btnVideo = findViewById(R.id.button5);
        Button btnDestroyActivity = findViewById(R.id.button6);
        Button btnSaveToken = findViewById(R.id.button7);


        Button btnStabilityTestMenu = findViewById(R.id.button8);
        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        // Listeners read this field's text when they are tapped, not here, so they always see the
        // text currently typed.
        EditText et_context = findViewById(R.id.et_context);

        HtmlTextView htmlTextView = findViewById(R.id.html_text);
        // Parses the markup into styled text once during setup; changing htmlContent later has no
        // effect on what is shown.
        htmlTextView.setHtml(htmlContent);


        //ai菜单弹窗
        btnStabilityTestMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AiCharHomeMenuPopupWindow is built on each tap and, with
                // isDestroyOnDismiss, released on dismiss, so no popup state carries over between
                // taps. It sits at the bottom, cannot be dragged and ignores the back key, so it
                // must be closed from inside the popup.
                new XPopup.Builder(TestActivity.this)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Bottom)
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .isLightStatusBar(true)
                        .asCustom(new AiCharHomeMenuPopupWindow(TestActivity.this))
                        .show();
            }
        });


        //按输入内容跳转
        btnSwitchService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is passed unchanged, with no trimming or empty check, and
                // mNewJump alone decides where it leads.
                JumpUtil.mNewJump(TestActivity.this, et_context.getText().toString());
            }
        });
        //新聊天文档窗口
        btnChatDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are fixed to "23344", so this button always opens the same document
                // ID and title.
                Bundle bundle = new Bundle();
                bundle.putString("documentId", "23344");
                bundle.putString("title", "23344");
                IntentUtils.getIntents().Intent(TestActivity.this, AiChatDocumentDetailsActivity.class, bundle);
            }
        });

        //选择ppt文档
        btnSelectPPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*"); // 设置文件类型为所有类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);// 只允许选择可以被ContentProvider访问的文件  content
                String[] mimeTypes = {"image/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);


            }
        });

        //积分翻译弹窗
        btnTuLiDui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog instance is created on each tap.
                new IntegralTranslationDialog(TestActivity.this).show();
            }
        });

        btnCopyToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false the tap does nothing and shows no message.
                if (isLogin()) {
                    String content = SpzUtils.getString("token");
                    //复制内容
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the stored token on the clipboard as plain text, replacing whatever was
                    // there.
                    clipboardManager.setText(content);
                    ToastUtils.show("摘要已复制");
                }

            }
        });
        //视频库
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null sends no extras, unlike the document-details button above.
                IntentUtils.getIntents().Intent(TestActivity.this, AllSurgicalVideoActivity.class, null);
            }
        });
        //企业用户欢迎弹窗
        btnDestroyActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the menu popup, no isViewMode or isDestroyOnDismiss is set here, so the
                // library defaults apply; it also sits at the bottom and ignores drag and the back
                // key.
                new XPopup.Builder(TestActivity.this)
                        .popupPosition(PopupPosition.Bottom)
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .isLightStatusBar(true)
                        .asCustom(new UserEnterpriseWelcomePopupWindown(TestActivity.this))
                        .show();
            }
        });
        //保存token
        btnSaveToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the "token" entry with the raw field text, without validation; the
                // copy button reads this same key.
                SpzUtils.putString("token", et_context.getText().toString());
            }
        });

    }

    @Override
    public void initData() {

    }


    /**
     * Returns null when no branch matches or no row is found. The document check runs first
     * because document URIs also use the content scheme and would otherwise take the second
     * branch. Example: a document ID of "image:42" gives type "image" and ID "42", queries the
     * Images table for _ID = 42 and returns that row's DATA path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String realPath = null;

        if (DocumentsContract.isDocumentUri(this, contentUri)) {
            String docId = DocumentsContract.getDocumentId(contentUri);
            // The document ID is expected to have the form "type:id"; split[0] selects the media
            // table and split[1] is the row ID.
            String[] split = docId.split(":");
            String type = split[0];
            Uri contentUri1 = null;
            if ("image".equals(type)) {
                contentUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
            // 这里省略其他类型的处理，可以根据不同的Media类型选择合适的URI
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = new String[]{split[1]};
            // Types other than image or video leave contentUri1 null, so the query is skipped and
            // null is returned.
            Cursor cursor = contentUri1 == null ? null : getContentResolver().query(contentUri1, null, selection, selectionArgs, null);
            if (cursor != null) {
                // DATA is the MediaStore column that holds the file's path on disk.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    realPath = cursor.getString(columnIndex);
                }
                // This branch does not use try-with-resources, so the cursor is closed by hand
                // after the first row is read.
                cursor.close();
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // 获取从系统文件选择器返回的content URI对应的真实文件路径
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor even if reading the column throws.
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column.
            try (Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null)) {
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        realPath = cursor.getString(columnIndex);
                    }
                }
            }
        } else if (contentUri.getScheme().equalsIgnoreCase("file")) {
            // A file URI already carries the path, so no lookup is needed.
            realPath = contentUri.getPath();
        }
        return realPath;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first so the base class and any attached fragments still receive
        // the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            // Only the first permission is checked. An empty result array, which the system sends
            // when the request is cancelled, counts as denied and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
