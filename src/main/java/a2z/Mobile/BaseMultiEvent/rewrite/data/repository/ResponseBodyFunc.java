/*
 * Stateless singleton Func1 that casts its argument to an ApiResponse and returns
 * EventDataSource.syncEventResponse for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiResponse;

import rx.functions.Func1;

final class ResponseBodyFunc implements Func1 {
    private static final ResponseBodyFunc INSTANCE = new ResponseBodyFunc();

    private ResponseBodyFunc() {}

    @Override public Object call(Object listResponse) {
        return EventDataSource.syncEventResponse((ApiResponse) listResponse);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
