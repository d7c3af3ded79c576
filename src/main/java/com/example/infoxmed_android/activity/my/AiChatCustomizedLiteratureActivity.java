/*
 * Title-bar screen whose right-hand text acts as a save button. The button notifies listeners
 * through the default EventBus and closes the screen; nothing is stored here.
 */
package com.example.infoxmed_android.activity.my;

import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;
import com.yf.module_data.event.EventMessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Customises the literature reading feed; "保存" posts event 1031, on which the reading list
 * reloads from its first page.
 */
public class AiChatCustomizedLiteratureActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_home_plain;
    }

    @Override
    public void initView() {
        new TitleBuilder(this)
                .setTitleText("定制文献")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        // title_right is the right-hand slot of the shared title bar, reused here as the save
        // button.
        TextView tvSave = findViewById(R.id.title_right);
        tvSave.setText("保存");
        tvSave.setOnClickListener(v -> {
            // The event carries only its code, no settings, so subscribers have to reload on their
            // own. It is posted before finish, so it goes out even though the screen closes.
            EventBus.getDefault().post(new EventMessageBean(1031));
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
