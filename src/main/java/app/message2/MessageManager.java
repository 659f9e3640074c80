package app.message2;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The messages kept on the device (DBFlow, MessageVoAdapter's table): a message shown is stored
 * as read.
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void markRead(InteractMessageBean message) {
        message.setMessage_is_read(1);
        FlowManager.getModelAdapter(InteractMessageBean.class).save(message);
    }
}
