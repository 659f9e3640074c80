// Stand-in for the unserved LitePal library (org.litepal): a query of a model table under a
// condition whose values are bound as parameters.
package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String selection;
    private final String[] args;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            selection = null;
            args = null;
        } else {
            selection = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
    }

    /** The matching rows, in the order saved. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalSupport.query(modelClass, selection, args, null);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalSupport.query(modelClass, selection, args, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
