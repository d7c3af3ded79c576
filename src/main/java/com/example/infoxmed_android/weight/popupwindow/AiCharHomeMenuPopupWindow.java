package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.SmartAssistantTwoAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChatMenuItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "更多助手": every assistant of the app, by group, from assets/ai_chat_menu.json. A pick routes through
 * SmartAssistantTwoAdapter, which posts 1038; the menu closes on it.
 */
public class AiCharHomeMenuPopupWindow extends BottomPopupView {
    public static final String MENU_FILE = "ai_chat_menu.json";

    public AiCharHomeMenuPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ai_chat_home_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout linearLayout = findViewById(R.id.linearlayout);
        AiChatMenuItemBean menu = GsonUtils.fromJson(ResourceUtils.readAssets2String(MENU_FILE), AiChatMenuItemBean.class);
        for (AiChatMenuItemBean.DataBean group : menu.getData()) {
            TextView title = new TextView(getContext());
            title.setText(group.getTitle());
            title.setTextColor(0xFF333333);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(4f));
            linearLayout.addView(title);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setNestedScrollingEnabled(false);
            SmartAssistantTwoAdapter adapter = new SmartAssistantTwoAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.refreshAdapter(group.getSecond());
            linearLayout.addView(recyclerView);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        if (messageEvent.getId() == 1038) {
            dismiss();
        }
    }
}
