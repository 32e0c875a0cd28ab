/*
 * Paged vehicle query that adds an org id and a cascade flag to the page fields it inherits; the
 * boxed Boolean keeps unset apart from false.
 */
package uml.tech.bigdata.vehicledistribution.pojo.param;

/**
 * 车辆列表查询参数
 */
public class VehicleListParam extends PageParam {

  private Long orgId;

  private Boolean cascade;

  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  public Boolean getCascade() {
    return cascade;
  }

  public void setCascade(Boolean cascade) {
    this.cascade = cascade;
  }
}
