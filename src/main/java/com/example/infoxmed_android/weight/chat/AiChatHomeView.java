/*
 * A container view that adds AiChatIntelligentDialogueFragment into itself through the activity's
 * fragment manager, unless a fragment already holds its id.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.infoxmed_android.R;

import com.example.infoxmed_android.fragment.home.chart.AiChatIntelligentDialogueFragment;

/**
 * The AI home of AiChatHomeActivity: hosts AiChatIntelligentDialogueFragment.
 */
public class AiChatHomeView extends FrameLayout {

    public AiChatHomeView(@NonNull Context context) {
        super(context);
        // A fixed id, so that a recreated activity's restored fragment finds its container again.
        setId(R.id.ai_chat_home_fragment);
        // The context must be a FragmentActivity; any other context fails this cast.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // After recreation the restored fragment already holds this id, so no second fragment is
        // added.
        if (fragmentManager.findFragmentById(R.id.ai_chat_home_fragment) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.ai_chat_home_fragment, AiChatIntelligentDialogueFragment.Companion.newInstance())
                    .commit();
        }
    }
}
