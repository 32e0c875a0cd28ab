/*
 * One dictionary entry: a code and the label shown for it, both null until set.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

/**
 * 字典项
 */
public class DictionaryResult {

  private String code;

  private String label;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
