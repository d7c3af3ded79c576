/*
 * XPopup takes the layout from getImplLayoutId() and then calls onCreate(). onCreate() reads the
 * menu JSON from assets, adds a header and a two-column grid for each group, and registers with
 * EventBus. Item taps are handled inside SmartAssistantTwoAdapter; this popup only listens for
 * event id 1038 to close itself. Registration in onCreate() is paired with unregistration in
 * onDismiss().
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.SmartAssistantTwoAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChatMenuItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * "更多助手": every assistant of assets/ai_chat_menu.json by group; a pick routes through
 * SmartAssistantTwoAdapter, which posts 1038, and closes the menu.
 */
public class AiCharHomeMenuPopupWindow extends BottomPopupView {

    public AiCharHomeMenuPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ai_char_home_menu;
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
        LinearLayout linGroups = findViewById(R.id.lin_groups);
        // Groups keep the JSON order, and each gets its own RecyclerView and adapter, so one
        // group's items never mix with another's.
        for (AiChatMenuItemBean.DataBean group : readMenu(getContext()).getData()) {
            // Inflated with a null parent, so the header gets default layout params when it is
            // added.
            TextView tvGroup = (TextView) inflate(getContext(), R.layout.item_ai_char_home_menu_group, null);
            tvGroup.setText(group.getTitle());
            linGroups.addView(tvGroup);
            RecyclerView recyclerView = new RecyclerView(getContext());
            // Two columns, so a group of 5 items lays out as rows of 2, 2 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            SmartAssistantTwoAdapter adapter = new SmartAssistantTwoAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.refreshAdapter(group.getSecond());
            linGroups.addView(recyclerView);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Parses the whole file on each onCreate(). Any read or parse failure is rethrown unchecked
     * with the asset path, so a missing or malformed file stops the popup from being built rather
     * than showing an empty menu.
     */
    private static AiChatMenuItemBean readMenu(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("ai_chat_menu.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, AiChatMenuItemBean.class);
        } catch (Exception e) {
            throw new IllegalStateException("assets/ai_chat_menu.json", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        // Events with other ids pass through untouched. ThreadMode.MAIN makes dismiss() run on the
        // UI thread even when the event is posted from another thread.
        if (messageEvent.getId() == 1038) {
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }
}
