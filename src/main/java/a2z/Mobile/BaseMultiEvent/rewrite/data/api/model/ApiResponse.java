/*
 * Generic Gson model of the server's response envelope; the payload sits at data.body.result and
 * its type is fixed by T.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * The server's envelope: {"data": {"body": {"result": ..., "total": "12"}}}.
 */
public class ApiResponse<T> {
    public Data<T> data;

    public static class Data<T> {
        public Body<T> body;
    }

    public static class Body<T> {
        public T result;
        public String total;
    }
}
