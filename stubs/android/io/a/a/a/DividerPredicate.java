/*
 * Stand-in for a list-decoration library that no registry serves: the predicate that says
 * whether the row at a position gets a divider.
 */
package io.a.a.a;

public interface DividerPredicate {
    boolean hasDivider(int position);
}
