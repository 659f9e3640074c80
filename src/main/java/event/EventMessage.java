package event;

/**
 * An EventBus message identified by its code.
 */
public class EventMessage<T> {
    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getEventCode() {
        return code;
    }

    public int getType() {
        return code;
    }
}
