/*
 * Stand-in for the IM SDK, which no registry here serves: a conversation, as a plain view. Opening
 * it reads the conversation of its activity's targetId extra ("group" ConversationType for a group).
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        Conversation.ConversationType type = "group".equals(intent.getStringExtra("ConversationType"))
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, intent.getStringExtra("targetId"));
        return new FrameLayout(inflater.getContext());
    }
}
