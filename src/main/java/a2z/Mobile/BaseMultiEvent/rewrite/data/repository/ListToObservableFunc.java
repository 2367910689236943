/*
 * Singleton Func1 that turns a list of Buzz into an Observable. The Observable emits each item in
 * list order and then completes, and an empty list completes at once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservableFunc implements Func1<List<Buzz>, Observable<Buzz>> {
    private static final ListToObservableFunc INSTANCE = new ListToObservableFunc();

    private ListToObservableFunc() {}

    @Override public Observable<Buzz> call(List<Buzz> buzzes) {
        return Observable.from(buzzes);
    }

    public static Func1<List<Buzz>, Observable<Buzz>> get() {
        return INSTANCE;
    }
}
