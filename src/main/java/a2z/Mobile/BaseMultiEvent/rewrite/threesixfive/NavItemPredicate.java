package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

/**
 * Passes each position check to the activity's hasNextItem, in the shape io.a.a.a.DividerPredicate expects.
 */
final class NavItemPredicate implements io.a.a.a.DividerPredicate {
    private final NavListActivity activity;

    private NavItemPredicate(NavListActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new instance on every call.
     */
    public static io.a.a.a.DividerPredicate create(NavListActivity activity) {
        return new NavItemPredicate(activity);
    }

    @Override
    public boolean hasDivider(int position) {
        return NavListActivity.hasNextItem(activity, position);
    }
}
