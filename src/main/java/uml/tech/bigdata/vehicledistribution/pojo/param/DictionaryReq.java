/*
 * Request naming the dictionary type to look up; typeCode stays null if it is not sent.
 */
package uml.tech.bigdata.vehicledistribution.pojo.param;

/**
 * 字典查询请求
 */
public class DictionaryReq {

  private String typeCode;

  public String getTypeCode() {
    return typeCode;
  }

  public void setTypeCode(String typeCode) {
    this.typeCode = typeCode;
  }
}
