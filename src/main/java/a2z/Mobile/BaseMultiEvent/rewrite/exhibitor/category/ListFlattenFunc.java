package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import java.util.List;

import rx.Observable;

final class ListFlattenFunc implements rx.b.e {

  private ListFlattenFunc() {
    super();
  }

  private static final ListFlattenFunc INSTANCE = new ListFlattenFunc();

  static rx.b.e instance() {
    return INSTANCE;
  }

  /**
   * Turns one emitted list into a source of its elements; the input must be a List.
   */
  @Override public Object a(Object cursor) {
    return Observable.a((Iterable) (List) cursor);
  }
}
