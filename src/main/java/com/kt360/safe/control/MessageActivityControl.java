/*
 * Forwards chat, message, roster, cluster and group-deletion events from the default EventBus to
 * MessageFragment.onUiChange on the main thread. The constructor registers the instance, so
 * removeEvent must be called to stop delivery. Nothing reaches the fragment unless isFragment was
 * true at construction.
 */
package com.kt360.safe.control;

import com.kt360.safe.anew.ui.message.MessageFragment;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.event.IDelCluster;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.IRosterEvent;

import de.greenrobot.event.EventBus;

public class MessageActivityControl {
    private MessageFragment messageFragment;
    private boolean isFragment = false;

    public MessageActivityControl(MessageFragment messageFragment, boolean isFragment) {
        this.messageFragment = messageFragment;
        this.isFragment = isFragment;
        EventBus.getDefault().register(this);
    }

    public void removeEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息事件接收
     */
    public void onEventMainThread(IChatEvent event) {
        // Chat events are ignored while the fragment's IS_VISIABLE flag is false. An early-warning
        // event shows the alarm only when its message has type 300; other chat event types are
        // passed through.
        if (messageFragment.IS_VISIABLE) {
            if (event.getType() == IChatEvent.eMsgType.on_receive_earlywarning) {
                StudyMessage msg = event.getMessage();
                if (msg != null) {
                    if (msg.getMessageType() == 300 && isFragment) {
                        messageFragment.showAlarmMsg();
                    }
                }
            } else if (isFragment) {
                messageFragment.onUiChange(event);
            }
        }

    }

    public void onEventMainThread(IMessageEvent event) {
        if (isFragment) {
            messageFragment.onUiChange(event);
        }
    }

    public void onEventMainThread(IRosterEvent event) {
        if (isFragment) {
            messageFragment.onUiChange(event);
        }
    }

    public void onEventMainThread(IClusterEvent event) {
        if (isFragment) {
            messageFragment.onUiChange(event);
        }
    }

    /**
     * 删除群组的事件接收
     */

    public void onEventMainThread(IDelCluster event) {
        if (isFragment) {
            messageFragment.onUiChange(event);
        }
    }

}
