package db;

import app.message.OriginalFragment;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * The screen of a comment an interaction message is about.
 */
public class CommentFragmentFactory {

    public static ISupportFragment newInstance(int commentId) {
        return OriginalFragment.newInstance("cid", commentId);
    }
}
