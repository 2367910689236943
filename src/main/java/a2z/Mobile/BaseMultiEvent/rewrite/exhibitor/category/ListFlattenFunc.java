/*
 * Stateless singleton for flatMap in the presenter's category stream: it turns one emitted list
 * into an Observable that emits the list's elements one by one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import java.util.List;

import rx.Observable;

final class ListFlattenFunc implements rx.functions.Func1 {

  private ListFlattenFunc() {
    super();
  }

  private static final ListFlattenFunc INSTANCE = new ListFlattenFunc();

  static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object list) {
    return Observable.from((List) list);
  }
}
