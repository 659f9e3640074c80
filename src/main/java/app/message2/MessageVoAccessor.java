/*
 * Gives DBFlow a model accessor for InteractMessageBean whose reset only defers to the base
 * ModelAccessor behaviour.
 */
package app.message2;

import com.raizlabs.android.dbflow.structure.ModelAccessor;

public class MessageVoAccessor extends ModelAccessor<InteractMessageBean> {
    public MessageVoAccessor(Class<InteractMessageBean> modelClass) {
        super(modelClass);
    }

    @Override
    public void reset() {
        super.reset();
    }
}
