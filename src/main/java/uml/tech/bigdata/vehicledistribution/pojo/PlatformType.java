/*
 * Lists platform types, each pairing a numeric type code with a display label.
 */
package uml.tech.bigdata.vehicledistribution.pojo;

public enum PlatformType {

  SUPERVISION(1, "监管平台");

  public int type;
  public String label;

  PlatformType(int type, String label) {
    this.type = type;
    this.label = label;
  }
}
