/*
 * Unchecked exception carrying a message, a cause or both, passed straight to RuntimeException.
 */
package tw.com.branenor.report.exception;

public class ReportRuntimeException extends RuntimeException {

  public ReportRuntimeException(String message) {
    super(message);
  }

  public ReportRuntimeException(Throwable t) {
    super(t);
  }

  public ReportRuntimeException(String message, Throwable t) {
    super(message, t);
  }

}
