/*
 * Stand-in for LitePal 1.x (org.litepal): the library is not served by the package registry.
 * Written from this app's calls only.
 */
package org.litepal.crud;

import java.util.List;

/** A query built up by chained calls and run by {@link #find(Class)}. */
public class ClusterQuery {

    private String[] mColumns;
    private String[] mConditions;
    private String mOrderBy;

    ClusterQuery() {
    }

    /** The WHERE clause {@code conditions[0]} with the ? values that follow it. */
    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    /** The ORDER BY clause, e.g. "timeInMillis desc". */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    /** Only these columns are read; the other fields keep their defaults. */
    public ClusterQuery select(String... columns) {
        mColumns = columns;
        return this;
    }

    /** The matching rows of the model's table. */
    public <T> List<T> find(Class<T> modelClass) {
        String where = mConditions != null && mConditions.length > 0 ? mConditions[0] : null;
        return DataSupport.query(modelClass, mColumns, where, DataSupport.args(mConditions), mOrderBy, null);
    }
}
