// Stand-in for the unserved LitePal library (org.litepal): queries over the tables of the
// LitePalSupport models, kept in one SQLite database on the app context.
package org.litepal;

import java.util.List;

/**
 * Each model class has its own table named after the class, with an "id" row key and a column
 * per stored field; conditions name the fields.
 */
public class LitePal {
    private LitePal() {
    }

    /** A query whose first element is the condition, with ? for each of the following values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Every stored row of the model class, in the order saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null).find(modelClass);
    }
}
