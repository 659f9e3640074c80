package question;

import app.message.OriginalFragment;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * The screen of a question an interaction message is about.
 */
public class QuestionFragmentFactory {

    public static ISupportFragment newInstance(int questionId) {
        return OriginalFragment.newInstance("qid", questionId);
    }
}
