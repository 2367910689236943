/*
 * Stand-in for a list-decoration library that no registry serves: the predicate that says
 * whether the row at a position gets a divider.
 */
package io.a.a.a;

public interface b_2 {
    boolean a(int position);
}
