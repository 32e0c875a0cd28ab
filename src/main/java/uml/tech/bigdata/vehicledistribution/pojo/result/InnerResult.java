/*
 * A Result that counts as succeeded when its status equals zero.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

public class InnerResult<T> extends Result<T> {

  public boolean isSucceed() {
    return getStatus() == 0;
  }
}
