/*
 * Assembles a SQL fragment as text from WHERE, AND, ORDER BY and LIMIT parts, which build() joins
 * in that order. Clauses are inserted verbatim, with no quoting or check on call order, so
 * appendWhere must come before any appendAnd.
 */
package com.synonor.mytanita.common.helpers;

public class QueryBuilder {
    private StringBuilder selectionBuilder;
    private StringBuilder whereBuilder;
    private StringBuilder orderBuilder;
    private String limitClause;

    public QueryBuilder() {
        selectionBuilder = new StringBuilder();
        whereBuilder = new StringBuilder();
        orderBuilder = new StringBuilder();
        limitClause = "";
    }

    public QueryBuilder appendAnd(String clause) {
        whereBuilder.append(" AND ").append(clause);
        return this;
    }

    public QueryBuilder appendWhere(String clause) {
        whereBuilder.append(" WHERE ").append(clause);
        return this;
    }

    /**
     * Example: appendOrder("a", DESCENDING) then appendOrder("b", ASCENDING) gives " ORDER BY a
     * DESC ,  b ASC ".
     */
    public QueryBuilder appendOrder(String field, Order order) {
        if (orderBuilder.length() == 0) {
            orderBuilder.append(" ORDER BY ");
        } else {
            orderBuilder.append(", ");
        }

        orderBuilder
            .append(field)
            .append(order == Order.DESCENDING ? " DESC " : " ASC ");

        return this;
    }

    public QueryBuilder setLimit(int limit) {
        // A zero or negative limit keeps any limit set earlier.
        if (limit > 0) {
            limitClause = " LIMIT " + limit;
        }
        return this;
    }

    public String build() {
        // selectionBuilder is never appended to, so the output begins with the WHERE part.
        return selectionBuilder.toString() +
            whereBuilder.toString() +
            orderBuilder.toString() +
            limitClause;
    }

    public enum Order {
        ASCENDING, DESCENDING
    }
}
