package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

/**
 * Passes each position check to the activity's hasNextItem, in the shape io.a.a.a.b_2 expects.
 */
final class NavItemPredicate implements io.a.a.a.b_2 {
    private final NavListActivity activity;

    private NavItemPredicate(NavListActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new instance on every call.
     */
    public static io.a.a.a.b_2 create(NavListActivity activity) {
        return new NavItemPredicate(activity);
    }

    @Override
    public boolean a(int position) {
        return NavListActivity.hasNextItem(activity, position);
    }
}
