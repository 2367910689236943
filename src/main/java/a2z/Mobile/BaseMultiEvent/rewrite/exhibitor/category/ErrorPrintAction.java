/*
 * Shared error handler for the fragment's search-box stream; it only prints the stack trace, so
 * nothing is shown to the user.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {

  private ErrorPrintAction() {
  }

  private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

  static Action1 instance() {
    return INSTANCE;
  }

  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
