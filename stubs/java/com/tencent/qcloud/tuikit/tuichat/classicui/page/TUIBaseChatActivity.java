// Stand-in for Tencent TUIKit (tuichat classic UI): a plain chat screen built in code, over the in-process message service.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Lists the conversation's messages (text, or the custom data as text) and sends text. */
public abstract class TUIBaseChatActivity extends Activity {
    public static final String CHAT_ID = "chatId";
    public static final String CHAT_NAME = "chatName";
    public static final String CHAT_TYPE = "chatType";
    public static final String GROUP_TYPE = "groupType";

    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String chatId;
    private boolean group;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            boolean mine = group ? chatId.equals(msg.getGroupID())
                    : msg.getGroupID() == null && chatId.equals(msg.getSender());
            if (mine) {
                show(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra(CHAT_ID);
        group = getIntent().getIntExtra(CHAT_TYPE, V2TIMConversation.V2TIM_C2C) == V2TIMConversation.V2TIM_GROUP;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(CHAT_NAME));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send(input));
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        V2TIMValueCallback<List<V2TIMMessage>> loaded = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    show(newestFirst.get(i));
                }
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIBaseChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        };
        if (group) {
            // Only the newest 100 messages are fetched, once when the screen opens, and nothing
            // older loads later; TUIKit pages in older history as the list scrolls.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, 100, null, loaded);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, loaded);
        }
    }

    private void send(EditText input) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMValueCallback<V2TIMMessage> sent = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                input.setText("");
                show(msg);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIBaseChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        };
        if (group) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, sent);
        }
    }

    private void show(V2TIMMessage msg) {
        String body = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? msg.getTextElem().getText()
                : new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        // Each row is plain text with the sender's user id, or 我 for the user's own messages,
        // where TUIKit draws bubbles with avatar and nickname.
        lines.add((msg.isSelf() ? "我" : msg.getSender()) + ": " + body);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroy();
    }
}
