package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.infoxmed_android.fragment.home.chart.AiChatIntelligentDialogueFragment;

/**
 * The AI home of AiChatHomeActivity: hosts AiChatIntelligentDialogueFragment.
 */
public class AiChatHomeView extends FrameLayout {

    public AiChatHomeView(@NonNull Context context) {
        super(context);
        setId(generateViewId());
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(getId(), AiChatIntelligentDialogueFragment.Companion.newInstance())
                .commit();
    }
}
