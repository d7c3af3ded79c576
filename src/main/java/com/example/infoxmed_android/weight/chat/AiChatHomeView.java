package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.fragment.home.chart.AiChatIntelligentDialogueFragment;

/**
 * The AI assistant home: holds AiChatIntelligentDialogueFragment, added through the host activity's
 * fragment manager once this view is in the activity's layout.
 */
public class AiChatHomeView extends FrameLayout {
    private static final String TAG_HOME = "AiChatIntelligentDialogueFragment";

    public AiChatHomeView(Context context) {
        super(context);
        setId(R.id.ai_chat_home_fragment);
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // After a restart the fragment manager brings the fragment back into this container itself.
        if (fragmentManager.findFragmentByTag(TAG_HOME) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.ai_chat_home_fragment, AiChatIntelligentDialogueFragment.Companion.newInstance(), TAG_HOME)
                    .commit();
        }
    }
}
