/*
 * One area in a vehicle-count tree: its code, name and vehicle count. The next lower level is
 * nested in children of the same type, so the tree can have any depth.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

import java.util.List;

/**
 * 区域车辆数量
 */
public class AreaCountResult {

  private String areaCode;

  private String areaName;

  private Long count;

  /**
   * Primitive, so it reads false when never set, while the other fields stay null.
   */
  private boolean directlyGov;

  private String directlyCityAreaCode;

  /**
   * May be null when a row has no nested level, so code walking the tree should check it before
   * iterating.
   */
  private List<AreaCountResult> children;

  public String getAreaCode() {
    return areaCode;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public String getAreaName() {
    return areaName;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public Long getCount() {
    return count;
  }

  public void setCount(Long count) {
    this.count = count;
  }

  public boolean isDirectlyGov() {
    return directlyGov;
  }

  public void setDirectlyGov(boolean directlyGov) {
    this.directlyGov = directlyGov;
  }

  public String getDirectlyCityAreaCode() {
    return directlyCityAreaCode;
  }

  public void setDirectlyCityAreaCode(String directlyCityAreaCode) {
    this.directlyCityAreaCode = directlyCityAreaCode;
  }

  public List<AreaCountResult> getChildren() {
    return children;
  }

  public void setChildren(List<AreaCountResult> children) {
    this.children = children;
  }
}
