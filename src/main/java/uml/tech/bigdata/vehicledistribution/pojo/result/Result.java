/*
 * Response envelope with status, message and payload. setData and failed both return the same
 * instance for chaining. status is a primitive int, so a fresh Result reads 0, the success value,
 * until failed sets another.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

/**
 * 统一返回结果，status为0表示成功
 */
public class Result<T> {

  private int status;

  private String message;

  private T data;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public T getData() {
    return data;
  }

  public Result<T> setData(T data) {
    this.data = data;
    return this;
  }

  /**
   * Overwrites status and message but keeps any data already set.
   */
  public Result<T> failed(int status, String message) {
    this.status = status;
    this.message = message;
    return this;
  }
}
