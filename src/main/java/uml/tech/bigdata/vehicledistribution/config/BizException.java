/*
 * Unchecked business exception that carries a numeric error code along with its message; the
 * message is also passed to the superclass, so getMessage and getErrorMsg return the same text.
 */
package uml.tech.bigdata.vehicledistribution.config;

/**
 * 业务异常
 */
public class BizException extends RuntimeException {
    private final int errorCode;
    private final String errorMsg;

    public BizException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
